/*
 * On a click, opens the terms sheet for checkbox 2 of CreateSrActivity, but only if that checkbox
 * is now checked and the activity's toAllowClick flag permits it.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class CreateSrCheckboxListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public CreateSrCheckboxListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.activityCreateSrBinding.checkbox2.isChecked() && activity.toAllowClick) {
            // Clearing the flag first stops further clicks from opening more sheets until the
            // activity sets it back.
            activity.toAllowClick = false;
            activity.selectedCheckboxId = "2";
            CreateSrActivity.showTermsSheet(activity);
        }
    }
}
