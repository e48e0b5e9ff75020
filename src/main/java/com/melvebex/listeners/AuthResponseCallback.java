/*
 * Handles the reply to the request that BottomSheetAuthentication makes for a key and a random
 * value. A success-shaped reply passes both values, along with the sheet, to
 * BottomSheetAuthentication.decryptMetadataResponse. Every other outcome calls the sheet's
 * sendFailure with a message and a code, which is DB011 unless the server sent its own status. The
 * progress loader is hidden at the start of onResponse and on every failure path except token
 * expiry.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AuthResponseCallback implements ServiceCallBack {
    public final BottomSheetAuthentication authentication;

    public AuthResponseCallback(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            this.authentication.progressLoader.hideProgress();
            String ServiceResponse = new Gson().toJson(response.body());
            // This parse is only a check. If the body's Gson form is not a JSON object, JSONObject
            // throws and the catch reports DB011. A null body serializes as "null", so it also
            // ends up there.
            new JSONObject(ServiceResponse);
            GetAadhaarConsentModule responseModule = (GetAadhaarConsentModule) response.body();
            // A null result or an api_status of "00" enters the success branch. Any other status
            // is reported with the server's own message, and its status is used as the code.
            if (responseModule.getResult() == null || responseModule.getResult().getApi_status().equals("00")) {
                if (responseModule.getResult() == null || responseModule.getResult().equals("")) {
                    this.authentication.sendFailure("UnKnown Error - Unable to process, please try again later", "DB011");
                } else if (responseModule.getResult().getKey() != null && !responseModule.getResult().getKey().equals("")) {
                    String key = responseModule.getResult().getKey();
                    String random = responseModule.getResult().getRandom();
                    BottomSheetAuthentication.decryptMetadataResponse(authentication, key, random);
                } else {
                    this.authentication.sendFailure("UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                this.authentication.sendFailure(responseModule.getResult().getApi_status_message(), responseModule.getResult().getApi_status());
            }
        } catch (Exception exception) {
            int i = BottomSheetAuthentication.requestCode;
            // Any exception thrown above ends here as DB011 with the exception message appended.
            // That includes a null body or a failed cast to GetAadhaarConsentModule.
            this.authentication.sendFailure("Unknown Error - " + exception.getMessage(), "DB011");
            this.authentication.progressLoader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        int i = BottomSheetAuthentication.requestCode;
        // String concatenation turns a null throwable message into "Unknown Error - null".
        this.authentication.sendFailure("Unknown Error - " + t.getMessage(), "DB011");
        this.authentication.progressLoader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response responses, String message) {
        int i = BottomSheetAuthentication.requestCode;
        this.authentication.sendFailure("Unknown Error - " + message, "DB011");
    }

    @Override
    public void onError(String code, String message) {
        int i = BottomSheetAuthentication.requestCode;
        this.authentication.sendFailure("Unknown Error - " + message, "DB011");
        this.authentication.progressLoader.hideProgress();
    }
}
