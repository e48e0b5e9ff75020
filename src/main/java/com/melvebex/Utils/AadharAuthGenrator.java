/*
 * Assembles the encrypted parts of an OTP authentication request from one formatted timestamp. A
 * session key is built from the timestamp bytes plus random hash bytes. The PID XML, and a SHA-256
 * of that same XML, are each AES-GCM encrypted with that key, with the IV and AAD cut from the
 * timestamp's tail. The session key is RSA-encrypted under a certificate's public key. The same
 * timestamp string must reach every step, and each result is Base64 text.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AadharAuthGenrator {
    public static AadharAuthGenrator instance;

    /**
     * Lazily creates the single shared instance under the class lock; the class holds no other
     * state.
     */
    public static synchronized AadharAuthGenrator getInstance() {
        if (instance == null) {
            instance = new AadharAuthGenrator();
        }
        return instance;
    }

    /**
     * Re-wraps the key's encoded bytes as an AES key and uses the provider's default mode and
     * padding for plain "AES".
     */
    public static byte[] encrypt(byte[] plainText, SecretKey secKey) throws Exception {
        Cipher aesCipher = Cipher.getInstance("AES");
        SecretKey key = new SecretKeySpec(secKey.getEncoded(), "AES");
        aesCipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] byteCipherText = aesCipher.doFinal(plainText);
        return byteCipherText;
    }


    /**
     * Returns the ciphertext plus its GCM tag in Base64. For a 19-character timestamp, the AAD is
     * bytes 3 to 18 and the IV bytes 7 to 18; a timestamp under 16 bytes makes copyOfRange throw.
     * A 32-byte digest gives 48 bytes with a 16-byte tag, so 64 Base64 characters.
     */
    public static byte[] encryptHmac(byte[] plainText, byte[] sessionKey, String ts1) throws Exception {
        Cipher godFatherCipher = null;
        byte[] timeStamp = ts1.getBytes("UTF-8");
        Log.d("Received", "timestamp is" + ts1);
        Log.d("Timestamp bytes len", "" + timeStamp.length);

        // AAD is the last 16 bytes of the timestamp, IV the last 12
        byte[] aad = Arrays.copyOfRange(timeStamp, timeStamp.length - 16, timeStamp.length);
        byte[] iv = Arrays.copyOfRange(timeStamp, timeStamp.length - 12, timeStamp.length);
        Log.d("aad bytes", " " + aad.length);
        Log.d("iv bytes", " " + iv.length);

        godFatherCipher = Cipher.getInstance("AES/GCM/NoPadding");
        Log.d("PID", "Key is " + sessionKey);
        godFatherCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
        godFatherCipher.updateAAD(aad);
        byte[] ct = godFatherCipher.doFinal(plainText);

        Log.d("plain", "cipher text is " + new String(ct));
        byte[] encoded = Base64.encode(ct, Base64.NO_WRAP);
        Log.d("base 64", "encoded Hmac " + encoded);
        return encoded;
    }

    /**
     * Returns the 32-byte SHA-256 of the input's UTF-8 bytes, or null when the algorithm is
     * unavailable.
     */
    public static byte[] getSha256HashNew(String input) {
        byte[] digest = null;
        try {
            MessageDigest mdObject = MessageDigest.getInstance("SHA-256");
            digest = mdObject.digest(input.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
            return null;
        }
        return digest;
    }

    /**
     * With the 19-character timestamp this yields 32 bytes, 19 timestamp bytes then 13 hash bytes,
     * which suits an AES-256 key. Only the 13 random bytes differ between calls with the same
     * timestamp. The timestamp length decides whether the total is a usable AES key size.
     */
    public byte[] genrateRandomSessionKey(String ts) {
        try {
            byte[] timeStamp = ts.getBytes("UTF-8");
            // Timestamp bytes followed by the first 13 bytes of a hash of a random UUID
            byte[] incomingArray = Arrays.copyOfRange(getSha256HashNew(UUID.randomUUID().toString()), 0, 13);

            final byte[] byteSessionKeyFinal = ByteBuffer.allocate(timeStamp.length + incomingArray.length)
                    .put(timeStamp)
                    .put(incomingArray)
                    .array();

            return byteSessionKeyFinal;

        } catch (UnsupportedEncodingException e1) {
            e1.getMessage();
            return null;
        }
    }

    /**
     * Uses the default time zone and locale and always yields 19 characters. That length makes the
     * session key 32 bytes and leaves room for the 16-byte AAD.
     */
    public String getFormattedCurrentTime(Date cDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String FormattedCurrentTime = sdf.format(cDate);
        Log.d("Formatted", "time is " + cDate);
        return FormattedCurrentTime;
    }

    /**
     * Returns the RSA-encrypted session key in Base64, or an empty string when no public key is
     * given.
     */
    public String genrateSkeyNew(byte[] sessionKeyIn, PublicKey publicKey) throws Exception {
        String finalSkey = "";
        if (publicKey != null) {
            byte[] resultSkey = encryptsKey(sessionKeyIn, publicKey);
            byte[] resultFinalkey = Base64.encode(resultSkey, Base64.NO_WRAP);
            finalSkey = new String(resultFinalkey, "UTF-8");
        }
        return finalSkey;
    }

    public byte[] encryptsKey(byte[] Data, PublicKey Key) throws Exception {
        // PKCS#1 v1.5 padding limits input to the modulus size minus 11 bytes, e.g. 245 bytes for
        // a 2048-bit key, so a 32-byte session key fits.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, Key);
        return cipher.doFinal(Data);
    }

    /**
     * Builds the PID XML with the timestamp and the OTP inserted as-is. Any encryption failure
     * surfaces as IllegalStateException.
     */
    public String genratePIDNew(String OTP, byte[] sessionKey, String ts1) {

        String key = ts1;
        String result = "";
        String pid = "<Pid ts=\"" + key + "\" ver=\"2.0\" wadh=\"\"><Pv otp=\"" + OTP + "\"/></Pid>";

        try {
            byte[] pid_encoded_bytes = encryptPIDNew(pid.getBytes("UTF-8"), sessionKey, ts1);
            result = new String(pid_encoded_bytes, "UTF-8");
            Log.d("final", "encrypted pid blaock is " + result);
        } catch (Exception e) {
            throw new IllegalStateException("PID encryption failed", e);
        }
        return result;
    }


    /**
     * Hashes XML built exactly as in genratePIDNew, so the digest matches the PID plaintext when
     * OTP and timestamp are equal. The digest is then GCM-encrypted with the same key and
     * timestamp.
     */
    public String genrateHmacNew(String OTP, byte[] sessionKey, String ts1) {

        byte[] hash = null;
        String result = "";

        String pidInput = "<Pid ts=\"" + ts1 + "\" ver=\"2.0\" wadh=\"\"><Pv otp=\"" + OTP + "\"/></Pid>";
        String pidInput1 = pidInput;
        try {
            hash = getSha256HashNew(pidInput1);
            Log.d("sha 256", "hash " + hash);
            byte[] hmac_encoded_bytes = encryptHmac(hash, sessionKey, ts1);
            result = new String(hmac_encoded_bytes, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException("HMAC generation failed", e);
        }
        return result;
    }

    /**
     * Uses the same GCM setup as encryptHmac, with the IV and AAD taken from the timestamp's tail.
     */
    public byte[] encryptPIDNew(byte[] plainText, byte[] sessionKey, String ts1) throws Exception {
        Cipher godFatherCipherPID = null;
        byte[] timeStamp = ts1.getBytes("UTF-8");
        Log.d("Received", "timestamp is" + ts1);
        Log.d("Timestamp bytes len", "" + timeStamp.length);

        // AAD is the last 16 bytes of the timestamp, IV the last 12
        byte[] aad = Arrays.copyOfRange(timeStamp, timeStamp.length - 16, timeStamp.length);
        byte[] iv = Arrays.copyOfRange(timeStamp, timeStamp.length - 12, timeStamp.length);
        Log.d("aad bytes", " " + aad.length);
        Log.d("iv bytes", " " + iv.length);

        godFatherCipherPID = Cipher.getInstance("AES/GCM/NoPadding");
        Log.d("PID", "Key is " + sessionKey);
        godFatherCipherPID.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
        godFatherCipherPID.updateAAD(aad);
        byte[] ct = godFatherCipherPID.doFinal(plainText);

        // Timestamp bytes followed by the ciphertext
        final byte[] cipherTextPIDFFinal = ByteBuffer.allocate(timeStamp.length + ct.length)
                .put(timeStamp)
                .put(ct)
                .array();

        Log.d("plain", "cipher text is " + new String(cipherTextPIDFFinal));
        // The decoded block starts with the timestamp bytes from which the IV and AAD were cut,
        // followed by ciphertext and tag.
        byte[] encodedpid = Base64.encode(cipherTextPIDFFinal, Base64.NO_WRAP);

        return encodedpid;
    }

    /**
     * Any exception while parsing the certificate is caught, and null is returned.
     */
    public PublicKey genratePubKey(Context con) {
        try {
            InputStream inputStream = null;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate certificate = (X509Certificate) cf.generateCertificate(inputStream);
            return certificate.getPublicKey();
        } catch (Exception e) {
            e.getMessage();
        }
        return null;


    }

    /**
     * Treats the string's UTF-8 bytes as encoded X.509 certificate data, such as PEM text, and
     * returns its public key. Parsing errors propagate to the caller.
     */
    public PublicKey getPublicKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException, CertificateException {
        InputStream stream = new ByteArrayInputStream(key.getBytes(StandardCharsets.UTF_8));
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate certificate = (X509Certificate) cf.generateCertificate(stream);
        return certificate.getPublicKey();
    }
}
