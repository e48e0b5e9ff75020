package com.melvebex.listeners;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.melvebex.DisplayWebLinkActivity;
import com.melvebex.Modules.WebVIewModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class WebLinkResponseCallBack
        implements ServiceCallBack {
    public final DisplayWebLinkActivity activity;

    public WebLinkResponseCallBack(DisplayWebLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            this.activity.loader.hideProgress();
            String jsonString = new Gson().toJson(response.body());
            JSONObject responseObject = new JSONObject(jsonString);
            Log.d("jsonObject", responseObject.toString());
            WebVIewModule module = (WebVIewModule) response.body();
            if (module.getResult().getApi_status().equals("00")) {
                if (module.getResult().getConsentLink() != null) {
                    this.activity.webView.setVisibility(View.VISIBLE);
                    this.activity.webView.getSettings().setJavaScriptEnabled(true);
                    this.activity.webView.setWebViewClient(new DisplayWebLinkClient(this));
                    String url = module.getResult().getConsentLink();
                    this.activity.webView.addJavascriptInterface(new WebEventBridge(this.activity), "SendEventToParent");
                    this.activity.webView.loadUrl(url);
                } else {
                    this.activity.setOutcome("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else {
                this.activity.setOutcome("error", module.getResult().getApi_status_message(), module.getResult().getApi_status());
            }
        } catch (Exception e) {
            this.activity.setOutcome("error", ExceptionMessages.buildMessage(e, new StringBuilder().append("Unknown Error - ")), "DB011");
            this.activity.loader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.activity.setOutcome("error", ThrowableMessages.buildMessage(throwable, new StringBuilder().append("Unknown Error - ")), "DB011");
        this.activity.loader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        this.activity.setOutcome("error", MessageConcat.concat("Unknown Error - ", message), "DB011");
        this.activity.loader.hideProgress();
    }

    @Override
    public void onError(String code, String message) {
        this.activity.setOutcome("error", MessageConcat.concat("Unknown Error - ", message), "DB011");
        this.activity.loader.hideProgress();
    }
}
