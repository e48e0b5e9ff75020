/*
 * Handles a click that shows the consent text, selects the CKYC radio button instead of EKYC, and
 * sets the proceed button from the activity's ckycConsentChecked flag.
 */
package com.melvebex;

import android.view.View;

public final class ConsentShowCkycClickListener implements View.OnClickListener {

    private final ActivityCKYCAadhaarConsent consent;

    public ConsentShowCkycClickListener(ActivityCKYCAadhaarConsent consent) {
        this.consent = consent;
    }

    @Override
    public void onClick(View v) {
        consent.activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.VISIBLE);
        consent.activityCkycAadhaarConsentBinding.radioButtonEKYC.setChecked(false);
        consent.activityCkycAadhaarConsentBinding.radioButtonCKYC.setChecked(true);
        // ckycConsentChecked must already be current when this runs; true enables the button with
        // the active tint, and false disables it with the disabled tint.
        if(consent.ckycConsentChecked){
            consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources()
                    .getColorStateList(R.color.tpt_btn_active_color));
            consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
        }else {
            consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources()
                    .getColorStateList(R.color.tpt_btn_disable_color));
            consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
        }
    }

}
