/*
 * Handles the network reply that GetAadhaarPIDActivity needs before it can build a PID block. A
 * "00" status with a non-empty key and expiry stores both on the activity and then calls
 * generatePid. Every other outcome ends in activity.returnError with a message and a code. The
 * progress loader is hidden on each path except token expiry.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.GetAadhaarPIDActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AadhaarPidServiceCallBack implements ServiceCallBack {
    public final GetAadhaarPIDActivity activity;

    public AadhaarPidServiceCallBack(GetAadhaarPIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response retrofitResponse) {
        try {
            activity.progressLoader.hideProgress();
            var responseJson = new Gson().toJson(retrofitResponse.body());
            // The body is serialised with Gson and parsed back as a JSONObject, and the result is
            // discarded. A null body serialises to the text null, which JSONObject rejects, so
            // that case ends as DB011 in the catch below.
            new JSONObject(responseJson);
            if (((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getApi_status().equals("00")) {
                // A null key or expiry and an empty key or expiry both report DB031. This means
                // generatePid only runs when both values are non-empty.
                if (((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getUidiaKey() != null && ((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getExpiryDate() != null) {
                    if (!((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getUidiaKey().equals("") && !((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getExpiryDate().equals("")) {
                        // Both values must be stored before generatePid is called, because they
                        // are read from the activity's fields rather than passed as arguments.
                        activity.uidaiPublicKey = ((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getUidiaKey();
                        activity.expiryTimestamp = ((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getExpiryDate();
                        activity.generatePid();
                    } else {
                        activity.returnError("Unable to create aadhaar PID block, please try again later", "DB031");
                    }
                } else {
                    activity.returnError("Unable to create aadhaar PID block, please try again later", "DB031");
                }
            } else {
                // For any status other than "00", the server's own message and status code are
                // passed through unchanged.
                activity.returnError(((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getApi_status_message(), ((GetAadhaarConsentModule) retrofitResponse.body()).getResult().getApi_status());
            }
        } catch (Exception e) {
            // Any exception here, including a null result or a null status, is reported as DB011
            // with the exception text after the Unknown Error prefix.
            activity.returnError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            activity.progressLoader.hideProgress();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        activity.returnError(ThrowableMessages.buildMessage(throwable, new StringBuilder("Unknown Error - ")), "DB011");
        activity.progressLoader.hideProgress();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Token expiry is reported as DB011 without a retry and without hiding the progress
        // loader.
        this.activity.returnError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

    @Override
    public final void onError(String code, String message) {
        this.activity.returnError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.progressLoader.hideProgress();
    }
}
