package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that never consumes touch events.
 */
public final class NoOpTouchListener4 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the view and its parents handle every touch normally.
        return false;
    }
}
