/*
 * Ends the consent screen with a "consent not captured" error and its code as soon as the attached
 * view is clicked, with no further checks.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.GetCustomerConsentActivity;

public final class ConsentNotCapturedClickListener implements View.OnClickListener {
    public final GetCustomerConsentActivity activity;

    public ConsentNotCapturedClickListener(GetCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finishWithError("Customer consent not captured", "DB026");
    }
}
