/*
 * Keeps FetchCCLoanActivity's Next button in step with a checkbox on step two: checking it enables
 * the button with the active tint, and unchecking disables it with the disabled tint.
 */
package com.melvebex;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

public final class FetchCCLoanStep2CheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FetchCCLoanActivity activity;

    public FetchCCLoanStep2CheckListener(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made while the step-two layout is hidden leave the button untouched, so this
        // listener acts only while step two is on screen.
        if (activity.activityFetchCcLoanBinding.lnrstep2.getVisibility() == View.VISIBLE) {

            if (isChecked) {

                activity.activityFetchCcLoanBinding.btnNext.setBackgroundTintList(ContextCompat.getColorStateList(activity.activityFetchCcLoanBinding.getRoot().getContext(), R.color.tpt_btn_active_color));
                activity.activityFetchCcLoanBinding.btnNext.setEnabled(true);


            } else {

                activity.activityFetchCcLoanBinding.btnNext.setBackgroundTintList(ContextCompat.getColorStateList(activity.activityFetchCcLoanBinding.getRoot().getContext(), R.color.tpt_btn_disable_color));
                activity.activityFetchCcLoanBinding.btnNext.setEnabled(false);

            }
        }
    }
}
