/*
 * Handles a click that hides the consent text and unchecks the CKYC radio button, then tints and
 * enables the proceed button.
 */
package com.melvebex;

import android.view.View;

public final class ConsentHideCkycClickListener implements View.OnClickListener {

    private final ActivityCKYCAadhaarConsent consent;

    public ConsentHideCkycClickListener(ActivityCKYCAadhaarConsent consent) {
        this.consent = consent;
    }

    @Override
    public void onClick(View v) {
        consent.activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.GONE);
        consent.activityCkycAadhaarConsentBinding.radioButtonCKYC.setChecked(false);
        // No consent flag is consulted here, unlike the show listeners, which depend on
        // ckycConsentChecked.
        consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources().getColorStateList(R.color.tpt_btn_active_color));
        consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
    }

}
