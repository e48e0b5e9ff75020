/*
 * Handles the delete key for editBox2 of the CKYC verification sheet's binding, so that backspace
 * in an empty box moves back to editBox1.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetCKYCVerification;

public final class CkycVerificationBox2KeyListener implements View.OnKeyListener {
    public final BottomSheetCKYCVerification verification;

    public CkycVerificationBox2KeyListener(BottomSheetCKYCVerification verification) {
        this.verification = verification;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent button) {
        // Only ACTION_DOWN is handled, so the matching key-up of one press does not clear a second
        // box.
        if (button.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // If editBox2 is already empty, focus moves to editBox1 and its content is
                // cleared. Otherwise only editBox2 is cleared and focus stays there.
                if (EditTextUtils.isTextEmpty(this.verification.bottomSheetCkycVerificationBinding.editBox2)) {
                    this.verification.bottomSheetCkycVerificationBinding.editBox1.requestFocus();
                    this.verification.bottomSheetCkycVerificationBinding.editBox1.getText().clear();
                } else {
                    this.verification.bottomSheetCkycVerificationBinding.editBox2.getText().clear();
                }
                // Returning true consumes the delete event, so the view's default delete does not
                // also run.
                return true;
            }
        }
        return false;
    }
}
