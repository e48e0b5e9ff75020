/*
 * Input filter that rejects a whole insertion when any inserted character appears in the keyboard
 * view's specialChars collection.
 */
package com.melvebex.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.melvebex.Utils.BottomSheetKeyboardView;

public final class BottomSheetKeyboardInputFilter implements InputFilter {
        public final BottomSheetKeyboardView view;

        public BottomSheetKeyboardInputFilter(BottomSheetKeyboardView view) {
            this.view = view;
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (view.specialChars.contains(source.charAt(i) + "")) {
                    // An empty replacement discards the entire inserted range, not just the
                    // special character: if '#' were listed, pasting 'ab#' inserts nothing.
                    return "";
                }
            }
            // null keeps the source text as typed.
            return null;
        }
    }
