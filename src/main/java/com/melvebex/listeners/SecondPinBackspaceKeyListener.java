/*
 * Backspace handling for the tenth pin box, one position after the ninth-box handler: a delete on
 * an empty tenth box focuses and clears the ninth.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SecondPinBackspaceKeyListener implements View.OnKeyListener {

    public final BottomSheetSetPin pinSheet;

    public SecondPinBackspaceKeyListener(BottomSheetSetPin pin) {
        this.pinSheet = pin;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only a DEL key-down is handled. Other events return false, so the default handling runs.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Delete on an empty box moves back and clears the previous one
        if (EditTextUtils.isTextEmpty(this.pinSheet.pinBox10)) {
            ((View) this.pinSheet.pinBox9).requestFocus();
            this.pinSheet.pinBox9.getText().clear();
        } else {
            this.pinSheet.pinBox10.getText().clear();
        }
        // Consuming the event stops the box from also deleting a character itself.
        return true;
    }
}
