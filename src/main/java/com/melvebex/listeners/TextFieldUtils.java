/*
 * Static helper that tests an EditText's current text against a string with exact, case-sensitive
 * equals.
 */
package com.melvebex.listeners;

import android.widget.EditText;

public abstract class TextFieldUtils {
    public static boolean textEquals(EditText editText, String str) {
        return editText.getText().toString().equals(str);
    }
}
