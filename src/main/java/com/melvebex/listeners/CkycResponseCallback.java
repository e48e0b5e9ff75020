/*
 * Routes the reply to the CKYC search request made from ActivityDocumentVerification. The body is
 * cast to GetAadhaarConsentModule, and its api_status picks the path. A status of "00" with CKYC
 * details reports DB051 and launches CKYCDetailsActivity through the activity's resultLauncher. A
 * status of "KYC432" reports DB050 and shows a BottomSheetCKYCError. Anything else, including any
 * exception, network failure or error callback, hides the loader and shows the activity's error
 * sheet. Each status report to the activity's callBack has its own try block, so a failure there
 * does not stop the navigation that follows.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvebex.ActivityDocumentVerification;
import com.melvebex.CKYCDetailsActivity;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CkycResponseCallback implements ServiceCallBack {
    public final ActivityDocumentVerification verification;

    public CkycResponseCallback(ActivityDocumentVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            this.verification.loader.hideProgress();
            String ServiceResponse = new Gson().toJson(response.body());
            Log.d("TAG", "onResponse: CKYC search response received");
            new JSONObject(ServiceResponse);
            GetAadhaarConsentModule responseModule = (GetAadhaarConsentModule) response.body();
            // A null result throws at this point, and the outer catch then shows the error sheet.
            if (responseModule.getResult().getApi_status().equals("00")) {
                if (responseModule.getResult() == null || responseModule.getResult().equals("")) {
                    this.verification.showErrorSheet();
                } else if (responseModule.getResult().getCkycDetails() != null) {

                    try {
                        this.verification.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB051", "CKYC Search Successful");
                    } catch (Exception e) {
                        // status callback failures are ignored
                    }

                    try {
                        Log.d("TAG", "ckycDetails: " + responseModule.getResult().getCkycDetails());
                        // The new screen receives the five string extras this activity was started
                        // with, copied unchanged, plus the CKYC details under "data". An extra
                        // that is missing is copied as null.
                        Intent EKYCActivityIntent = new Intent(this.verification.activity, CKYCDetailsActivity.class);
                        EKYCActivityIntent.putExtra("encryptionkey", this.verification.getIntent().getStringExtra("encryptionkey"));
                        EKYCActivityIntent.putExtra("key", this.verification.getIntent().getStringExtra("key"));
                        EKYCActivityIntent.putExtra("instrumentToken", this.verification.getIntent().getStringExtra("instrumentToken"));
                        EKYCActivityIntent.putExtra("mobileNumber", this.verification.getIntent().getStringExtra("mobileNumber"));
                        EKYCActivityIntent.putExtra("PartnerReferenceNumber", this.verification.getIntent().getStringExtra("PartnerReferenceNumber"));
                        EKYCActivityIntent.putExtra("data", responseModule.getResult().getCkycDetails());

                        // Because the activity is launched for a result, its outcome comes back
                        // through the activity's resultLauncher callback and not to this method.
                        this.verification.resultLauncher.launch(EKYCActivityIntent);

                    } catch (Exception e) {
                        this.verification.loader.hideProgress();
                        this.verification.showErrorSheet();
                    }
                } else {
                    this.verification.showErrorSheet();
                }
            } else if (responseModule.getResult().getApi_status().equals("KYC432")) {
                try {
                    this.verification.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB050", "POA Based CKYC Search Fail");
                } catch (Exception e) {
                    // status callback failures are ignored
                }

                try {
                    this.verification.bottomSheet = new BottomSheetCKYCError(this.verification.activity, true, "KYC432");
                    // Only the "callback" string from the sheet does anything. It reports DB048,
                    // then finishes this activity with RESULT_OK and an empty intent, so the
                    // caller gets a success result that carries no data.
                    this.verification.bottomSheet.setListener(s -> {
                        if (s.equals("callback")) {

                            try {
                                this.verification.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB048", "EKYC Based Onboarding Initiated");
                            } catch (Exception e) {
                                // status callback failures are ignored
                            }

                            Intent returnIntent = new Intent();
                            this.verification.setResult(Activity.RESULT_OK, returnIntent);
                            this.verification.finish();
                        }
                    });
                    // The cast requires the activity to be an AppCompatActivity. Otherwise the
                    // ClassCastException is caught below and the error sheet is shown.
                    this.verification.bottomSheet.show(((AppCompatActivity) this.verification.activity).getSupportFragmentManager(), "addBottomDialogFragment");

                } catch (Exception e) {
                    this.verification.loader.hideProgress();
                    this.verification.showErrorSheet();
                }

            } else {
                this.verification.showErrorSheet();
            }
        } catch (Exception ex) {
            this.verification.loader.hideProgress();
            this.verification.showErrorSheet();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network failures and error callbacks both end in the generic error sheet, and neither
        // message nor code is passed on.
        this.verification.loader.hideProgress();
        this.verification.showErrorSheet();
    }

    @Override
    public void ontokenexpired(Response responses, String message) {
        // Only a 401 whose message is "Token expired", in any letter case, is handled. Any other
        // combination does nothing and leaves the loader untouched.
        if (responses.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            this.verification.loader.hideProgress();
            this.verification.showErrorSheet();
        }
    }

    @Override
    public void onError(String code, String message) {
        this.verification.loader.hideProgress();
        this.verification.showErrorSheet();
    }
}
