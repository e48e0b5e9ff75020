package com.melvebex.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melvebex.CreateSrActivity;

/**
 * Click on the "all" checkbox. An already-checked box is unchecked; otherwise,
 * while {@code toAllowClick} is set, it records checkbox id "6" and opens the
 * terms sheet. {@code toAllowClick} blocks repeated clicks.
 */
public final class SelectAllClickListener implements View.OnClickListener {

    public final CreateSrActivity activity;

    public SelectAllClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (((CompoundButton) this.activity.activityCreateSrBinding.checkboxAll).isChecked()) {
            ((CompoundButton) this.activity.activityCreateSrBinding.checkboxAll).setChecked(false);
            // Unchecking returns early and leaves toAllowClick and selectedCheckboxId unchanged.
            return;
        }
        CreateSrActivity createSr = this.activity;
        if (createSr.toAllowClick) {
            // Cleared before the sheet opens so a second tap cannot open another one. Nothing here
            // sets it back.
            createSr.toAllowClick = false;
            createSr.selectedCheckboxId = "6";
            CreateSrActivity.showTermsSheet(createSr);
        }
    }
}
