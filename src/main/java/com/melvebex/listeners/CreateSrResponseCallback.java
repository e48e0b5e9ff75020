/*
 * Handles the reply to the request that CreateSrActivity makes for a key and a random value. A
 * success-shaped reply stores both values on the activity as symmetricKey and randomIV, then hands
 * them to CreateSrActivity.parseDecryptedMetadata together with the activity's yppMetadata. Every
 * other outcome ends the activity through finishWithError with a message and a code, which is
 * DB011 unless the server sent its own status. The progress loader is hidden at the start of
 * onResponse and on each failure path.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CreateSrResponseCallback implements ServiceCallBack {
    public final CreateSrActivity activity;

    public CreateSrResponseCallback(CreateSrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            this.activity.progressLoader.hideProgress();
            String ServiceResponse = new Gson().toJson(response.body());
            // This parse is only a check. A body whose Gson form is not a JSON object throws here
            // and lands in the catch; a null body serialized as "null" is one such case.
            new JSONObject(ServiceResponse);
            GetAadhaarConsentModule responseModule = (GetAadhaarConsentModule) response.body();
            // A null result or an api_status of "00" enters the success branch. Any other status
            // finishes the activity with the server's message and its status code.
            if (responseModule.getResult() == null || responseModule.getResult().getApi_status().equals("00")) {
                if (responseModule.getResult() == null || responseModule.getResult().equals("")) {
                    this.activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                } else if (responseModule.getResult().getKey() != null && !responseModule.getResult().getKey().equals("")) {
                    // Both values are stored on the activity fields first, and the parse call then
                    // reads them back from those fields.
                    this.activity.symmetricKey = responseModule.getResult().getKey();
                    this.activity.randomIV = responseModule.getResult().getRandom();
                    CreateSrActivity.parseDecryptedMetadata(activity, activity.symmetricKey, activity.randomIV, activity.yppMetadata);
                } else {
                    this.activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                this.activity.finishWithError(responseModule.getResult().getApi_status_message(), responseModule.getResult().getApi_status());
            }
        } catch (Exception exception) {
            int i = CreateSrActivity.sharedRequestCode;
            this.activity.finishWithError("Unknown Error - " + exception.getMessage(), "DB011");
            this.activity.progressLoader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        int i = CreateSrActivity.sharedRequestCode;
        // A null throwable message shows up as "Unknown Error - null".
        this.activity.finishWithError("Unknown Error - " + t.getMessage(), "DB011");
        this.activity.progressLoader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response responses, String message) {
        int i = CreateSrActivity.sharedRequestCode;
        this.activity.finishWithError("Unknown Error - " + message, "DB011");
        this.activity.progressLoader.hideProgress();
    }

    @Override
    public void onError(String code, String message) {
        int i = CreateSrActivity.sharedRequestCode;
        this.activity.finishWithError("Unknown Error - " + message, "DB011");
        this.activity.progressLoader.hideProgress();
    }
}
