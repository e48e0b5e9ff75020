package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Touch listener that consumes touch events unless the sheet's isProcessing flag is set.
 */
public final class AuthTouchBlocker implements View.OnTouchListener {
    public final BottomSheetAuthentication authentication;

    public AuthTouchBlocker(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so touches pass through only while isProcessing is
        // true.
        return !this.authentication.isProcessing;
    }
}
