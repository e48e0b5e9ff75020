/*
 * Forwards a click to the activity's bankSpinner by calling performClick on it, so the spinner
 * reacts as if it had been tapped directly.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class ForwardClickListener implements View.OnClickListener {
    public final ETBCustomerConsentActivity activity;

    public ForwardClickListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bankSpinner.performClick();
    }
}
