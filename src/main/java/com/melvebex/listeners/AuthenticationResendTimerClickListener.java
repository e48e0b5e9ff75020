package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationResendTimerClickListener implements View.OnClickListener {
    public final BottomSheetAuthentication authSheet;

    public AuthenticationResendTimerClickListener(BottomSheetAuthentication bottomSheetAuthentication) {
        authSheet = bottomSheetAuthentication;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new AuthenticationPinMaskCountDownTimer. No timer started earlier is cancelled
        // here.
        new AuthenticationPinMaskCountDownTimer(this).start();
    }
}
