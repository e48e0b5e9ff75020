/*
 * Handles backspace for the third digit box of BottomSheetDebitCardSetMpin. If digitBox3 has text,
 * that text is cleared. If digitBox3 is already empty, focus moves back to digitBox2 and digitBox2
 * is cleared.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

/**
 * OnKeyListener that implements backspace digit navigation between digitBox3 and digitBox2.
 */
public final class DebitCardConfirmMpinBackspaceListener implements View.OnKeyListener {
    public final BottomSheetDebitCardSetMpin mpin;

    public DebitCardConfirmMpinBackspaceListener(BottomSheetDebitCardSetMpin mpin) {
        this.mpin = mpin;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of KEYCODE_DEL is consumed. Returning true stops the box's default
        // delete handling, while other keys and the key-up fall through with false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (EditTextUtils.isTextEmpty(this.mpin.digitBox3)) {
                this.mpin.digitBox2.requestFocus();
                this.mpin.digitBox2.getText().clear();
            } else {
                this.mpin.digitBox3.getText().clear();
            }
            return true;
        }
        return false;
    }
}
