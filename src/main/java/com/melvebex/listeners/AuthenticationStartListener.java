/*
 * Starts MPIN authentication from the service-request screen once the form is ready. The tap is
 * ignored unless checkboxAll is ticked, a source of fund other than the "Select" placeholder is
 * chosen, and no sheet is already showing. It then copies the launching intent's extras into an
 * argument bundle, fixes the mode and purpose, and shows an authentication bottom sheet wired to
 * the activity.
 */
package com.melvebex.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.CreateSrActivity;
import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationStartListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public AuthenticationStartListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // isBottomSheetShowing is set true below and never cleared here, so later taps do nothing
        // until the flag is reset to false.
        if (activity.activityCreateSrBinding.checkboxAll.isChecked() && !activity.sourceOfFund.equals("Select") && !activity.isBottomSheetShowing) {
            Bundle bundle = new Bundle();
            bundle.putString("authenticationPurpose", activity.getIntent().getStringExtra("authenticationPurpose"));
            bundle.putString("key", activity.getIntent().getStringExtra("key"));
            bundle.putString("encryptionkey", activity.getIntent().getStringExtra("encryptionkey"));
            bundle.putString("PartnerReferenceNumber", activity.getIntent().getStringExtra("PartnerReferenceNumber"));
            bundle.putString("mobileNumber", activity.getIntent().getStringExtra("mobileNumber"));
            bundle.putString("deviceToken", activity.getIntent().getStringExtra("deviceToken"));
            bundle.putString("customerId", activity.getIntent().getStringExtra("customerId"));
            bundle.putString("accountKey", activity.getIntent().getStringExtra("accountKey"));
            bundle.putString("authenticationMode", "MPIN");
            // putString replaces the authenticationPurpose copied from the intent above, so the
            // sheet always receives CREATE_LRS.
            bundle.putString("authenticationPurpose", "CREATE_LRS");
            BottomSheetAuthentication authenticationFragment = new BottomSheetAuthentication(activity.activityContext, activity, activity, true);
            authenticationFragment.setArguments(bundle);
            // The cast requires activityContext to be an AppCompatActivity, otherwise a
            // ClassCastException is thrown before the flag is set.
            authenticationFragment.show(((AppCompatActivity) activity.activityContext).getSupportFragmentManager(), "addBottomDialogFragment");
            activity.isBottomSheetShowing = true;
        }
    }
}
