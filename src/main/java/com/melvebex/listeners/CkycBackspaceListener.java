/*
 * Handles backspace on editBox6 of the CKYC verification sheet. If that box is already empty,
 * focus moves back to editBox5 and that box is cleared; otherwise only editBox6 is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetCKYCVerification;

public final class CkycBackspaceListener implements View.OnKeyListener {
    public final BottomSheetCKYCVerification verification;

    public CkycBackspaceListener(BottomSheetCKYCVerification verification) {
        this.verification = verification;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of DEL is consumed, so one press clears exactly one box; key-up and
        // every other key return false and get default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(verification.bottomSheetCkycVerificationBinding.editBox6)) {
                verification.bottomSheetCkycVerificationBinding.editBox5.requestFocus();
                verification.bottomSheetCkycVerificationBinding.editBox5.getText().clear();
            } else {
                verification.bottomSheetCkycVerificationBinding.editBox6.getText().clear();
            }
            return true;
        }
        return false;
    }
}
