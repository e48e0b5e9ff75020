/*
 * Handles backspace on the second PIN digit box of the authentication sheet: a delete on an empty
 * second box moves focus back to the first box and clears it, otherwise it clears the second box.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthBackspaceKeyListener implements View.OnKeyListener {

    public final BottomSheetAuthentication authSheet;

    public AuthBackspaceKeyListener(BottomSheetAuthentication authSheet) {
        this.authSheet = authSheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of KEYCODE_DEL is handled. Up events and other keys pass
        // through.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(authSheet.pinDigit2)) {
            authSheet.pinDigit1.requestFocus();
            authSheet.pinDigit1.getText().clear();
        } else {
            authSheet.pinDigit2.getText().clear();
        }
        // Returning true consumes the key, so the field's own delete handling does not also run.
        return true;
    }
}
