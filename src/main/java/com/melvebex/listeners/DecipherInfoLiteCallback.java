/*
 * Service callback for a DecipherInfoLiteActivity request. A response with api status "00" and a
 * non-empty key hands the key and random value to the activity's decryptPayloadAndFinish. Every
 * other outcome ends the activity through finishWithError: non-"00" statuses pass on the server's
 * own status and message, while exceptions, transport failures, expired tokens and errors use
 * DB011. The loader is hidden in onResponse, onFailure and onError, but not in ontokenexpired.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.DecipherInfoLiteActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class DecipherInfoLiteCallback implements ServiceCallBack {
    public final DecipherInfoLiteActivity activity;

    public DecipherInfoLiteCallback(DecipherInfoLiteActivity activity) {
        this.activity = activity;
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onResponse(Call call, Response response){
        try {
            activity.loader.hideProgress();
            // Serializing the body back to JSON makes a null body throw here, so it is reported
            // through the catch block as DB011.
            String jsonString = new Gson().toJson(response.body());
            JSONObject jsonObject = new JSONObject(jsonString);
            GetAadhaarConsentModule decipherInfoResModule = (GetAadhaarConsentModule) response.body();
            if (decipherInfoResModule.getResult().getApi_status().equals("00")) {
                if (decipherInfoResModule.getResult() == null || decipherInfoResModule.getResult().equals("")) {
                    activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                }
                else {
                    // A missing or empty key finishes with DB011, so the caller always gets a result.
                    if (decipherInfoResModule.getResult().getKey() == null || decipherInfoResModule.getResult().getKey().equals("")) {
                        activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                        return;
                    }

                      String decodedResponse = decipherInfoResModule.getResult().getKey();
                     String decodedResponseCert = decipherInfoResModule.getResult().getRandom();
                     activity.decryptPayloadAndFinish(decodedResponse, decodedResponseCert);
                }
            } else {
                // Any status other than "00" becomes the error code itself, with the server's
                // message unchanged.
                activity.finishWithError(decipherInfoResModule.getResult().getApi_status_message(), decipherInfoResModule.getResult().getApi_status());
            }
        } catch (Exception e) {
            // Any runtime failure, such as a missing result object, reports DB011 with a message
            // built on the 'Unknown Error - ' prefix.
            activity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            activity.loader.hideProgress();
        }
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onFailure(Call call, Throwable t) {
        activity.finishWithError(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")), "DB011");
        activity.loader.hideProgress();
    }

    @Override // com.melvebex.ServiceCallBack
    public final void ontokenexpired(Response response, String message) {
        // Token expiry also reports DB011, so the activity cannot tell it apart from other
        // failures by code.
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onError(String code, String message) {
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.loader.hideProgress();
    }
}
