/*
 * Handles clicks on checkbox3 of CreateSrActivity, using the activity's toAllowClick flag as a
 * one-shot gate before the terms sheet opens.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

/**
 * Click listener for checkbox 3 on the CreateSrActivity.
 */
public final class CreateSrCheckbox3ClickListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public CreateSrCheckbox3ClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If checkbox3 reads as checked when the click arrives, it is set unchecked and nothing
        // else happens.
        if (activity.activityCreateSrBinding.checkbox3.isChecked()) {
            activity.activityCreateSrBinding.checkbox3.setChecked(false);
            return;
        }
        // The flag is cleared before the sheet opens so further taps do nothing;
        // ShowDetailsDismissListener sets it back to true.
        if (activity.toAllowClick) {
            activity.toAllowClick = false;
            activity.selectedCheckboxId = "3";
            CreateSrActivity.showTermsSheet(activity);
        }
    }
}
