package com.melvebex;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reply handler for ApiClient.hitServer: Retrofit's callback plus the SDK's error paths.
 */
public interface ServiceCallBack<T> extends Callback<T> {

    void ontokenexpired(Response<T> response, String message);

    void onError(String code, String message);
}
