/*
 * Retints the next button when the checkbox changes: it turns active only when the box is now
 * checked and a source of fund other than the "Select" placeholder is stored on CreateSrActivity.
 */
package com.melvebex;

import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;

public final class SourceOfFundCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final CreateSrActivity activity;

    public SourceOfFundCheckListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // sourceOfFund must be non-null here; only the tint changes, not the enabled state.
        if(isChecked && !activity.sourceOfFund.equals("Select")){
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityContext,R.color.tpt_btn_active_color));
        }else {
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityContext, R.color.tpt_btn_disable_color));
        }
    }

}
