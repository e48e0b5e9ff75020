package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Backspace handling for the fourth MPIN digit box.
 */
public final class MpinPrimaryBackspaceListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin mpinSheet;

    public MpinPrimaryBackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // On an empty box, delete moves back to the previous one
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_DEL) {
            // Only ACTION_DOWN counts, so a press is handled once. Other keys fall through to
            // normal handling.
            return false;
        }
        // An empty box moves focus back to the third box and clears it.
        if (EditTextUtils.isTextEmpty(mpinSheet.digitBox4)) {
            mpinSheet.digitBox3.requestFocus();
            mpinSheet.digitBox3.getText().clear();
        } else {
            mpinSheet.digitBox4.getText().clear();
        }
        // Consuming the event stops the default delete from running too.
        return true;
    }
}
