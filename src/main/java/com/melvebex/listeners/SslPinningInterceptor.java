/*
 * OkHttp interceptor that runs each request, then passes the host and the response to
 * ApiClient.sslPinning.check. If that call throws, the interceptor drops the real response and
 * returns a built one instead.
 */
package com.melvebex.listeners;

import com.melvebex.NetworkController.ApiClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SslPinningInterceptor implements Interceptor {
    public SslPinningInterceptor() {
    }

    // Replaces the response with an empty 410 when the pinning check for the host fails
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().build();
        Response response = chain.proceed(request);
        try {
            ApiClient.sslPinning.check(request.url().host(), response);
            return response;
        } catch (Exception ex) {
            // Closing the real response releases its resources before it is replaced. The
            // replacement has code 410, an empty body and the original request, so callers receive
            // an unsuccessful response and no exception.
            response.close();
            return new Response.Builder().code(410).body(ResponseBody.create((MediaType) null, "")).protocol(Protocol.HTTP_2).message("SSl Pinning Failed").request(chain.request()).build();
        }
    }
}
