/*
 * Returns false for every editor action, so the action is not consumed and default handling runs.
 */
package com.melvebex.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ConsumeEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
