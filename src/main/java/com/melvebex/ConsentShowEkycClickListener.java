/*
 * Handles a click that shows the consent text and unchecks the EKYC radio button, then sets the
 * proceed button from ckycConsentChecked.
 */
package com.melvebex;

import android.view.View;

public final class ConsentShowEkycClickListener implements View.OnClickListener {

    private final ActivityCKYCAadhaarConsent consent;

    public ConsentShowEkycClickListener(ActivityCKYCAadhaarConsent consent) {
        this.consent = consent;
    }

    @Override
    public void onClick(View v) {
        consent.activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.VISIBLE);
        // Only EKYC is unchecked here; the CKYC radio button keeps whatever state it had.
        consent.activityCkycAadhaarConsentBinding.radioButtonEKYC.setChecked(false);
        // Follows the same flag as the CKYC show listener: active and enabled when true, disabled
        // otherwise.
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
