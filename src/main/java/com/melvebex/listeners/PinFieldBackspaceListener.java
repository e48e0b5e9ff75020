/*
 * Backspace handler for the set-pin sheet. If pinBox11 has text, that text is cleared; otherwise
 * focus moves to pinBox10, which is cleared as well.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class PinFieldBackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;
    public PinFieldBackspaceListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(pin.pinBox11)) {
                pin.pinBox10.requestFocus();
                pin.pinBox10.getText().clear();
            } else {
                pin.pinBox11.getText().clear();
            }
            // The delete key-down event is consumed, so default deletion does not also run; key-up
            // events and other keys pass through.
            return true;
        }
        return false;
    }
}
