/*
 * Handles the consent-fetch reply for GetCrossSellConsentActivity. It hides the loader, then
 * either stores the parsed consent token and three reference values on the activity and calls
 * showConsents, or ends the activity through finishActivity with a message and code. A non-"00"
 * status passes the server's message and code. Missing values give DB044, an exception gives
 * DB011, and connection failures and errors give DB047. A 401 reply with "Token expired" simply
 * finishes the activity.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.GetCrossSellConsentActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentFetchCallback implements ServiceCallBack {
    public final GetCrossSellConsentActivity activity;

    public ConsentFetchCallback(GetCrossSellConsentActivity getCrossSellConsentActivity) {
        this.activity = getCrossSellConsentActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The loader is hidden before any parsing, so each later branch starts with it gone;
            // the catch hides it again in case a throw came from here.
            this.activity.customLoader.hideProgress();
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            // getResult() is dereferenced here, so a null result or null status throws and ends in
            // the catch with DB011.
            if (!getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                this.activity.finishActivity("error", getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
            } else if (getAadhaarConsentModule.getResult() != null && !getAadhaarConsentModule.getResult().equals("")) {
                // All five values must be non-null and non-empty; any gap ends the activity with
                // DB044 instead of showing consents.
                if (getAadhaarConsentModule.getResult().getCustomerConsentToken() != null && !getAadhaarConsentModule.getResult().getCustomerConsentToken().equals("") && getAadhaarConsentModule.getResult().getKey() != null && !getAadhaarConsentModule.getResult().getKey().equals("") && getAadhaarConsentModule.getResult().getRandom() != null && !getAadhaarConsentModule.getResult().getRandom().equals("") && getAadhaarConsentModule.getResult().getDecRefNumber() != null && !getAadhaarConsentModule.getResult().getDecRefNumber().equals("") && getAadhaarConsentModule.getResult().getExpiryDate() != null && !getAadhaarConsentModule.getResult().getExpiryDate().equals("")) {
                    // A fresh list replaces any consents held from an earlier response.
                    this.activity.customerConsents = new ArrayList<>();
                    // The token must parse as a JSON object. If it does not, the JSONException
                    // leads to DB011, after customerConsents has already been reset.
                    this.activity.consentResponse = new JSONObject(getAadhaarConsentModule.getResult().getCustomerConsentToken());
                    getAadhaarConsentModule.getResult().getExpiryDate();
                    this.activity.pendingMessage = getAadhaarConsentModule.getResult().getKey();
                    this.activity.pendingType = getAadhaarConsentModule.getResult().getRandom();
                    this.activity.pendingStatusCode = getAadhaarConsentModule.getResult().getDecRefNumber();
                    // Called last, after consentResponse and the three pending fields hold this
                    // response's values.
                    GetCrossSellConsentActivity.showConsents(this.activity);
                } else {
                    this.activity.finishActivity("error", "Consent information not set for given partner", "DB044");
                }
            }
        } catch (Exception e) {
            this.activity.customLoader.hideProgress();
            e.getMessage();
            // The message reads "Unknown Error - " followed by the exception's message, which
            // prints as null when the exception has none.
            this.activity.finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Uses the same DB047 code as onError, without any detail from the throwable.
        this.activity.finishActivity("error", "Consent fetch request connection failed", "DB047");
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        // Any other response code or message is ignored and the activity stays open.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            this.activity.finish();
        }
    }

    @Override
    public void onError(String code, String message) {
        // The error message is appended after the fixed text, so the code argument appears nowhere
        // in the result.
        this.activity.finishActivity("error", "Consent fetch request connection failed " + message, "DB047");
    }
}
