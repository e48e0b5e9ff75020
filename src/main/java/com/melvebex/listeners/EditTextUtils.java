/*
 * Static helpers for EditText: put the cursor after the last character, and test for zero-length
 * text.
 */
package com.melvebex.listeners;

import android.widget.EditText;

public abstract class EditTextUtils {

    public static void moveCursorToEnd(final EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static boolean isTextEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
