package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class EtbConsentBackspaceListener implements View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public EtbConsentBackspaceListener(ETBCustomerConsentActivity eTBCustomerConsentActivity) {
        this.activity = eTBCustomerConsentActivity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Backspace on an empty box moves focus back to the previous box and clears it.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
            // Only ACTION_DOWN of KEYCODE_DEL counts, so this acts once per press. It
            // serves pinBox2, whose previous box is pinBox1.
            if (EditTextUtils.isTextEmpty(this.activity.pinBox2)) {
                this.activity.pinBox1.requestFocus();
                this.activity.pinBox1.getText().clear();
            } else {
                this.activity.pinBox2.getText().clear();
            }
            // Returning true consumes the backspace, so the default delete does not run too.
            return true;
        }
        return false;
    }
}
