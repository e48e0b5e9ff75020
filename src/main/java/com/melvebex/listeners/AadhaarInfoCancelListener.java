/*
 * Closes GetEncryptedAadhaarInfoActivity with an error result when the attached view is clicked.
 * It passes three fixed strings to the activity's finishActivity without reading any other state
 * first.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

/**
 * Click listener that finishes GetEncryptedAadhaarInfoActivity with an error result.
 */
public final class AadhaarInfoCancelListener implements View.OnClickListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public AadhaarInfoCancelListener(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
    }
}
