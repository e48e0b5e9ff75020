/*
 * Never consumes a touch: returning false leaves every event to the view's own handling.
 */
package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
