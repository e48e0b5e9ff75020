package com.melvebex.NetworkController;

import java.security.cert.Certificate;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.Response;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Public-key pins of the API host, checked by SslPinningInterceptor on every response. A pin is
 * OkHttp's "sha256/<base64 of the SHA-256 of the SubjectPublicKeyInfo>" form. A response without
 * a TLS handshake (cleartext) is not checked, as with OkHttp's CertificatePinner.
 */
public class SSLPinning {

    private final Set<Pin> pins;
    private final CertificateChainCleaner certificateChainCleaner;

    public SSLPinning(Set<Pin> pins, CertificateChainCleaner certificateChainCleaner) {
        this.pins = pins;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    // Throws unless a peer certificate of the response's handshake matches a pin of the host
    public void check(String host, Response response) throws SSLPeerUnverifiedException {
        Handshake handshake = response.handshake();
        if (handshake == null) {
            return;
        }
        List<Certificate> peerCertificates = handshake.peerCertificates();
        if (certificateChainCleaner != null) {
            peerCertificates = certificateChainCleaner.clean(peerCertificates, host);
        }
        for (Pin pin : pins) {
            if (pin.host.equalsIgnoreCase(host)) {
                for (Certificate certificate : peerCertificates) {
                    if (pin.pinKey.equals(CertificatePinner.pin(certificate))) {
                        return;
                    }
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate pinning failure for " + host);
    }

    public static class Pin {
        final String host;
        final String pinKey;

        public Pin(String host, String pinKey) {
            this.host = host;
            this.pinKey = pinKey;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Pin && host.equals(((Pin) o).host) && pinKey.equals(((Pin) o).pinKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(host, pinKey);
        }
    }
}
