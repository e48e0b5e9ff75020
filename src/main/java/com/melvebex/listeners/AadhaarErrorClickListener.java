/*
 * On click, reports a missing-Aadhaar error to the consent activity by calling its finishActivity
 * with status "error", a fixed message and code DB029.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.ActivityCKYCAadhaarConsent;

public final class AadhaarErrorClickListener implements View.OnClickListener {

    public final ActivityCKYCAadhaarConsent consentActivity;

    public AadhaarErrorClickListener(ActivityCKYCAadhaarConsent consentActivity) {
        this.consentActivity = consentActivity;
    }

    @Override
    public final void onClick(View v) {
        consentActivity.finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
    }
}
