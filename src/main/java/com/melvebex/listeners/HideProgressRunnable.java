/*
 * Hides the loader of the BottomShowDetails reached through its ShowDetailsWebViewClient. It is
 * posted with a delay once a page finishes loading.
 */
package com.melvebex.listeners;

public final class HideProgressRunnable implements Runnable {
    public final ShowDetailsWebViewClient owner;

    public HideProgressRunnable(ShowDetailsWebViewClient owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.details.loader.hideProgress();
    }
}
