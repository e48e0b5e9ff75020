package com.melvebex.listeners;

import android.view.View;

/**
 * Runnable that makes the checkbox of the given consent row visible when it runs.
 */
public final class ShowViewRunnable2 implements Runnable {
    public final ConsentViewHolder4 viewHolder;

    public ShowViewRunnable2(ConsentViewHolder4 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        this.viewHolder.checkBox.setVisibility(View.VISIBLE);
    }
}
