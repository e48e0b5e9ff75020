package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class MpinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pin;

    public MpinBackspaceListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    // On backspace in an empty box, move focus back to the previous box and clear it
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only ACTION_DOWN of KEYCODE_DEL is handled. Key-up events and other keys fall through to
        // default handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (EditTextUtils.isTextEmpty(this.pin.pinBox3)) {
            ((View) this.pin.pinBox2).requestFocus();
            this.pin.pinBox2.getText().clear();
        } else {
            this.pin.pinBox3.getText().clear();
        }
        // Consuming the backspace keeps the box's own delete from also running.
        return true;
    }
}
