/*
 * When clicked, switches CreateSrActivity's screen to the Confirm Remittance step by changing
 * visibility on the activity's binding views.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class ConfirmRemittanceClickListener implements View.OnClickListener {
    public final CreateSrActivity createSrActivity;

    public ConfirmRemittanceClickListener(CreateSrActivity createSrActivity) {
        this.createSrActivity = createSrActivity;
    }

    @Override
    public void onClick(View view) {
        // Hides lnrA2View and steps 1 to 3 and shows step 4, along with lnrSteps, lnrNo and the
        // Next button. btnOk and imgback are hidden, so the back image is not offered on this
        // step.
        this.createSrActivity.activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
        this.createSrActivity.activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
        this.createSrActivity.activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
        this.createSrActivity.activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
        this.createSrActivity.activityCreateSrBinding.btnOk.setVisibility(View.GONE);
        this.createSrActivity.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
        this.createSrActivity.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
        this.createSrActivity.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
        this.createSrActivity.activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
        this.createSrActivity.activityCreateSrBinding.txtheader.setText("Confirm Remittance");
        this.createSrActivity.activityCreateSrBinding.imgback.setVisibility(View.GONE);
    }
}
