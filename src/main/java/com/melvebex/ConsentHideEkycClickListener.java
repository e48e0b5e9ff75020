/*
 * Handles a click that hides the consent text, moves the radio selection from CKYC to EKYC, and
 * enables the proceed button with its active tint.
 */
package com.melvebex;

import android.view.View;

public final class ConsentHideEkycClickListener implements View.OnClickListener {

    private final ActivityCKYCAadhaarConsent consent;

    public ConsentHideEkycClickListener(ActivityCKYCAadhaarConsent consent) {
        this.consent = consent;
    }

    @Override
    public void onClick(View v) {
        consent.activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.GONE);
        consent.activityCkycAadhaarConsentBinding.radioButtonCKYC.setChecked(false);
        consent.activityCkycAadhaarConsentBinding.radioButtonEKYC.setChecked(true);
        // No consent flag is consulted, so the button becomes active even if no consent was
        // checked.
        consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources().getColorStateList(R.color.tpt_btn_active_color));
        consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
    }

}
