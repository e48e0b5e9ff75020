package com.melvebex.listeners;

import android.view.View;

/**
 * Runnable that makes the checkbox of the given consent row visible when it runs.
 */
public final class ShowViewRunnable2 implements Runnable {
    public final EtbConsentViewHolder viewHolder;

    public ShowViewRunnable2(EtbConsentViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        this.viewHolder.checkBox.setVisibility(View.VISIBLE);
    }
}
