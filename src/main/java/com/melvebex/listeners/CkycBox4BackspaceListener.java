package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetCKYCVerification;

public final class CkycBox4BackspaceListener implements View.OnKeyListener {
    public final BottomSheetCKYCVerification verification;

    public CkycBox4BackspaceListener(BottomSheetCKYCVerification bottomSheetCKYCVerification) {
        this.verification = bottomSheetCKYCVerification;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Backspace on an empty box moves focus back to the previous box and clears it.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
            // Only ACTION_DOWN of KEYCODE_DEL counts, so this acts once per press. It
            // serves editBox4, whose previous box is editBox3.
            if (EditTextUtils.isTextEmpty(this.verification.bottomSheetCkycVerificationBinding.editBox4)) {
                this.verification.bottomSheetCkycVerificationBinding.editBox3.requestFocus();
                this.verification.bottomSheetCkycVerificationBinding.editBox3.getText().clear();
            } else {
                this.verification.bottomSheetCkycVerificationBinding.editBox4.getText().clear();
            }
            // Returning true consumes the backspace, so the default delete does not run too. Every
            // other key is left to the box.
            return true;
        }
        return false;
    }
}
