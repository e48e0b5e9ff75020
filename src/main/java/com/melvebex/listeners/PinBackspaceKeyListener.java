/*
 * Backspace handling for the ninth pin box of the set-pin sheet. When the ninth box is already
 * empty, focus and the deletion move to the eighth box.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class PinBackspaceKeyListener implements View.OnKeyListener {

    public final BottomSheetSetPin pinSheet;

    public PinBackspaceKeyListener(BottomSheetSetPin pin) {
        this.pinSheet = pin;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only a DEL key-down is handled. Key-ups and other keys return false, so normal text
        // input continues.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        // Delete on an empty box moves back and clears the previous one
        if (EditTextUtils.isTextEmpty(this.pinSheet.pinBox9)) {
            ((View) this.pinSheet.pinBox8).requestFocus();
            this.pinSheet.pinBox8.getText().clear();
        } else {
            this.pinSheet.pinBox9.getText().clear();
        }
        // Returning true consumes the delete, so the box's default deletion does not also run.
        return true;
    }
}
