/*
 * Opens the terms sheet when the select-all checkbox of the service-request screen is clicked into
 * the checked state.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class CreateSrCheckboxAllClickListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public CreateSrCheckboxAllClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Acts only when the box is checked and toAllowClick is true. Clearing toAllowClick blocks
        // another sheet until the activity resets it, and selectedCheckboxId records "6" as the
        // source.
        if (this.activity.activityCreateSrBinding.checkboxAll.isChecked() && this.activity.toAllowClick == true) {
            this.activity.toAllowClick = false;
            this.activity.selectedCheckboxId = "6";
            CreateSrActivity.showTermsSheet(this.activity);
        }
    }
}
