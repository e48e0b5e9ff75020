/*
 * Steps back through the PIN boxes on delete. With pinBox6 empty, focus moves to pinBox5 and that
 * box is cleared; with text present, only pinBox6 is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class ConsentPinKeyListener implements View.OnKeyListener {
    public final ETBCustomerConsentActivity activity;

    public ConsentPinKeyListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(this.activity.pinBox6)) {
            this.activity.pinBox5.requestFocus();
            this.activity.pinBox5.getText().clear();
        } else {
            this.activity.pinBox6.getText().clear();
        }
        // Returning true consumes the press, so the view's default delete does not also run.
        return true;
    }

}
