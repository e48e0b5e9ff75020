/*
 * Key listener for the set-PIN sheet's last box, pinBox8, that lets delete move back across boxes.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinBox8BackspaceListener implements View.OnKeyListener {
    public final BottomSheetSetPin pinSheet;

    public SetPinBox8BackspaceListener(BottomSheetSetPin bottomSheetSetPin) {
        pinSheet = bottomSheetSetPin;
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // On an empty box, delete moves back to the previous one
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_DEL) {
            // Only the key-down of delete is handled, so one press acts once; other keys go to
            // normal handling.
            return false;
        }
        if (EditTextUtils.isTextEmpty(pinSheet.pinBox8)) {
            pinSheet.pinBox7.requestFocus();
            pinSheet.pinBox7.getText().clear();
        } else {
            pinSheet.pinBox8.getText().clear();
        }
        // Returning true consumes the delete, so the box's own handling does not also run.
        return true;
    }
}
