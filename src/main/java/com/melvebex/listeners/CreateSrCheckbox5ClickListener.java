/*
 * Opens the terms sheet when checkbox 5 of the service-request screen is clicked into the checked
 * state.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class CreateSrCheckbox5ClickListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public CreateSrCheckbox5ClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Acts only when the box is checked and toAllowClick is true. Clearing toAllowClick blocks
        // another sheet until the activity sets it again, and selectedCheckboxId records "5" as
        // the source.
        if (this.activity.activityCreateSrBinding.checkbox5.isChecked() && this.activity.toAllowClick) {
            this.activity.toAllowClick = false;
            this.activity.selectedCheckboxId = "5";
            CreateSrActivity.showTermsSheet(this.activity);
        }
    }
}
