/*
 * Returns false for every touch, so the event is never consumed and the view's own touch handling
 * still runs.
 */
package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener2 implements View.OnTouchListener {
    public NoOpTouchListener2() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
