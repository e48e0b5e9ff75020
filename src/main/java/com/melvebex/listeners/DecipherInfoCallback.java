/*
 * Handles the result of the Aadhaar consent service call for DecipherInfoActivity. Status "00"
 * with a non-empty key passes the key and the random value to decryptAndFinish. Any other status
 * finishes with the server's own message and status code. Exceptions, failures, expired tokens and
 * errors finish with a prefixed message and code DB011.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.DecipherInfoActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class DecipherInfoCallback implements ServiceCallBack {

    public final DecipherInfoActivity activity;

    public DecipherInfoCallback(DecipherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // The loader is hidden first, so every later branch, including decryption, runs with
            // it closed.
            this.activity.loader.hideProgress();
            // A null body serializes to "null", which JSONObject rejects, so that case ends in the
            // catch with DB011.
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule aadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            // "00" is the only success status. Any other value is passed on as the error code,
            // together with the server's message.
            if (aadhaarConsentModule.getResult().getApi_status().equals("00")) {
                if (aadhaarConsentModule.getResult() != null && !aadhaarConsentModule.getResult().equals("")) {
                    // A success with a missing or empty key finishes with DB011.
                    if (aadhaarConsentModule.getResult().getKey() != null && !aadhaarConsentModule.getResult().getKey().equals("")) {
                        String key = aadhaarConsentModule.getResult().getKey();
                        String iv = aadhaarConsentModule.getResult().getRandom();
                        // The random value is passed on without its own null or empty check.
                        DecipherInfoActivity.decryptAndFinish(this.activity, key, iv);
                        return;
                    }
                    this.activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                    return;
                }
                this.activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                return;
            }
            this.activity.finishWithError(aadhaarConsentModule.getResult().getApi_status_message(), aadhaarConsentModule.getResult().getApi_status());
        } catch (Exception e) {
            DecipherInfoActivity decipher = this.activity;
            // The message begins with "Unknown Error - ", and ExceptionMessages builds the rest
            // from the exception.
            String msg = ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - "));
            int i = DecipherInfoActivity.lastStatusCode;
            decipher.finishWithError(msg, "DB011");
            this.activity.loader.hideProgress();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable e) {
        DecipherInfoActivity decipher = this.activity;
        // A failed call ends the same way as an exception in onResponse: prefixed message, code
        // DB011 and the loader hidden.
        String msg = ThrowableMessages.buildMessage(e, new StringBuilder("Unknown Error - "));
        int i = DecipherInfoActivity.lastStatusCode;
        decipher.finishWithError(msg, "DB011");
        this.activity.loader.hideProgress();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        DecipherInfoActivity decipher = this.activity;
        // An expired token is reported with its message after the prefix and the fixed code DB011.
        String msg = MessageConcat.concat("Unknown Error - ", message);
        int i = DecipherInfoActivity.lastStatusCode;
        decipher.finishWithError(msg, "DB011");
    }

    @Override
    public final void onError(String code, String message) {
        DecipherInfoActivity decipher = this.activity;
        // The message, not the code, follows the prefix, and DB011 is always used as the code.
        String errMsg = MessageConcat.concat("Unknown Error - ", message);
        int i = DecipherInfoActivity.lastStatusCode;
        decipher.finishWithError(errMsg, "DB011");
        this.activity.loader.hideProgress();
    }
}
