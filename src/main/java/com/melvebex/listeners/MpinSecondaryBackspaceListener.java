package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * Backspace handling for the fifth MPIN digit box.
 */
public final class MpinSecondaryBackspaceListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin mpinSheet;

    public MpinSecondaryBackspaceListener(BottomSheetDebitCardSetMpin bottomSheetDebitCardSetMpin) {
        mpinSheet = bottomSheetDebitCardSetMpin;
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // On an empty box, delete moves back to the previous one
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_DEL) {
            // Only ACTION_DOWN of KEYCODE_DEL is handled. Everything else falls through to
            // normal handling.
            return false;
        }
        // An empty fifth box moves focus to the fourth box and clears that box.
        if (EditTextUtils.isTextEmpty(mpinSheet.digitBox5)) {
            mpinSheet.digitBox4.requestFocus();
            mpinSheet.digitBox4.getText().clear();
        } else {
            mpinSheet.digitBox5.getText().clear();
        }
        // The event is consumed so the default delete does not also run.
        return true;
    }
}
