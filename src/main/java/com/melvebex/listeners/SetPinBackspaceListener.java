package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Key listener that, on backspace, clears pinBox5, or moves focus back to pinBox4 and clears it
 * when pinBox5 is already empty.
 */
public final class SetPinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinBackspaceListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only backspace key-down (ACTION_DOWN, KEYCODE_DEL) is handled. Returning true consumes
        // it so the default delete does not also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(this.pin.pinBox5)) {
                // An empty pinBox5 steps back, so one press moves focus and removes the previous
                // digit.
                this.pin.pinBox4.requestFocus();
                this.pin.pinBox4.getText().clear();
            } else {
                this.pin.pinBox5.getText().clear();
            }
            return true;
        }
        return false;
    }
}
