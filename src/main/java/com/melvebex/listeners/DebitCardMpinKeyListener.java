/*
 * Handles the delete key for the last mpin digit box. If digitBox6 is empty, the press moves focus
 * back to digitBox5 and clears it; otherwise only digitBox6 is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class DebitCardMpinKeyListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin mpin;

    public DebitCardMpinKeyListener(BottomSheetDebitCardSetMpin mpin) {
        this.mpin = mpin;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of KEYCODE_DEL is acted on, so each press acts once. Everything else is
        // passed on by returning false.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(this.mpin.digitBox6)) {
            this.mpin.digitBox5.requestFocus();
            this.mpin.digitBox5.getText().clear();
        } else {
            this.mpin.digitBox6.getText().clear();
        }
        return true;
    }

}
