/*
 * Handles the reply to an Aadhaar consent fetch for GetEncryptedAadhaarInfoActivity. It writes
 * results into the activity's public fields and steers the screen by calling back into it. A
 * status "00" reply that carries a consent token, certificate and expiry date fills consentList,
 * consentResponse, rsaKey and validTillDate, then runs parseConsentList; other outcomes end the
 * screen through finishActivity with an error code. The activity's consentGiven flag is shared
 * state that limits the retry on a failed status to one.
 */
package com.melvebex.listeners;

import android.app.Activity;

import com.google.gson.Gson;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AadhaarConsentFetchCallback implements ServiceCallBack {
    public final String consentInput;
    public final GetEncryptedAadhaarInfoActivity activity;
    /**
     * Kept only to be cloned on token expiry, because a Retrofit Call that has already run cannot
     * be enqueued again.
     */
    public final Call originalCall;

    public AadhaarConsentFetchCallback(GetEncryptedAadhaarInfoActivity activity, String str, Call call) {
        this.activity = activity;
        this.consentInput = str;
        this.originalCall = call;
    }

    public final void onResponse(Call call, Response response) {
        try {
            // Hiding the loader first means each branch, the catch included, leaves no spinner;
            // only the retry branch shows it again.
            activity.loader.hideProgress();
            String json = new Gson().toJson(response.body());
            // The parsed object is dropped; building it makes a body that does not serialise to a
            // JSON object throw, and the catch turns that into DB011.
            new JSONObject(json);
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                // With status "00" but no consent token or certificate, the screen finishes with
                // error DB044.
                if (getAadhaarConsentModule.getResult() != null && !getAadhaarConsentModule.getResult().equals("") && getAadhaarConsentModule.getResult().getCustomerConsentToken() != null && !getAadhaarConsentModule.getResult().getCustomerConsentToken().equals("") && getAadhaarConsentModule.getResult().getCertificate() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("")) {
                    if (getAadhaarConsentModule.getResult().getExpiryDate() == null || getAadhaarConsentModule.getResult().getExpiryDate().equals("")) {
                        activity.finishActivity("error", "Consent information not set for given partner", "DB044");
                        return;
                    }
                    // consentList is emptied before parseConsentList runs; the token string must
                    // itself hold a JSON object, or the constructor throws and the screen ends
                    // with DB011.
                    activity.consentList = new ArrayList<>();
                    activity.consentResponse = new JSONObject(getAadhaarConsentModule.getResult().getCustomerConsentToken());
                    activity.rsaKey = getAadhaarConsentModule.getResult().getCertificate();
                    activity.validTillDate = getAadhaarConsentModule.getResult().getExpiryDate();
                    activity.parseConsentList();
                    return;
                }
                activity.finishActivity("error", "Consent information not set for given partner", "DB044");
                return;
            } else if (!activity.consentGiven) {
                // First failure: retry the consent text request once
                activity.consentGiven = true;
                activity.showLoader();
                activity.getAadharConsentText(consentInput);
                return;
            } else {
                // Example: a second failure with status "99" and message M ends the screen with M
                // and code "99".
                activity.finishActivity("error", getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
                return;
            }
        } catch (Exception e) {
            activity.loader.hideProgress();
            e.getMessage();
            // StringBuilder appends a null message as "null", giving "Unknown Error - null".
            activity.finishActivity("error", new StringBuilder().append("Unknown Error - ").append(e.getMessage()).toString(), "DB011");
            return;
        }
    }

    public final void onFailure(Call call, Throwable th) {
        activity.finishActivity("error", "Consent fetch request connection failed", "DB047");
    }

    public final void ontokenexpired(Response response, String message) {
        // Other status codes, and a 401 with any other message, are ignored and leave the screen
        // open.
        if (response.code() != 401) return;
        if (message.equalsIgnoreCase("Token expired")) {
            // Re-enqueue the original request; the screen stays open for its result
            originalCall.clone().enqueue(this);
        }
    }

    public final void onError(String code, String message) {
        // Only message is added to the text; code is not used.
        activity.finishActivity("error", new StringBuilder().append("Consent fetch request connection failed ").append(message).toString(), "DB047");
    }
}
