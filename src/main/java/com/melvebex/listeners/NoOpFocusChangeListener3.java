package com.melvebex.listeners;

import android.view.View;

/**
 * Focus change listener that does nothing.
 */
public final class NoOpFocusChangeListener3 implements View.OnFocusChangeListener {
    /**
     * Focus gains and losses are ignored, and hasFocus is never read.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Intentional no-op.
    }
}
