/*
 * Static helpers for an Android app: hybrid encryption of request data, AES-GCM decryption, root
 * checks, regex input checks, number and date formatting, and device details. For a request,
 * generateEncryptedRequestBody calls getKey, encrypted, encryptSecretKey and encryptIV in turn. It
 * then writes three properties into the caller's JsonObject and returns the AES key, which decrypt
 * or decryptGcmMetadata can later use with the matching IV. checkRootMethod3 chains a RootBeer
 * check, then isPackagePresent (a SHA-256 lookup in tsecPackageName), then checkSuExists. Public
 * static fields hold state shared across the process; getKeyForGCM, getDeviceName and
 * getDeviceUniqueId need an instance.
 */
package com.melvebex.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonObject;
import com.scottyab.rootbeer.RootBeer;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConstantMethods {

    public final static String MY_PREFS_NAME = "YesPlus";
    public static AuthenticationCallBack authenticationCallBack;

    public static BottomCancelCallBack bottomCancelCallBack;
    public static String deviceToken = "";
    /**
     * Starts empty; no method in this class reads or assigns it, and the same holds for
     * decipherInfoLiteIv below.
     */
    public static String decipherInfoLiteSymmetricKey = "";

    public static String decipherInfoLiteIv = "";



    /**
     * The literal is split on commas, with any surrounding whitespace, into lowercase hex SHA-256
     * digests. isPackagePresent matches by exact string, so an entry only matches when it has the
     * 64 lowercase hex characters that convertToSha256Hash produces.
     */
    public static ArrayList<String> tsecPackageName = new ArrayList<>(Arrays.asList("d7979611b9b39c6c1eb3e4d32de39ce9fc4638d0fefae35ae5995027f755b6d6,ec5cafd1d728e5251fa064334cbc52e43a541b807a1a294c20050a0466374e31,622d3e4c089c330e343ab841158e46da2de058a6b467b9cf3fbc15d20b3758de,af705f07c8c7003718a2777da6db4fb051d4ddcc2db6f7af8df17907fc7a8c0d,3e8a362e0ca12fc5fc93ba12e609557d9642dd562d820eb5f1731f832f3cab07,6fb81ca034397b27beb6b2628d8795e9037c8686af45ebb3f55d2c4f2738cbec".split("\\s*,\\s*")));

    /**
     * Makes a fresh random 256-bit AES key on each call, unlike getKey, which makes 128-bit keys.
     */
    public SecretKey getKeyForGCM() throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256);
        return keyGen.generateKey();
    }


    /**
     * Builds a display name from the manufacturer and model, uppercasing only the first letter.
     * For example "samsung" and "SM-A50" give "Samsung SM-A50". When the model already starts with
     * the manufacturer (ignoring case), only the model is returned, so "Google" and "google pixel"
     * give "Google pixel".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            // This branch sees an empty model only when the manufacturer is empty too, because
            // "".startsWith("") is true; the check keeps charAt(0) from throwing.
            if (model.length() == 0) {
                return "";
            } else {
                return Character.isUpperCase(model.charAt(0)) ? model : Character.toUpperCase(model.charAt(0)) + model.substring(1);
            }
        } else {
            StringBuilder phonemodel = new StringBuilder();
            // With an empty manufacturer the result still begins with the separating space, e.g. "
            // X1".
            if (manufacturer.length() == 0) {
                manufacturer = "";
            } else if (!Character.isUpperCase(manufacturer.charAt(0))) {
                manufacturer = Character.toUpperCase(manufacturer.charAt(0)) + manufacturer.substring(1);
            }

            return phonemodel.append(manufacturer).append(" ").append(model).toString();
        }
    }

    /**
     * Returns the ANDROID_ID setting, or "" when the lookup throws; the exception is dropped.
     */
    public String getDeviceUniqueId(Context context) {
        String androidDeviceID = "";
        try {
            androidDeviceID = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
        } catch (Exception e) {
            e.getMessage();
        }
        return androidDeviceID;
    }


    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network and it reports connected; no active network
        // gives false.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }



    /**
     * NO_WRAP keeps the Base64 output on one line, with no trailing newline.
     */
    public static String encoderfun(byte[] decval) {
        String encryptedString = Base64.encodeToString(decval, android.util.Base64.NO_WRAP);
        return encryptedString;
    }

    /**
     * The key must Base64-decode to 16, 24 or 32 bytes, and the caller supplies the IV. GCM
     * appends a 16-byte tag, so a 5-byte text gives 21 bytes, which encode to 28 Base64
     * characters.
     */
    public static String aesNewEncrypt(String text, String base64Key, byte[] ivbytes) throws Exception {
        try {
            String key = base64Key;
            byte[] b64key = Base64.decode(key, android.util.Base64.NO_WRAP);

            GCMParameterSpec spec = new GCMParameterSpec(128, ivbytes);
            SecretKeySpec keySpec = new SecretKeySpec(b64key, 0, b64key.length, "AES");
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec);
            byte[] enc = cipher.doFinal(text.getBytes());
            return encoderfun(enc).replaceAll("\n","");

        } catch (BadPaddingException o) {
            throw new Exception("Invalid input String");

        }

    }

    /**
     * RootBeer is asked first. If the app's own package hash is listed in tsecPackageName, the
     * result is false without running su detection; otherwise the result comes from checkSuExists.
     */
    public static boolean checkRootMethod3(Context context) {
        RootBeer rootBeer = new RootBeer(context);
        if (rootBeer.isRooted()) {
            return true;
        } else if (!isPackagePresent(context.getPackageName())) {
            return checkSuExists(context);
        } else {
            return false;
        }
    }

    public static boolean checkSuExists(Context context) {
        Process process = null;
        try {
            // Runs "which su"; any line of output means an su binary was found on the PATH.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            // A failure whose message contains "Cannot run program" counts as su present; any
            // other failure counts as absent.
            return t.getMessage().contains("Cannot run program");
        } finally {
            if (process != null) {
                // The child process is destroyed on every path, whether the check returned a
                // result or failed.
                process.destroy();
            }
        }
    }


    /**
     * The code is lowercased before use, so "HI" becomes "hi". Only the Resources of the given
     * context are updated.
     */
    public static void setAppLocale(String localeCode,Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(new Locale(localeCode.toLowerCase()));
        } else {
            config.locale = new Locale(localeCode.toLowerCase());
        }
        resources.updateConfiguration(config, dm);
    }


    /**
     * On any failure this throws an IllegalStateException carrying the cause. PKCS#1 padding
     * limits txt to the key size minus 11 bytes, e.g. 245 bytes for a 2048-bit key.
     */
    public static String enccriptDataWithRSA(String txt, String publicKey, Context ctx) {
        // The result is standard Base64 with no line breaks; RSA output is the key size in bytes,
        // e.g. 256 bytes, which encode to 344 characters.
        String Enctxt = "";
        try {
            // publicKey must be Base64 of a DER X.509 SubjectPublicKeyInfo.
            byte[] keyBytes = Base64.decode(publicKey, android.util.Base64.NO_WRAP);

            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            KeyFactory fact = KeyFactory.getInstance("RSA");
            PublicKey pubkey = fact.generatePublic(spec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            Enctxt = Base64.encodeToString(cipher.doFinal(txt.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.getMessage();
            throw new IllegalStateException(e);
        }
        return Enctxt;
    }



    /**
     * matches() must cover the whole string, and * accepts the empty string, so "" is true. "AB
     * 12" passes and "AB-12" fails; passing null throws NullPointerException. The four checks
     * below follow the same rules.
     */
    public static boolean isAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9 ]*$";
        return s.matches(pattern);
    }

    public static boolean isRemarkAlphaNumeric(String s) {
        // Like isAlphaNumeric, but commas and periods are also allowed.
        String pattern = "^[a-zA-Z0-9 \\,\\.]*$";

        return s.matches(pattern);
    }
    public static boolean isPRNAlphaNumeric(String s) {

        // ASCII letters and digits only; spaces are rejected.
        String pattern = "^[a-zA-Z0-9]*$";

        return s.matches(pattern);
    }

    public static boolean isAadharPRNAlphaNumeric(String s) {
        // The leading hyphen in the class is literal, so "AB-12" passes.
        String pattern = "^[-a-zA-Z0-9]*$";
        return s.matches(pattern);
    }


    public static boolean isAlpha(String s) {
        String pattern = "^[a-zA-Z]*$";
        return s.matches(pattern);
    }

    /**
     * Makes a 128-bit AES key and a 16-byte random IV, and AES-GCM encrypts data's JSON text. The
     * raw key is RSA-wrapped, and the IV's Base64 text is RSA-encrypted. These go into rds_data as
     * "sdk_metadata", "variable" and "random", replacing any existing values under those names.
     * The returned key is needed to decrypt the reply.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static SecretKey generateEncryptedRequestBody(JsonObject data, JsonObject rds_data, Context context, String RSAencryptkey) throws Exception {
        String encryptedData = null;
        SecretKey skey = getKey();
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        String ivString = null;
        // Both branches give the same strings: each encoder uses the standard alphabet with no
        // line breaks. The 16 IV bytes become 24 characters either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            encryptedData = encrypted(data.toString(), iv, skey.getEncoded());
            String symmetricKey = encryptSecretKey(skey, RSAencryptkey);
            ivString = java.util.Base64.getEncoder().encodeToString(iv);
            rds_data.addProperty("sdk_metadata", encryptedData.replaceAll("\n",""));
            rds_data.addProperty("variable", symmetricKey);
            rds_data.addProperty("random", encryptIV(ivString,RSAencryptkey));
        } else {
            encryptedData = encrypted(data.toString(), iv, skey.getEncoded());
            String symmetricKey = encryptSecretKey(skey, RSAencryptkey);
            ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
            rds_data.addProperty("sdk_metadata", encryptedData.replaceAll("\n",""));
            rds_data.addProperty("variable", symmetricKey);
            rds_data.addProperty("random", encryptIV(ivString,RSAencryptkey));
        }

        return skey;
    }


    /**
     * Returns null when no AES KeyGenerator is available.
     */
    public static SecretKey getKey() {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128);
            SecretKey secretKey = keyGen.generateKey();
            return secretKey;
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }




    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encrypted(String valueToEnc, byte[] initVector, byte[] SymmetricKey) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(initVector);
        SecretKeySpec skeySpec = new SecretKeySpec(SymmetricKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(valueToEnc.getBytes());
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }


    /**
     * Failures are logged and rethrown as IllegalStateException before the Base64 step.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("LongLogTag")
    public static String encryptSecretKey(SecretKey skey, String publicKey) {
        // Wraps the raw encoded key bytes (16 bytes for keys from getKey) with RSA PKCS#1 v1.5.
        byte[] encryptedKey = null;
        try {
            byte[] toEncryptKey = skey.getEncoded();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKey));
            encryptedKey = cipher.doFinal(toEncryptKey);
        } catch (Exception e) {
            Log.e("exception encoding key: ", e.getMessage());
            throw new IllegalStateException(e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return java.util.Base64.getEncoder().encodeToString(encryptedKey);
        } else {
            return android.util.Base64.encodeToString(encryptedKey, android.util.Base64.NO_WRAP);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptnewPinBlock(String PinBlockStr, String publicKey) {
        byte[] encryptedKey = null;
        try {
            byte[] toEncryptKey = PinBlockStr.getBytes();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKey));
            encryptedKey = cipher.doFinal(toEncryptKey);
        } catch (Exception e) {
            Log.e("exception encoding key: ", e.getMessage());
            throw new IllegalStateException(e);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return java.util.Base64.getEncoder().encodeToString(encryptedKey);
        } else {
            return android.util.Base64.encodeToString(encryptedKey, android.util.Base64.NO_WRAP);
        }

    }

    /**
     * Reverses aesNewEncrypt. The key and IV must be the ones used to encrypt; a wrong key or IV,
     * or altered text, fails the tag check with AEADBadTagException.
     */
    public static String decryptGcmMetadata(String encryptedText, byte[] skey, byte[] IV) throws Exception {

        Cipher c;
        byte[] text1 = Base64.decode(encryptedText, android.util.Base64.NO_WRAP);
        c = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec k = new SecretKeySpec(skey, "AES");
        c.init(Cipher.DECRYPT_MODE, k, new GCMParameterSpec(128, IV));
        byte[] text2 = c.doFinal(text1);
        return new String(text2);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decrypt(String text, byte[] IV, byte[] key) throws Exception {
        try {
            SecretKeySpec secret = new SecretKeySpec(key, "AES");

            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secret, new GCMParameterSpec(128, IV));
            byte[] plainText = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));

            return new String(plainText);

        } catch (BadPaddingException o) {
            throw new Exception("Invalid input String");

        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static PublicKey loadPublicKey(String stored) throws GeneralSecurityException, IOException {
        byte[] data = Base64.decode(stored, android.util.Base64.NO_WRAP);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
        KeyFactory fact = KeyFactory.getInstance("RSA");
        return fact.generatePublic(spec);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptIV(String iv, String RSAencryptkey) {
        byte[] encryptedKey = null;
        try {
            byte[] toEncryptKey = iv.getBytes();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(RSAencryptkey));
            encryptedKey = cipher.doFinal(toEncryptKey);
        } catch (Exception e) {
            Log.e("exception encoding key: ", String.valueOf(e.getMessage()));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return java.util.Base64.getEncoder().encodeToString(encryptedKey);
        } else {
            return android.util.Base64.encodeToString(encryptedKey, android.util.Base64.NO_WRAP);
        }

    }

    /**
     * "A" gives "A", "ABC" gives "AB" and "" gives "".
     */
    public static String firstTwo(String str) {
        if (str.length() < 2) {
            return str;
        }
        return str.substring(0, 2);
    }

    /**
     * Matches ASCII digits only, and "" passes; isNumerics below uses the same pattern.
     */
    public static boolean isNumeric(String s) {
        String pattern = "^[0-9]*$";
        return s.matches(pattern);

    }

    public static boolean isDecimal(String s) {
        // Needs at least one digit before an optional point and one or two after it: "12" and
        // "12.5" pass, while "12.345", ".5" and "12." fail.
        String pattern ="^\\d+(\\.\\d{1,2})?$";
        return s.matches(pattern);

    }



    public static boolean isNumerics(String s) {
        String pattern = "^[0-9]*$";

        return s.matches(pattern);

    }
    public static boolean isdouble(String d)
    {
        String s = d;
        // A literal point is required, with digits optional on both sides: "1.5" and "." pass,
        // "15" fails.
        return(Pattern.matches("([0-9]*)\\.([0-9]*)",s));
    }



    /**
     * True when the id resolves to a resource name in this context; a null context or an unknown
     * id gives false.
     */
    public static boolean isResource(Context context, int resourceId) {
        boolean z = false;
        if (context != null) {
            try {
                if (context.getResources().getResourceName(resourceId) != null) {
                    z = true;
                }
                return z;
            } catch (Resources.NotFoundException ex) {
                return false;
            }
        }
        return false;
    }

    public static String currencyObjectWithoutDecimal(Double amount) {

        // Always prints two decimal places using the default locale's symbols. DecimalFormat uses
        // only the interval after the last grouping comma, so digits group in threes: 1234567.5
        // gives "1,234,567.50".
        String commaInCurrencyAmount = "##,##,##,##,##,##,##0.00";
        return new DecimalFormat(commaInCurrencyAmount).format(amount);

    }

    /**
     * Hex-encodes the SHA-256 of the default-charset bytes, giving 64 lowercase characters. It
     * returns null if SHA-256 is unavailable.
     */
    public static String convertToSha256Hash(String passwordToHash) {
        String generatedPassword = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(passwordToHash.getBytes());
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // byte 0x0a becomes "10a" and then "0a".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }

    /**
     * Hashes the name and checks for an exact match in tsecPackageName; the hash is logged on
     * every call.
     */
    public static boolean isPackagePresent(String packagename) {
        boolean found = false;
        String currentpackage = convertToSha256Hash(packagename);
        Log.e("currenrpackeagename",currentpackage);
        if (tsecPackageName.contains(currentpackage)) {
            found = true;
        }
        return found;

    }

    public static boolean isValidDate(String value, String dateFormat) {
        SimpleDateFormat dateOnlyFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Non-lenient parsing rejects out-of-range fields, such as day 31 in a 30-day month. An
        // invalid dateFormat throws IllegalArgumentException here, outside the try.
        dateOnlyFormatter.setLenient(false);
        try
        {
            // parse reads from the start of value and ignores trailing text, so a valid date
            // followed by extra characters still returns true.
            Date date =  dateOnlyFormatter.parse(value);
            if(date != null)
            {
                return true;
            }

        } catch (ParseException ex) {
            return false;

        }
        return false;
    }


}
