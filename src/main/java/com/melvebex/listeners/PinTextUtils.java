package com.melvebex.listeners;

import android.widget.EditText;

/**
 * Small helpers for composing pin strings from EditText digits.
 */
public abstract class PinTextUtils {

    /**
     * Appends the box's current text, so an empty box adds nothing.
     */
    public static StringBuilder appendText(EditText editText, StringBuilder builder) {
        return builder.append(editText.getText().toString());
    }
}
