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
        if (keyEvent.getAction() == 0 && i == 67) {
            // Action 0 is ACTION_DOWN and key 67 is KEYCODE_DEL, so this acts once per press. It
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
