package com.melvebex.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

// Leaves every editor action unhandled so the default behaviour applies
public final class NoOpEditorActionListener2 implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
