/*
 * Handles backspace for pinBox5. A delete press on an empty pinBox5 moves focus to pinBox4 and
 * clears it; otherwise only pinBox5 is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class ConsentActivityKeyListener implements View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentActivityKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down event of the delete key is handled, so one press acts once. Key-up events
        // and other keys return false and keep their default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(this.activity.pinBox5)) {
            this.activity.pinBox4.requestFocus();
            this.activity.pinBox4.getText().clear();
        } else {
            this.activity.pinBox5.getText().clear();
        }
        return true;
    }

}
