/*
 * Each click builds and starts a new PinMaskTimer that reads this listener's pinSheet; timers from
 * earlier clicks are not cancelled.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

/** Starts the PIN reveal countdown on click. */
public final class PinTimerStartListener implements View.OnClickListener {

    public final BottomSheetSetPin pinSheet;

    public PinTimerStartListener(BottomSheetSetPin pinSheet) {
        this.pinSheet = pinSheet;
    }

    @Override
    public final void onClick(View v) {
        new PinMaskTimer(this).start();
    }
}
