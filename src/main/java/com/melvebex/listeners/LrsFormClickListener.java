/*
 * Switches the service-request screen to its LRS form view. The A2 section, the OK button and the
 * back image are shown, the steps, lnrNo section and Next button are hidden, and the header is
 * retitled "LRS Form".
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class LrsFormClickListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public LrsFormClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.activityCreateSrBinding.lnrA2View.setVisibility(View.VISIBLE);
        activity.activityCreateSrBinding.lnrSteps.setVisibility(View.GONE);
        activity.activityCreateSrBinding.lnrNo.setVisibility(View.GONE);
        activity.activityCreateSrBinding.btnNext.setVisibility(View.GONE);
        activity.activityCreateSrBinding.btnOk.setVisibility(View.VISIBLE);
        activity.activityCreateSrBinding.txtheader.setText("LRS Form");
        activity.activityCreateSrBinding.imgback.setVisibility(View.VISIBLE);
    }
}
