/*
 * Processes the consent fetch reply for GetEncryptedAadhaarInfoActivity. It stores the consent
 * token as JSON, the certificate as rsaKey and the expiry as validTillDate on the activity, then
 * asks it to parseConsentList. Only status "00" with token, certificate and expiry all non-empty
 * reaches that step; a missing piece ends the screen with DB044. A different status first sets the
 * activity's consentGiven flag and asks getAadharConsentTextNew for the consent text again; once
 * the flag is set, the next failed status closes the screen with the server's message and code.
 */
package com.melvebex.listeners;


import com.google.gson.Gson;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AadhaarConsentFetchNewCallback implements ServiceCallBack {
    public final String consentInput;
    public final GetEncryptedAadhaarInfoActivity activity;
    /**
     * Cloned and re-enqueued with this same callback when a 401 reports an expired token, so the
     * repeated reply goes through the same checks.
     */
    public final Call originalCall;

    public AadhaarConsentFetchNewCallback(GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity, String str, Call call) {
        activity = getEncryptedAadhaarInfoActivity;
        consentInput = str;
        originalCall = call;
    }

    public final void onResponse(Call call, Response response) {
        try {
            // Runs before any parsing so that both the normal branches and the catch leave the
            // loader hidden.
            activity.loader.hideProgress();
            String json = new Gson().toJson(response.body());
            // The result is unused; the constructor only serves to reject a body whose JSON form
            // is not an object, by throwing into the catch.
            new JSONObject(json);
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                // Status "00" with no consent token or certificate finishes the screen with DB044
                // without parsing any consents.
                if (getAadhaarConsentModule.getResult() != null && !getAadhaarConsentModule.getResult().equals("") && getAadhaarConsentModule.getResult().getCustomerConsentToken() != null && !getAadhaarConsentModule.getResult().getCustomerConsentToken().equals("") && getAadhaarConsentModule.getResult().getCertificate() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("")) {
                    if (getAadhaarConsentModule.getResult().getExpiryDate() == null || getAadhaarConsentModule.getResult().getExpiryDate().equals("")) {
                        activity.finishActivity("error", "Consent information not set for given partner", "DB044");
                        return;
                    }
                    // A token string that is not a JSON object makes the constructor throw, ending
                    // the screen with DB011 after consentList was already reset.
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
                // The loader was hidden on entry, so it is shown again for the repeated request.
                activity.showLoader();
                activity.getAadharConsentTextNew(consentInput);
                return;
            } else {
                activity.finishActivity("error", getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
                return;
            }
        } catch (Exception e) {
            activity.loader.hideProgress();
            e.getMessage();
            // A null exception message still yields a text, "Unknown Error - null".
            activity.finishActivity("error", new StringBuilder().append("Unknown Error - ").append(e.getMessage()).toString(), "DB011");
            return;
        }
    }

    public final void onFailure(Call call, Throwable th) {
        activity.finishActivity("error", "Consent fetch request connection failed", "DB047");
    }

    public final void ontokenexpired(Response response, String message) {
        if (response.code() != 401) return;
        if (message.equalsIgnoreCase("Token expired")) {
            // Re-enqueue the original request; the screen stays open for its result
            originalCall.clone().enqueue(this);
        }
    }

    public final void onError(String code, String message) {
        // code is ignored; only message is appended.
        activity.finishActivity("error", new StringBuilder().append("Consent fetch request connection failed ").append(message).toString(), "DB047");
    }
}
