/*
 * Handles backspace on the consent screen's third PIN box. An empty pinBox3 sends focus back to
 * pinBox2 and clears it; otherwise pinBox3 itself is cleared.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class ConsentBackspaceListener implements View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentBackspaceListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN &&
                keyCode == android.view.KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(activity.pinBox3)) {
                activity.pinBox2.requestFocus();
                activity.pinBox2.getText().clear();
            } else {
                activity.pinBox3.getText().clear();
            }
            // Consuming the key-down stops the field's own delete from also running, so one press
            // clears one box.
            return true;
        }
        return false;
    }
}
