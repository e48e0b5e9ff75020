package com.melvebex.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melvebex.CreateSrActivity;

/**
 * First-row checkbox click. If the box is checked and {@code toAllowClick} is
 * set, it records checkbox id "1" and opens the terms sheet.
 */
public final class FirstCheckboxClickListener implements View.OnClickListener {

    public final CreateSrActivity activity;

    public FirstCheckboxClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateSrActivity createSr;
        // Unchecking does nothing here. toAllowClick is cleared before the sheet opens, so only
        // one checked click opens it.
        if (((CompoundButton) this.activity.activityCreateSrBinding.checkbox1).isChecked() && (createSr = this.activity).toAllowClick) {
            createSr.toAllowClick = false;
            createSr.selectedCheckboxId = "1";
            CreateSrActivity.showTermsSheet(createSr);
            return;
        }
    }
}
