/*
 * Records the chosen source of fund on CreateSrActivity and retints the next button by the same
 * rule as SourceOfFundCheckListener, reading checkboxAll's current state.
 */
package com.melvebex;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;

public final class SourceOfFundSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final CreateSrActivity activity;
    /**
     * Items shown in the spinner, indexed by the selected position; each item's toString becomes
     * the stored source.
     */
    private final ArrayList sourceList;

    public SourceOfFundSpinnerListener(CreateSrActivity activity, ArrayList sourceList) {
        this.activity = activity;
        this.sourceList = sourceList;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.sourceOfFund = sourceList.get(position).toString();
        // The "Select" placeholder counts as no choice, so picking it turns the tint back to
        // disabled even when the box is checked.
        if(activity.activityCreateSrBinding.checkboxAll.isChecked() && !activity.sourceOfFund.equals("Select")){
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityContext,R.color.tpt_btn_active_color));
        }else {
            activity.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(activity.activityContext,R.color.tpt_btn_disable_color));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
