/*
 * Handles the response of a CKYC request made from CKYCDetailsActivity and moves the customer
 * through OTP verification to address selection. On status "00" it reports that the CKYC OTP was
 * generated, then builds a BottomSheetCKYCVerification from the activity's launch Intent extras
 * and shows it. The sheet's callback either reports an OTP failure and shows a CKYC error sheet,
 * or reports address selection and launches ActivityAddressSelection through the activity's
 * resultLauncher. Call failure, token expiry and errors each hide the loader and show the
 * activity's error sheet. Every progress report to callBack is wrapped, so an exception there is
 * swallowed and the flow continues.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvebex.ActivityAddressSelection;
import com.melvebex.CKYCDetailsActivity;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.Fragment.BottomSheetCKYCVerification;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CkycDetailsCallback implements ServiceCallBack {
    public final CKYCDetailsActivity activity;

    public CkycDetailsCallback(CKYCDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            activity.loader.hideProgress();
            // Re-serialises the parsed body with Gson so it can be checked as JSON.
            String jsonResponse = new Gson().toJson(response.body());
            Log.d("TAG", "onResponse received");
            // throws when the body is not valid JSON
            new JSONObject(jsonResponse);
            // The cast assumes a GetAadhaarConsentModule body; a different type throws, and the
            // outer catch then shows the error sheet.
            GetAadhaarConsentModule mobileModule = (GetAadhaarConsentModule) response.body();
            if (mobileModule.getResult().getApi_status().equals("00")) {
                if (mobileModule.getResult() != null && !mobileModule.getResult().equals("")) {
                    try {
                        activity.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB054", "CKYC OTP Generated Successfully");
                    } catch (Exception ignored) {
                    }
                    // The sheet is kept in the activity's verificationSheet field. Its five string
                    // arguments are read from the Intent that started the activity, so each one is
                    // null if the caller did not supply that extra.
                    activity.verificationSheet = new BottomSheetCKYCVerification(activity.activity,
                            activity.getIntent().getStringExtra("PartnerReferenceNumber"),
                            activity.getIntent().getStringExtra("mobileNumber"),
                            activity.getIntent().getStringExtra("instrumentToken"),
                            activity.getIntent().getStringExtra("encryptionkey"),
                            activity.getIntent().getStringExtra("key"));
                    activity.verificationSheet.setCallback((correspondingAddress, permanentAddress) -> {
                        // The sheet signals failure by passing the literal "Fail" as the
                        // corresponding address; any other value is treated as a real address and
                        // forwarded.
                        if (correspondingAddress.equals("Fail")) {
                            try {
                                activity.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB056", "CKYC OTP Validation Fail");
                            } catch (Exception ignored) {
                            }
                            activity.errorSheet = new BottomSheetCKYCError(activity.activity, true, "KYC432");
                            // The EKYC fallback is reported for every action this sheet sends, but
                            // only the "callback" action sets RESULT_OK and finishes the activity.
                            activity.errorSheet.setListener(action -> {
                                try {
                                    activity.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB048", "EKYC Based Onboarding Initiated");
                                } catch (Exception ignored) {
                                }
                                if (action.equals("callback")) {

                                    Intent intent = new Intent();
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            });
                            activity.errorSheet.show(((AppCompatActivity) activity.activity).getSupportFragmentManager(), "addBottomDialogFragment");
                        } else {
                            //redirect to address screen
                            try {
                                activity.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB057", "Customer Address Selection in Process");
                            } catch (Exception ignored) {
                            }
                            // Passes on the same five credentials this activity was started with,
                            // plus the two CKYC addresses returned by the verification sheet.
                            Intent intent = new Intent(activity.activity, ActivityAddressSelection.class);
                            intent.putExtra("encryptionkey", activity.getIntent().getStringExtra("encryptionkey"));
                            intent.putExtra("key", activity.getIntent().getStringExtra("key"));
                            intent.putExtra("instrumentToken", activity.getIntent().getStringExtra("instrumentToken"));
                            intent.putExtra("mobileNumber", activity.getIntent().getStringExtra("mobileNumber"));
                            intent.putExtra("PartnerReferenceNumber", activity.getIntent().getStringExtra("PartnerReferenceNumber"));
                            intent.putExtra("ckycCorrespondingAddress", correspondingAddress);
                            intent.putExtra("ckycPermanentAddress", permanentAddress);
                            // Launching through resultLauncher means the address screen's result
                            // goes to the handler the activity registered, not to a plain
                            // startActivity.
                            activity.resultLauncher.launch(intent);

                        }
                    });
                    activity.verificationSheet.show(((AppCompatActivity) activity.activity).getSupportFragmentManager(), "addBottomDialogFragment");
                } else {
                    activity.showErrorSheet();
                }
            } else {
                activity.showErrorSheet();
            }
        } catch (Exception e) {
            activity.loader.hideProgress();
            activity.showErrorSheet();
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.loader.hideProgress();
        activity.showErrorSheet();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Token expiry is handled like any other failure: neither the response code nor the
        // message is checked here.
        activity.loader.hideProgress();
        activity.showErrorSheet();


    }

    @Override
    public final void onError(String code, String message) {
        activity.loader.hideProgress();
        activity.showErrorSheet();
    }
}
