package com.melvebex.listeners;

import android.widget.EditText;

public abstract class EditTextUtils {

    public static void moveCursorToEnd(final EditText editText) {
        // Places the caret after the last character. On empty text this is position 0.
        editText.setSelection(editText.getText().length());
    }
}
