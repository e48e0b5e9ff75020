/*
 * Handles the delete key for the authentication sheet's pinDigit5 box, so that backspace in an
 * empty box steps back to pinDigit4.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationSecondBoxKeyListener implements View.OnKeyListener {
    public final BottomSheetAuthentication authentication;

    public AuthenticationSecondBoxKeyListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent button) {
        // Only ACTION_DOWN acts, so the key-up half of the same press cannot clear a second box.
        if (button.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // If pinDigit5 is already empty, focus moves to pinDigit4 and that box is cleared.
                // Otherwise only pinDigit5 is cleared and focus stays.
                if (EditTextUtils.isTextEmpty(this.authentication.pinDigit5)) {
                    this.authentication.pinDigit4.requestFocus();
                    this.authentication.pinDigit4.getText().clear();
                } else {
                    this.authentication.pinDigit5.getText().clear();
                }
                // Returning true consumes the delete, so the default delete handling does not run
                // as well.
                return true;
            }

        }
        return false;
    }
}
