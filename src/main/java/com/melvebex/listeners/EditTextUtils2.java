package com.melvebex.listeners;

import android.widget.EditText;

public abstract class EditTextUtils2 {
    public static boolean isTextEmpty(EditText editText) {
        // True only when the box holds no characters; whitespace counts as text.
        return editText.getText().toString().isEmpty();
    }
}
