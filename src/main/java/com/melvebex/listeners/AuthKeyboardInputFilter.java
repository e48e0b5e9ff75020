/*
 * Input filter that blocks any insertion containing a character found in the keyboard view's
 * specialChars collection.
 */
package com.melvebex.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.melvebex.Utils.AuthenticationKeyboardView;

public final class AuthKeyboardInputFilter implements InputFilter {
    public final AuthenticationKeyboardView keyboardView;

    public AuthKeyboardInputFilter(AuthenticationKeyboardView authenticationKeyboardView) {
        keyboardView = authenticationKeyboardView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // One listed character rejects the whole inserted range: returning "" inserts nothing,
        // while null keeps the input as typed. Each char is matched as a one-character String.
        for (int i5 = i; i5 < i2; i5++) {
            if (keyboardView.specialChars.contains(new StringBuilder().append(charSequence.charAt(i5)).append("").toString())) {
                return "";
            }
        }
        return null;
    }
}
