/*
 * Click handler that reads CreateSrActivity's checkbox4 state. A checked box is set back to
 * unchecked; an unchecked one, if toAllowClick is set, records "4" as selectedCheckboxId and opens
 * the terms sheet.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class CreateSrCheckbox4Listener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public CreateSrCheckbox4Listener(CreateSrActivity createSrActivity) {
        activity = createSrActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.activityCreateSrBinding.checkbox4.isChecked()) {
            activity.activityCreateSrBinding.checkbox4.setChecked(false);
        } else if (activity.toAllowClick) {
            // Clearing toAllowClick first means further clicks open nothing while it stays false.
            activity.toAllowClick = false;
            activity.selectedCheckboxId = "4";
            CreateSrActivity.showTermsSheet(activity);
        }
    }
}
