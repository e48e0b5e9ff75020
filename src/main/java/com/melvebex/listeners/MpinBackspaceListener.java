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
        // 0 is ACTION_DOWN and 67 is KEYCODE_DEL. Key-up events and other keys fall through to
        // default handling.
        if (keyEvent.getAction() != 0 || i != 67) {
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
