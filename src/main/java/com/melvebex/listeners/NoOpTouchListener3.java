/*
 * Touch listener that never consumes an event, so every touch goes to the view's normal handling.
 */
package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener3 implements View.OnTouchListener {
    public NoOpTouchListener3() {
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
