/*
 * Receives focus changes and does nothing with them.
 */
package com.melvebex.listeners;

import android.view.View;

public final class IgnoreFocusChangeListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
