package com.melvebex.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public final class NoOpEditorActionListener
        implements TextView.OnEditorActionListener {
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        return false;
    }
}
