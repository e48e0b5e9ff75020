/*
 * Combines two X509TrustManager instances so that a certificate chain passes when either of them
 * accepts it. Each check runs the primary first. The fallback is consulted only after the primary
 * throws CertificateException, so when both reject, the caller sees the fallback's exception. The
 * accepted-issuer list is the two managers' lists joined together.
 */
package com.melvebex.listeners;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Composite X509TrustManager that tries a primary manager first and falls back to a secondary one.
 */
public final class CompositeTrustManager implements X509TrustManager {
    public final X509TrustManager primary;
    public final X509TrustManager fallback;

    public CompositeTrustManager(X509TrustManager primary, X509TrustManager fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // Only CertificateException triggers the fallback; any other exception from primary
            // propagates without trying the fallback.
            primary.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            fallback.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            primary.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            fallback.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] primaryIssuers = primary.getAcceptedIssuers();
        X509Certificate[] fallbackIssuers = fallback.getAcceptedIssuers();
        // Primary issuers come first: with 3 primary and 2 fallback issuers the result has 5
        // entries, with the fallback ones at indices 3 and 4. Duplicates are kept.
        X509Certificate[] combined = new X509Certificate[primaryIssuers.length + fallbackIssuers.length];
        System.arraycopy(primaryIssuers, 0, combined, 0, primaryIssuers.length);
        System.arraycopy(fallbackIssuers, 0, combined, primaryIssuers.length, fallbackIssuers.length);
        return combined;
    }
}
