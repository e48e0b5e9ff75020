/*
 * Static helper that returns the character count of an EditText's current text.
 */
package com.melvebex.listeners;

import android.widget.EditText;

public abstract class EditTextLengthUtils {
    public static int getTextLength(EditText editText) {
        return editText.getText().toString().length();
    }
}
