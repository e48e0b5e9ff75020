/*
 * Touch listener that consumes, and so blocks, every touch on its view while the
 * BottomSheetDebitCardSetMpin's allFieldsFilled flag is false.
 */
package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class MpinTouchBlocker implements View.OnTouchListener {
    public final BottomSheetDebitCardSetMpin mpin;

    public MpinTouchBlocker(BottomSheetDebitCardSetMpin mpin) {
        this.mpin = mpin;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return !this.mpin.allFieldsFilled;
    }
}
