/*
 * Handles the response of a web-link request from DisplayWebLinkActivity. On success it
 * re-serialises the body with Gson, parses and logs it as JSON, and casts it to WebVIewModule.
 * Every path except token expiry hides the activity's loader, and no path shows an error or
 * changes other activity state.
 */
package com.melvebex.listeners;

import android.util.Log;

import com.google.gson.Gson;
import com.melvebex.DisplayWebLinkActivity;
import com.melvebex.Modules.WebVIewModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class WebLinkCallback implements ServiceCallBack {
    public final DisplayWebLinkActivity activity;

    public WebLinkCallback(DisplayWebLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            activity.loader.hideProgress();
            String jsonResponse = new Gson().toJson(response.body());
            // Parsing throws for a body that is not a JSON object, and the catch then only hides
            // the loader.
            JSONObject obj = new JSONObject(jsonResponse);
            Log.d("jsonObject",obj.toString());
            WebVIewModule webViewModule = (WebVIewModule) response.body();

        } catch (Exception e) {

            activity.loader.hideProgress();


        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.loader.hideProgress();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {

    }

    @Override
    public final void onError(String code, String message) {
        activity.loader.hideProgress();
    }
}
