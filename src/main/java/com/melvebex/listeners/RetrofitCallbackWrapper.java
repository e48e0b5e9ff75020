package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback wrapper that maps common HTTP failures to the SDK ServiceCallBack.
 */
public final class RetrofitCallbackWrapper implements Callback {
    public final ServiceCallBack callback;

    /**
     * callback must also implement retrofit2.Callback for the cast in onResponse and onFailure.
     */
    public RetrofitCallbackWrapper(ServiceCallBack callback) {
        this.callback = callback;
    }

    /**
     * Only a 200 response reaches the wrapped callback. Any other code goes to onError with the
     * HTTP message.
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 401) {
                callback.onError("error", response.message());
            } else if (response.code() != 200) {
                callback.onError("error", response.message());
            } else {
                try {
                    // The body must serialize to a JSON object. If JSONObject rejects it, the
                    // error callback runs instead.
                    String jsonResponse = new Gson().toJson(response.body());
                    new JSONObject(jsonResponse);
                    ((Callback) callback).onResponse(call, response);
                } catch (Exception e) {
                    callback.onError("error", e.getMessage());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((Callback) callback).onFailure(call, t);
    }
}
