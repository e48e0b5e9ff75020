package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Key listener that, on backspace, clears pinBox6, or moves focus back to pinBox5 and clears it
 * when pinBox6 is already empty.
 */
public final class SetPinConfirmBackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinConfirmBackspaceListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only backspace key-down (ACTION_DOWN, KEYCODE_DEL) is handled. Returning true stops the
        // default delete from also running.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(this.pin.pinBox6)) {
                // An empty pinBox6 steps back, so one press moves focus and clears pinBox5.
                this.pin.pinBox5.requestFocus();
                this.pin.pinBox5.getText().clear();
            } else {
                this.pin.pinBox6.getText().clear();
            }
            return true;
        }
        return false;
    }
}
