/*
 * Each click starts a new one-second PinMaskCountDownTimer that shows the PIN boxes in plain text
 * and masks them again when it ends.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinClickListener implements View.OnClickListener {
    public final BottomSheetSetPin pinSheet;

    public SetPinClickListener(BottomSheetSetPin pinSheet) {
        this.pinSheet = pinSheet;
    }

    @Override
    public final void onClick(View view) {
        new PinMaskCountDownTimer(this).start();
    }
}
