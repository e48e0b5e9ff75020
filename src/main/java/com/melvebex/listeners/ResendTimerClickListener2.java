package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class ResendTimerClickListener2 implements View.OnClickListener {
    public final BottomSheetAuthentication authSheet;

    public ResendTimerClickListener2(BottomSheetAuthentication bottomSheetAuthentication) {
        authSheet = bottomSheetAuthentication;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new PinMaskCountDownTimer2. No timer started earlier is cancelled
        // here.
        new PinMaskCountDownTimer2(this).start();
    }
}
