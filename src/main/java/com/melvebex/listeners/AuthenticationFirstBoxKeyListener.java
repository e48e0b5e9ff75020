/*
 * Handles the delete key for the authentication sheet's pinDigit4 box, so that backspace in an
 * empty box steps back to pinDigit3.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationFirstBoxKeyListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthenticationFirstBoxKeyListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent button) {
        // Only ACTION_DOWN acts, so the matching key-up of the same press does not clear a second
        // box.
        if (button.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // If pinDigit4 is already empty, focus moves to pinDigit3 and that box is cleared.
                // Otherwise only pinDigit4 is cleared and focus stays put.
                if (EditTextUtils.isTextEmpty(this.authentication.pinDigit4)) {
                    this.authentication.pinDigit3.requestFocus();
                    this.authentication.pinDigit3.getText().clear();
                } else {
                    this.authentication.pinDigit4.getText().clear();
                }
                // Returning true consumes the delete, so the box's default handling does not also
                // run.
                return true;
            }
        }
        return false;
    }
}
