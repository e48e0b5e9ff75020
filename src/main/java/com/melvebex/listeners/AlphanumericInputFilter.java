/*
 * Input filter that keeps an edit only when the whole source text is letters A to Z, digits or
 * spaces, and otherwise drops the entire insertion.
 */
package com.melvebex.listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphanumericInputFilter implements InputFilter {
    public AlphanumericInputFilter() {
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null || !source.toString().matches("[a-zA-Z0-9 ]*")) {
            return "";
        }
        return source;
    }
}
