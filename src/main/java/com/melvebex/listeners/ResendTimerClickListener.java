/*
 * Each click starts a new PinVisibilityTimer bound to this listener's sheet, briefly showing the
 * six PIN boxes as plain text.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class ResendTimerClickListener implements View.OnClickListener {
    public final BottomSheetSetPin pin;

    public ResendTimerClickListener(BottomSheetSetPin bottomSheetSetPin) {
        this.pin = bottomSheetSetPin;
    }

    @Override
    public void onClick(View view) {
        new PinVisibilityTimer(this).start();
    }
}
