package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationBackspaceListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthenticationBackspaceListener(BottomSheetAuthentication bottomSheetAuthentication) {
        this.authentication = bottomSheetAuthentication;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Backspace on an empty box moves focus back to the previous box and clears it.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
            // Only ACTION_DOWN of KEYCODE_DEL counts, so this acts once per press. It
            // serves pinDigit6, whose previous box is pinDigit5.
            if (EditTextUtils.isTextEmpty(this.authentication.pinDigit6)) {
                this.authentication.pinDigit5.requestFocus();
                this.authentication.pinDigit5.getText().clear();
            } else {
                this.authentication.pinDigit6.getText().clear();
            }
            // Returning true consumes the key, so the default delete does not also run.
            return true;
        }
        return false;
    }
}
