/*
 * Input filter that refuses any insertion containing a character listed in the keyboard view's
 * symbolTable.
 */
package com.melvebex.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.melvebex.Utils.KeyboardView;

public final class KeyboardInputFilter implements InputFilter {
    public final KeyboardView keyboardView;

    public KeyboardInputFilter(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // A single match drops the whole inserted range by returning ""; null accepts it
        // unchanged. Each char is looked up as a one-character String.
        for (int i5 = i; i5 < i2; i5++) {
            if (keyboardView.symbolTable.contains(new StringBuilder().append(charSequence.charAt(i5)).append("").toString())) {
                return "";
            }
        }
        return null;
    }
}
