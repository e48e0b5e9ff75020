/*
 * Opens the terms sheet when the third checkbox is checked and the activity's toAllowClick flag is
 * set.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class Checkbox3ClickListener implements View.OnClickListener {

    public final CreateSrActivity activity;

    public Checkbox3ClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.activityCreateSrBinding.checkbox3.isChecked() && activity.toAllowClick) {
            // Cleared first, so repeat clicks open nothing until the flag is set true again.
            activity.toAllowClick = false;
            activity.selectedCheckboxId = "3";
            CreateSrActivity.showTermsSheet(activity);
        }
    }
}
