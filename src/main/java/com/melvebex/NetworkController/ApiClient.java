/*
 * Builds the Retrofit client used for requests and enqueues calls made from it. getClient first
 * refreshes the static sslPinning holder through initSslPinning. It then gets a
 * CompositeTrustManager from buildTrustManager, which joins the platform trust store with a
 * bundled raw certificate, and installs it in a TLS context. Next it adds a host-bound certificate
 * pinner and two interceptors to OkHttp and builds Retrofit on the base-URL string resource.
 * hitServer enqueues a Call only when the device reports a network connection.
 */
package com.melvebex.NetworkController;

import android.content.Context;
import android.util.Log;

import com.melvebex.listeners.CompositeTrustManager;
import com.melvebex.listeners.RetrofitCallbackWrapper;
import com.melvebex.listeners.SslPinningInterceptor;
import com.melvebex.R;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.SneakyThrows;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Replaced on each initSslPinning run; it keeps its previous value, or null, if building the
     * pins throws.
     */
    public static SSLPinning sslPinning;

    /**
     * Returns null instead of throwing when any step fails, with the cause only logged, so callers
     * must check the result before creating a service from it.
     */
    public static Retrofit getClient(Context context) {
        try {

            initSslPinning(context);

            TrustManager trustManager = buildTrustManager(context);

            SSLContext sslContext = SSLContext.getInstance("TLS");

            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the provider choose its default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);

            // Certificate Pinning
            CertificatePinner certificatePinner = null;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both connection setup and each read may wait up to one minute before OkHttp fails
            // the call.
            builder.readTimeout(1, TimeUnit.MINUTES);
            builder.connectTimeout(1, TimeUnit.MINUTES);


            // Registered before the logging interceptor, so it runs first among the application
            // interceptors.
            builder.addInterceptor(new SslPinningInterceptor());

            try {
                certificatePinner = new CertificatePinner.Builder()
                        .add(new URI(context.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(), context.getResources().getString(R.string.sslpinningKey1))
                        .add(new URI(context.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(), context.getResources().getString(R.string.sslpinningKey2))
                        .add(new URI(context.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(), context.getResources().getString(R.string.sslpinningKey3))
                        .build();
            } catch (URISyntaxException e) {
                e.getMessage();
            }

            // The trust manager passed with the socket factory is the one the context was
            // initialised with, since OkHttp uses it to build the certificate chain it checks.
            OkHttpClient client = builder
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManager)
                    .certificatePinner(certificatePinner)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();

            // Retrofit rejects a base URL whose path does not end in a slash; Gson maps JSON
            // response bodies onto the module classes named in ApiServices.
            return new retrofit2.Retrofit.Builder()
                    .baseUrl(context.getResources().getString(R.string.bs_sdk_yes_bank_baseurl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        } catch (Exception e) {
            Log.e("ApiClient", "Client creation failed", e);
        }
        return null;
    }

    // Combines the platform trust store with the bundled GlobalSign root certificate.
    @SneakyThrows
    public static CompositeTrustManager buildTrustManager(Context context) {

        // Initialising with a null KeyStore makes the factory use the platform's default trusted
        // CAs.
        TrustManagerFactory defaultFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        defaultFactory.init((java.security.KeyStore) null);

        X509TrustManager defaultTrustManager = null;

        // Only the first X509TrustManager a factory returns is kept; other kinds are skipped.
        for (TrustManager tm : defaultFactory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                defaultTrustManager = (X509TrustManager) tm;
                break;
            }
        }

        if (defaultTrustManager == null) {
            throw new IllegalStateException("X509TrustManager not found");
        }

        // Loading with null stream and password creates an empty in-memory BKS store.
        java.security.KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(null, null);

        CertificateFactory certificateFactory =
                CertificateFactory.getInstance("X.509");

        try (InputStream cert =
                     context.getResources().openRawResource(R.raw.bs_globalsign_r46)) {

            Certificate caCert =
                    certificateFactory.generateCertificate(cert);

            // This is the only entry in the store, so the second trust manager accepts only chains
            // that end at this certificate.
            keyStore.setCertificateEntry("bs_globalsign_r46", caCert);
        }

        TrustManagerFactory pinnedFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        pinnedFactory.init(keyStore);

        X509TrustManager pinnedTrustManager = null;

        for (TrustManager tm : pinnedFactory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                pinnedTrustManager = (X509TrustManager) tm;
                break;
            }
        }

        if (pinnedTrustManager == null) {
            throw new IllegalStateException("X509TrustManager not found");
        }

        // The platform manager is passed first and the bundled-certificate manager second.
        return new CompositeTrustManager(defaultTrustManager, pinnedTrustManager);
    }

    /**
     * The Context is used only for the connectivity check; with no connection, onError is called
     * at once on the calling thread and the call is never enqueued.
     */
    public static <T> void hitServer(Context con, Call<T> call, final ServiceCallBack<T> type) {
        if (ConstantMethods.isNetworkConnected(con)) {
            // enqueue runs the request asynchronously, and RetrofitCallbackWrapper passes the
            // outcome on to the given ServiceCallBack.
            call.enqueue(new RetrofitCallbackWrapper(type));
        } else {
            type.onError("error", "No internet connection");
        }
    }

    public static void initSslPinning(Context context) {
        try {

            // Builds two pins from the first two key strings, both bound to the base URL's host;
            // the third key used by getClient is not added here.
            SSLPinning.Pin googlePrimaryPin1 = new SSLPinning.Pin(
                    new URI(context.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(),
                    context.getResources().getString(R.string.sslpinningKey1));

            SSLPinning.Pin googlePrimaryPin2 = new SSLPinning.Pin(
                    new URI(context.getResources().getString(R.string.bs_sdk_yes_bank_baseurl)).getHost(),
                    context.getResources().getString(R.string.sslpinningKey2));

            ArrayList<SSLPinning.Pin> googleUltimatePin = new ArrayList<>(
                    Arrays.asList(googlePrimaryPin1, googlePrimaryPin2));

            // The pin list is copied into a HashSet, and null is passed as the second constructor
            // argument.
            sslPinning = new SSLPinning(new HashSet<>(googleUltimatePin), null);

        } catch (Exception e) {
            Log.e("Exception", String.valueOf(e.getMessage()));
        }
    }

}
