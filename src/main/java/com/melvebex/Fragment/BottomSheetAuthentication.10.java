package com.melvebex.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.melvebex.listeners.AuthResponseCallback;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;

import retrofit2.Call;

// Bottom-sheet fragment that handles authentication: symmetric key requests, input validation,
// MPIN encryption, SHA-512 hashing and failure reporting.
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack{

    public String mPin = "";
    public EditText pinDigit1;
    public EditText pinDigit4;
    public String accountKey2 = "";
    public String expiryDate = "";
    public final SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    public Bundle arguments;
    public AuthenticationCallBack listener;
    public TextView errorTextView;
    public LRSCallback lrscallback;
    public boolean isDataLoaded;
    public LinearLayout atmLayout;

    public final void requestSymmetricKey(String prn, String purp) {
        progressLoader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsondata = new JsonObject();
        JsonObject header = new JsonObject();
        jsondata.addProperty("customerId", arguments.getString("customerId"));
        jsondata.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        jsondata.addProperty("mobileNumber", arguments.getString("mobileNumber"));
        jsondata.addProperty("purpose", purp);
        jsondata.addProperty("decryptRefNumber", prn);
        try {
            ConstantMethods cm = new ConstantMethods();
            byte[] bytes = new byte[16];
            // The 16 random bytes become the AES IV. The server gets them Base64-encoded in the
            // "iv" header, so each request uses a fresh IV.
            SecureRandom.getInstance("SHA1PRNG").nextBytes(bytes);
            String result = cm.aesNewEncrypt(jsondata.toString(), arguments.getString("encryptionkey"), bytes);
            // An empty result means the encryption key could not be used, so the request is never
            // sent.
            if (result.equals("")) {
                sendFailure("Unknown Error - invalid encryption key passed", "DB011");
                return;
            } else {
                String encodedIV = "";
                // java.util.Base64 exists only from API 26. Below that, android.util.Base64 with
                // NO_WRAP gives the same single-line output.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    encodedIV = Base64.getEncoder().encodeToString(bytes);
                } else {
                    encodedIV = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
                }
                header.addProperty("iv", encodedIV);
                header.addProperty("key", arguments.getString("key"));
                header.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                header.addProperty("body", result);
                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<JsonObject> call = apiInterface.getdeciphersymmetrickey(header);
                // The server response is handled by AuthResponseCallback, which is given this
                // fragment.
                ApiClient.hitServer(getContext(), call, new AuthResponseCallback(BottomSheetAuthentication.this));
            }
        } catch (Exception e) {
            // Any failure while building or sending the request is reported, and then the loader
            // is hidden.
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }
    }

    public final void validateInputs() {
        try {
            ConstantMethods cons2 = new ConstantMethods();
            // Checks run in order, and only the first failing one is reported. Only the key is
            // trimmed; the other fields are compared to empty as given.
            if (arguments.getString("key") == null) {
                sendFailure("Please Provide partner key", "P006");
            } else if (arguments.getString("key").trim().equals("")) {
                sendFailure("Please Provide partner key", "P006");
            } else if (arguments.getString("key").length() != 10) {
                sendFailure("Invalid Partner Key", "P001");
            } else if (arguments.getString("PartnerReferenceNumber") == null) {
                sendFailure("Please Provide partner reference number", "P006");
            } else if (arguments.getString("PartnerReferenceNumber").equals("")) {
                sendFailure("Please Provide partner reference number", "P006");
            } else if (!ConstantMethods.isPRNAlphaNumeric(arguments.getString("PartnerReferenceNumber"))) {
                sendFailure("Invalid Partner Reference Number", "DB021");
            } else if (arguments.getString("mobileNumber") == null) {
                sendFailure("Please pass mobile number", "P006");
            } else if (arguments.getString("mobileNumber").equals("")) {
                sendFailure("Please Provide mobile number", "P006");
            } else if (arguments.getString("mobileNumber").length() < 8 || arguments.getString("mobileNumber").length() > 10) {
                sendFailure("Please Provide correct mobile number", "DB005");
            } else if (arguments.getString("encryptionkey") == null) {
                sendFailure("Please Provide encryption key", "P006");
            } else if (arguments.getString("encryptionkey").equals("")) {
                sendFailure("Please Provide encryption key", "P006");
            } else if (arguments.getString("deviceToken") == null) {
                sendFailure("Please Provide Device Token", "P006");
            } else if (arguments.getString("deviceToken").equals("")) {
                sendFailure("Please Provide Device Token", "P006");
            } else if (!ConstantMethods.isAlphaNumeric(arguments.getString("deviceToken"))) {
                sendFailure("Invalid device  token", "DB030");
            } else if (arguments.getString("customerId") == null) {
                sendFailure("Please Pass Customer Id", "P006");
            } else if (arguments.getString("customerId").equals("")) {
                sendFailure("Please Provide Customer Id", "P006");
            } else if (arguments.getString("accountKey") == null) {
                sendFailure("Please Pass Account Key", "P006");
            }else if (arguments.getString("accountKey").equals("")) {
                sendFailure("Please Provide Account Key", "P006");
            } else if (cons2.checkRootMethod3(getContext())) {
                sendFailure("Device not supported", "DB010");
            } else if (isMpinMode()) {
                dispatchPurpose();
            }

        } catch (Exception ex) {
            // Unexpected exceptions are reported with an empty status code.
            sendFailure("Unknown Error - " + ex.getMessage(), "");
        }
    }

    public final String sha512Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            // SHA-512 always yields 64 bytes, whatever the input length. The input is encoded as
            // UTF-8 before hashing.
            byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            return new String(bytesToHex(bytes)).toLowerCase();
        } catch (Exception e) {
            // The checked exception is rethrown unchanged. Writing throw here satisfies the
            // compiler.
            throw throwUnchecked(e);
        }
    }

    public final String encryptMpin(String purpose,SimpleDateFormat mDateFormat) {
        try {
            Log.d("encodeMpin", "encodeMpin method called");
            String encryptedMpin = "";
            String date = mDateFormat.format(new Date());
            // Both dates go through the same format, so they are compared at that format's
            // precision. A malformed expiryDate throws out of this method.
            Date NewExpDate = mDateFormat.parse(expiryDate);
            Date CurrentDate = mDateFormat.parse(date);
            // The key is used only while the expiry is strictly after now. An equal formatted date
            // counts as expired.
            if (NewExpDate.after(CurrentDate)) {
                // accountKey2 holds the public key text used for encryption.
                String publicKeyAcknowledge = accountKey2;

                PublicKey keyAcknowledge = AadharAuthGenrator.getInstance().getPublicKey(publicKeyAcknowledge);
                Cipher pkCipher = Cipher.getInstance("RSA" + "/ECB" + "/OAEPWithSHA-1AndMGF1Padding");
                pkCipher.init(Cipher.ENCRYPT_MODE, keyAcknowledge);
                // getBytes() uses the platform default charset.
                byte[] encrypted = pkCipher.doFinal(purpose.getBytes());
                encryptedMpin = Base64.getEncoder().encodeToString(encrypted);
                Log.d("encrpted Mpin", "Mpin encrypted");
            } else {
                sendFailure("Unable to complete authentication, please try again later", "DB038");
                // Callers get an empty string after the failure has already been reported.
                return encryptedMpin;
            }
            return encryptedMpin;
        } catch (Exception ex) {
            throw throwUnchecked(ex);
        }
    }

    public final void sendFailure(String msg, String status) {
        // isDataLoaded decides which callback receives the failure.
        if (isDataLoaded) {
            lrscallback.getLRSCallBack("Fail", new Intent().putExtra("status_code", status).putExtra("error_msg", msg), "BottomAuthentication");
            dismiss();
        } else {
            // This assumes the host context is an Activity. While it is finishing, nothing is
            // reported and the sheet stays.
            if (((Activity) getContext()).isFinishing()) {
                return;
            } else {
                listener.getAuthenticationCallBack("Fail", new Intent().putExtra("status_code", status).putExtra("error_msg", msg), "BottomAuthentication");
                dismiss();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // Because of type erasure, the cast is unchecked, so the original exception propagates
        // as-is. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

}
