/*
 * Each click creates a new ConsentMaskTimer around this listener and starts it, so repeated clicks
 * start separate timers.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class CountdownClickListener implements View.OnClickListener {
    public final ETBCustomerConsentActivity activity;

    public CountdownClickListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ConsentMaskTimer consentMaskTimer = new ConsentMaskTimer(this);
        consentMaskTimer.start();
    }
}
