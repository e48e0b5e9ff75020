/*
 * A focus listener whose callback is empty, so gaining or losing focus triggers no action.
 */
package com.melvebex.listeners;

import android.view.View;

public final class NoOpFocusListener implements View.OnFocusChangeListener {
    public NoOpFocusListener() {
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
