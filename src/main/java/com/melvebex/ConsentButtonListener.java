/*
 * Handles taps on the proceed button of a two-stage consent screen by reading and changing the
 * activity's binding views and flags directly. While the method-selection panel is visible, a tap
 * either switches to the Aadhaar consent panel or, for the CKYC choice, asks the activity for CKYC
 * details. Once the Aadhaar panel is showing, a tap checks the entered number and passes control
 * to the activity's input validation.
 */
package com.melvebex;

import android.view.View;
import android.widget.Toast;

import com.melvebex.Modules.CustomerConsentList;

public final class ConsentButtonListener implements View.OnClickListener {
    public final ActivityCKYCAadhaarConsent consentActivity;

    public ConsentButtonListener(ActivityCKYCAadhaarConsent consentActivity) {
        this.consentActivity = consentActivity;
    }



    @Override
    public final void onClick(View view) {
        if (consentActivity.activityCkycAadhaarConsentBinding.lnrSelectMethod.getVisibility() == View.VISIBLE) {
            // A selectedConsentIndex of -1 means no consent row is selected; otherwise the
            // previously selected row is unticked before the panel changes, and the size check
            // keeps get() off an empty list.
            if(this.consentActivity.selectedConsentIndex!= -1 && this.consentActivity.ckycConsentList.size()>0) {
                ((CustomerConsentList) this.consentActivity.ckycConsentList.get(this.consentActivity.selectedConsentIndex)).setIschecked(false);
            }

            boolean ckycSelected = consentActivity.activityCkycAadhaarConsentBinding.radioButtonCKYC.isChecked();
            // On the Aadhaar path the panels are swapped and the adapters refreshed, then proceed
            // is greyed and disabled so the consents now shown must be ticked again.
            if (!ckycSelected) {
                this.consentActivity.activityCkycAadhaarConsentBinding.lnrAadharConsent.setVisibility(View.VISIBLE);
                this.consentActivity.activityCkycAadhaarConsentBinding.lnrSelectMethod.setVisibility(View.GONE);
                consentActivity.activityCkycAadhaarConsentBinding.txtHeaderText.setText(R.string.aadhaar_ekyc);

                this.consentActivity.refreshConsentAdapters();
                this.consentActivity.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consentActivity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                this.consentActivity.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
            }else{
                // When the CKYC option is chosen but its consent flag is unset, the tap does
                // nothing.
                if(this.consentActivity.ckycConsentChecked) {
                    this.consentActivity.getCKYCDetails();
                }
            }

        } else {
            if (this.consentActivity.allConsentsChecked) {
                // Only a trimmed length of exactly 14 or 19 passes; a 13-character entry shows the
                // toast and nothing else happens.
                if (this.consentActivity.activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().length() != 14 && this.consentActivity.activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().length() != 19) {
                    Toast.makeText(this.consentActivity.context, this.consentActivity.getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
                } else if (!this.consentActivity.getIntent().hasExtra("purpose")) {
                    this.consentActivity.validateInputs();
                } else if (!this.consentActivity.getIntent().getStringExtra("purpose").equals("") && this.consentActivity.getIntent().getStringExtra("purpose").equals("ON_BOARDING")) {
                    this.consentActivity.validateInputs();
                }
            }

        }
    }
}
