/*
 * A click on the set-pin sheet may start a SetPinAttemptTimer countdown.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class ResendPinClickListener implements View.OnClickListener {

    public final BottomSheetSetPin pinSheet;

    public ResendPinClickListener(BottomSheetSetPin pin) {
        this.pinSheet = pin;
    }

    @Override
    public final void onClick(View view) {
        // Starts the timer only while the flag is set and attempts remain
        if (this.pinSheet.mpinSetFlag.equals("true") && this.pinSheet.maxAttempts > 0) {
            SetPinAttemptTimer timer = new SetPinAttemptTimer(this);
            ((CountDownTimer) timer).start();
            return;
        }
    }
}
