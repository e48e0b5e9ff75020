/*
 * Handles backspace on the third PIN digit box: a delete on an empty third box moves focus back to
 * the second box and clears it, otherwise the third box is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthBackspaceKeyListenerAlt implements View.OnKeyListener {

    public final BottomSheetAuthentication authSheet;

    public AuthBackspaceKeyListenerAlt(BottomSheetAuthentication authSheet) {
        this.authSheet = authSheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of KEYCODE_DEL is handled. Up events and other keys pass
        // through.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(authSheet.pinDigit3)) {
            authSheet.pinDigit2.requestFocus();
            authSheet.pinDigit2.getText().clear();
        } else {
            authSheet.pinDigit3.getText().clear();
        }
        // True marks the key as consumed, so the default deletion in the focused field is skipped.
        return true;
    }
}
