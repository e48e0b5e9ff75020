/*
 * Runnable that makes the checkbox of the given consent row visible, on whichever thread or
 * handler runs it.
 */
package com.melvebex.listeners;

import android.view.View;

public final class EtbShowViewRunnable implements Runnable {
    public final EtbConsentViewHolder viewHolder;

    public EtbShowViewRunnable(EtbConsentViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        this.viewHolder.checkBox.setVisibility(View.VISIBLE);
    }
}
