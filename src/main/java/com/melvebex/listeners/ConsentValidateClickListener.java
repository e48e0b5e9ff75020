/*
 * Runs the consent screen's validation only when its allConsentsChecked flag is set. Taps made
 * before that are silently ignored.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.GetCustomerConsentActivity;

public final class ConsentValidateClickListener implements View.OnClickListener {
    public final GetCustomerConsentActivity activity;

    public ConsentValidateClickListener(GetCustomerConsentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.allConsentsChecked) {
            activity.Validation();
        }
    }
}
