/*
 * Handles backspace on pinBox4, one box after the pinBox3 listener. Deleting in an empty pinBox4
 * moves focus to pinBox3 and clears it; otherwise pinBox4 is cleared.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class ConsentReverseBackspaceListener implements View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentReverseBackspaceListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN &&
                keyCode == android.view.KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(activity.pinBox4)) {
                activity.pinBox3.requestFocus();
                activity.pinBox3.getText().clear();
            } else {
                activity.pinBox4.getText().clear();
            }
            // Returning true on key-down means the default delete never runs for this box.
            return true;
        }
        return false;
    }
}
