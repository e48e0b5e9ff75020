/*
 * Backspace handler that clears pinBox12 when it has text, and otherwise moves focus back to
 * pinBox11 and clears that box instead.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBox12BackspaceListener implements View.OnKeyListener {
        public final BottomSheetSetPin pin;

        public SetPinBox12BackspaceListener(BottomSheetSetPin pin) {
            this.pin = pin;
        }

        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one press clears one box rather than firing again on
            // key up.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (EditTextUtils.isTextEmpty(pin.pinBox12)) {
                    pin.pinBox11.requestFocus();
                    pin.pinBox11.getText().clear();
                } else {
                    pin.pinBox12.getText().clear();
                }
                // Returning true stops the field's default delete handling for this press.
                return true;
            }
            return false;
        }
    }
