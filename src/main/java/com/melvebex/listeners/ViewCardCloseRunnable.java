package com.melvebex.listeners;

import android.util.Log;

import com.melvebex.Fragment.BottomViewcardDetails;

/**
 * Runnable that reports the close callback and dismisses the view-card bottom sheet via the
 * CardDetailsCountdownTimer host.
 */
public final class ViewCardCloseRunnable implements Runnable {
    public final CardDetailsCountdownTimer host;

    public ViewCardCloseRunnable(CardDetailsCountdownTimer host) {
        this.host = host;
    }

    @Override
    public void run() {
        // showError runs before the dismiss. dismissAllowingStateLoss still works after state is
        // saved, and any failure is only logged.
        try {
            BottomViewcardDetails details = this.host.details;
            details.showError("Close button callback on view card", "DB081");
            this.host.details.dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
        }
    }
}
