/*
 * Sets the host view holder's speaker image to VISIBLE when run, for code that needs this change
 * as a Runnable.
 */
package com.melvebex.listeners;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final CkycConsentViewHolder host;

    public VisibilityRunnable(CkycConsentViewHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.speakerImage.setVisibility(View.VISIBLE);
    }
}
