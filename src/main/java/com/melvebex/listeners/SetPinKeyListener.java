/*
 * Handles backspace in pinBox2 of a BottomSheetSetPin. When pinBox2 is already empty, focus
 * returns to pinBox1 and it is cleared; otherwise pinBox2 is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinKeyListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public SetPinKeyListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(this.pin.pinBox2)) {
            this.pin.pinBox1.requestFocus();
            this.pin.pinBox1.getText().clear();
        } else {
            this.pin.pinBox2.getText().clear();
        }
        // The press is consumed, so the view does not also apply its own delete.
        return true;
    }

}
