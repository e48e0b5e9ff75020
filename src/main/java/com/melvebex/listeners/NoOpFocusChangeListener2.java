/*
 * Focus-change listener whose handler does nothing for any view or focus state.
 */
package com.melvebex.listeners;

import android.view.View;

public final class NoOpFocusChangeListener2 implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean z) {
    }
}
