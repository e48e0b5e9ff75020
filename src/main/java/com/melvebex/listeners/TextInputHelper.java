/*
 * Appends an EditText's trimmed text to the given builder and returns that builder.
 */
package com.melvebex.listeners;

import android.widget.EditText;

public abstract class TextInputHelper {
    public static StringBuilder appendTrimmedText(EditText editText, StringBuilder sb) {
        return sb.append(editText.getText().toString().trim());
    }
}
