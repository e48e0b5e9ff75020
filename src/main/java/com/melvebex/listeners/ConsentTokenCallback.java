/*
 * Receives the token reply for a GetCustomerConsentActivity and ends that activity with a result.
 * A "00" status returns RESULT_OK with the device token under customer_consent_token. Other
 * statuses, parse errors, transport failures and service errors call finishWithError. An expired
 * token instead re-sends the original request through the stored Call.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.melvebex.GetCustomerConsentActivity;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentTokenCallback implements ServiceCallBack {
    /**
     * The request that produced this callback, kept so that an expired token can be retried.
     */
    public final Call call;
    public final GetCustomerConsentActivity activity;

    public ConsentTokenCallback(GetCustomerConsentActivity activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onResponse(Call call, Response response) {
        try {
            // The loader is hidden before parsing, so it is gone even when the body cannot be
            // read.
            this.activity.loader.hideProgress();
            // A null body becomes the text null, which JSONObject rejects, so that case reaches
            // the catch and finishes with DB011.
            String jsonData = new Gson().toJson(response.body());
            JSONObject jObjResCallback = new JSONObject(jsonData);
            GetTokenModule getTokenModule = (GetTokenModule) response.body();
            if (getTokenModule.getResult().getApi_status().equals("00")) {
                Intent gettokenresult = new Intent();
                gettokenresult.putExtra("result", "Customer consent captured successfully");
                gettokenresult.putExtra("status_code", "00");
                gettokenresult.putExtra("customer_consent_token", getTokenModule.getResult().getDeviceToken());
                activity.setResult(Activity.RESULT_OK, gettokenresult);
                activity.finish();
            } else {
                // Non-success statuses pass the server's message and code to finishWithError
                // unchanged.
                this.activity.finishWithError(getTokenModule.getResult().getApi_status_message(), getTokenModule.getResult().getApi_status());
            }
        } catch (Exception e) {
            e.getMessage();
            activity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
        }
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onFailure(Call call, Throwable t) {
        this.activity.finishWithError(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")), "DB011");
    }

    @Override // com.melvebex.ServiceCallBack
    public final void ontokenexpired(Response response, String message) {
        // Only a 401 whose message equals Token expired, ignoring case, is retried. Any other
        // token callback changes nothing here.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            // A Retrofit Call can be enqueued only once, so the retry uses a clone, with this
            // callback receiving its reply. The activity stays open for its result.
            this.call.clone().enqueue(this);
            this.activity.loader.hideProgress();
        }
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onError(String code, String message) {
        this.activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

}
