/*
 * Starts the flow named by the intent's "purpose" extra once all consents are checked and the
 * trimmed Aadhaar field is 14 or 19 characters long. Any other length gets a toast asking for a
 * valid number.
 */
package com.melvebex;

import android.view.View;
import android.widget.Toast;

import com.melvebex.listeners.IntentExtraUtils;

public final class SubmitClickListener implements View.OnClickListener {

    public final GetEncryptedAadhaarInfoActivity activity;

    public SubmitClickListener(final GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without allConsentChecked the click does nothing and shows no message.
        if (activity.allConsentChecked) {
            // Only the length is checked here, not whether the number is a valid Aadhaar or VID.
            if (activity.aadhaarEditText.getText().toString().trim().length() == 14 || activity.aadhaarEditText.getText().toString().trim().length() == 19) {
                // With no purpose extra at all, the default flow is onboarding.
                if (!activity.getIntent().hasExtra("purpose")) {
                    activity.processOnBoarding();
                } else {
                    if (IntentExtraUtils.matchesIntentExtra(activity, "purpose", "")) {
                        // An empty purpose does nothing
                    } else if (IntentExtraUtils.matchesIntentExtra(activity, "purpose", "ON_BOARDING")) {
                        activity.processOnBoarding();
                    } else if (IntentExtraUtils.matchesIntentExtra(activity, "purpose", "SET_MPIN")) {
                        activity.processSetMpin();
                    } else if (IntentExtraUtils.matchesIntentExtra(activity, "purpose", "MS_ON_BOARDING")) {
                        activity.processMsOnBoarding();
                    } else if (IntentExtraUtils.matchesIntentExtra(activity, "purpose", "SELLER_ON_BOARDING")) {
                        activity.processSellerOnBoarding();
                    } else if (IntentExtraUtils.matchesIntentExtra(activity, "purpose", "RE_ONBOARDING")) {
                        // A purpose that matches none of these values falls through with no
                        // action.
                        activity.processReOnBoarding();
                    }
                }
            } else {
                Toast.makeText(activity.context, activity.getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
