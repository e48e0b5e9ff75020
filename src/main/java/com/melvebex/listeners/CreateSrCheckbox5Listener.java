/*
 * Click handler that reads CreateSrActivity's checkbox5 state. A checked box is set back to
 * unchecked; an unchecked one, if toAllowClick is set, records "5" as selectedCheckboxId and opens
 * the terms sheet.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class CreateSrCheckbox5Listener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public CreateSrCheckbox5Listener(CreateSrActivity createSrActivity) {
        activity = createSrActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.activityCreateSrBinding.checkbox5.isChecked()) {
            activity.activityCreateSrBinding.checkbox5.setChecked(false);
        } else if (activity.toAllowClick) {
            // Clearing toAllowClick first means further clicks open nothing while it stays false.
            activity.toAllowClick = false;
            activity.selectedCheckboxId = "5";
            CreateSrActivity.showTermsSheet(activity);
        }
    }
}
