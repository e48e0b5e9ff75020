/*
 * Handles the server's reply to the consent-text request and fills the consent activity's shared
 * state from it: fresh consent lists, the parsed consent JSON, the certificate as publicKey, the
 * request type as pendingData and, for non-ETB customers, the PAN. The success path walks nested
 * checks on the result fields, and any missing field ends the activity with DB011. It then picks
 * which panel and header to show before calling setConsentData. A status other than "00" triggers
 * one refetch, guarded by the activity's showingError flag, and a second one ends the activity
 * with the server's own message. Connection failures and errors end it with DB047.
 */
package com.melvebex;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.melvebex.Modules.GetAadhaarConsentModule;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentFetchCallback implements ServiceCallBack {
    public final Call call;
    public final ActivityCKYCAadhaarConsent consentActivity;

    public ConsentFetchCallback(ActivityCKYCAadhaarConsent consentActivity, Call call) {
        this.consentActivity = consentActivity;
        this.call = call;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            this.consentActivity.loader.hideProgress();
            Gson gson = new Gson();
            // The body is turned back into JSON only so the next line can parse it. The parsed
            // object is discarded, but a body that is not a JSON object throws and lands in the
            // catch below.
            String jsonString = gson.toJson(response.body());
            Log.d("TAG", "onResponse: received");
            GetAadhaarConsentModule moduleResponse;
            new JSONObject(jsonString);
            // Only an api status of "00" takes the success path. Each nested check below needs its
            // field non-null and non-empty; the first one that fails ends the activity with DB011.
            if ((moduleResponse = (GetAadhaarConsentModule) response.body()).getResult().getApi_status().equals("00")) {
                if (moduleResponse.getResult() != null && !moduleResponse.getResult().equals("")) {
                    if (moduleResponse.getResult().getConsentText() != null &&
                            !moduleResponse.getResult().getConsentText().equals("")) {
                        if (moduleResponse.getResult().getCertificate() != null &&
                                !moduleResponse.getResult().getCertificate().equals("")) {
                            if (moduleResponse.getResult().getCustomerType() != null &&
                                    !moduleResponse.getResult().getCustomerType().equals("")) {
                                // New lists replace any from an earlier fetch, so rows from a
                                // previous response are not kept.
                                this.consentActivity.consentList = new ArrayList();
                                this.consentActivity.ckycConsentList = new ArrayList();
                                // The consent text is itself a JSON string; if it does not parse,
                                // the catch ends the activity.
                                this.consentActivity.responseJson = new JSONObject(moduleResponse.getResult().getConsentText());
                                this.consentActivity.publicKey = moduleResponse.getResult().getCertificate();
                                if (moduleResponse.getResult().getCkycRequestType() != null && !moduleResponse.getResult().getCkycRequestType().equals("")) {
                                    // When the request type is missing or empty, pendingData keeps
                                    // whatever value the activity already held.
                                    this.consentActivity.pendingData = moduleResponse.getResult().getCkycRequestType();
                                }
                                // The Aadhaar panel opens directly unless pendingData is
                                // CKYC_FIRST and the customer is not ETB. For example, CKYC_FIRST
                                // with NTB shows method selection, while CKYC_FIRST with ETB shows
                                // the Aadhaar panel with lnrWebView1 hidden.
                                if (!consentActivity.pendingData.equals("CKYC_FIRST") || moduleResponse.getResult().getCustomerType().equals("ETB")) {
                                    if(moduleResponse.getResult().getCustomerType().equals("ETB")){
                                        consentActivity.activityCkycAadhaarConsentBinding.lnrWebView1.setVisibility(View.GONE);
                                    }else{
                                        consentActivity.activityCkycAadhaarConsentBinding.lnrWebView1.setVisibility(View.VISIBLE);
                                    }
                                    consentActivity.activityCkycAadhaarConsentBinding.txtHeaderText.setText(R.string.aadhaar_ekyc);
                                    consentActivity.activityCkycAadhaarConsentBinding.lnrAadharConsent.setVisibility(View.VISIBLE);
                                } else {
                                    this.consentActivity.activityCkycAadhaarConsentBinding.lnrSelectMethod.setVisibility(View.VISIBLE);
                                    this.consentActivity.activityCkycAadhaarConsentBinding.txtHeaderText.setText(R.string.customer_kyc);
                                }
                                 // ETB customers go on without a PAN. Any other type needs a
                                 // non-empty PAN, which is stored before setConsentData; otherwise
                                 // the activity ends with DB011.
                                 if (moduleResponse.getResult().getCustomerType().equals("ETB")) {
                                    this.consentActivity.setConsentData();
                                } else if (moduleResponse.getResult().getPan() != null && !moduleResponse.getResult().getPan().equals("")){
                                    this.consentActivity.panNumber = moduleResponse.getResult().getPan();
                                     this.consentActivity.setConsentData();
                                 }else {
                                     this.consentActivity.finishActivity("error", "Unknown Error - Unable to process request, please try again after some time", "DB011");
                                 }
                            } else {
                                this.consentActivity.finishActivity("error", "Unknown Error - Unable to process request, please try again after some time", "DB011");
                            }
                        } else {
                            this.consentActivity.finishActivity("error", "Unknown Error - Unable to process request, please try again after some time", "DB011");
                        }
                    } else {
                        this.consentActivity.finishActivity("error", "Unknown Error - Unable to process request, please try again after some time", "DB011");
                    }
                } else {
                    this.consentActivity.finishActivity("error", "Unknown Error - Unable to process request, please try again after some time", "DB011");
                }
            } else {
                // The first non-"00" reply sets showingError, shows the loader and requests the
                // consent text again. A later one finishes with the server's message, using its
                // status as the error code.
                if (!this.consentActivity.showingError) {
                    this.consentActivity.showingError = true;
                    this.consentActivity.showLoader();
                    this.consentActivity.getAadharConsentTextNew();
                } else
                    this.consentActivity.finishActivity("error", moduleResponse.getResult().getApi_status_message(), moduleResponse.getResult().getApi_status());
            }
        } catch (Exception e) {
            // Any exception in handling, including JSON parse failures, hides the loader and ends
            // the activity with DB011 and the exception message.
            this.consentActivity.loader.hideProgress();
            e.getMessage();
            this.consentActivity.finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A transport failure ends the activity with DB047 without retrying.
        this.consentActivity.finishActivity("error", "Consent fetch request connection failed", "DB047");
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Retries only on a 401 whose message is "Token expired" in any case. The clone is
        // needed because a Retrofit call can be executed only once. The activity stays open for
        // its result.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            Call clonedCall = this.call.clone();
            clonedCall.enqueue(this);
        }
    }


    @Override
    public final void onError(String code, String message) {
        // The error message from the callback is appended to the fixed text, and the code is
        // DB047.
        this.consentActivity.finishActivity("error", "Consent fetch request connection failed " + message, "DB047");
    }
}
