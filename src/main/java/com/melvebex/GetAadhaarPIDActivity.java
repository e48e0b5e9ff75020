/*
 * Validates the partner inputs in the launching Intent and builds an Aadhaar PID block for a
 * 6-digit numeric aadhaarData value, returning timestamp, pid, sessionKey and hmac as JSON. When
 * the caller supplies UIDIAPublicKey, onCreate sets that key and an expiry 24 hours ahead, then
 * calls generatePid directly. Otherwise requestAadhaarKey sends an AES-encrypted request and hands
 * this activity to AadhaarPidServiceCallBack. generatePid reads the shared fields uidaiPublicKey
 * and expiryTimestamp, so both must be set before it runs. Every failure ends through returnError
 * with RESULT_CANCELED.
 */
package com.melvebex;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.AadhaarPidServiceCallBack;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import retrofit2.Call;

public class GetAadhaarPIDActivity extends AppCompatActivity {
    public static int count = 0;
    public GetAadhaarPIDActivity activity;
    /**
     * The public key that generatePid passes to AadharAuthGenrator.getPublicKey. It starts empty.
     */
    public String uidaiPublicKey = "";
    /**
     * A "yyyy-MM-dd'T'HH:mm:ss" string. generatePid only builds the block while this time is still
     * later than now.
     */
    public String expiryTimestamp;
    public final SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_aadhaar_pidactivity);
        activity = this;
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            progressLoader.showProgress(activity, "", false, bundle.getInt("customloader"));
        } else {
            progressLoader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // The first failing check in this else-if chain decides the result. The key and mobile
            // number must each be 10 characters long. aadhaarData must be numeric and exactly 6
            // characters, so "12345" or "12a456" gives P006. A true result from checkRootMethod3
            // gives DB010.
            if (getIntent().getStringExtra("key") == null)
                returnError("Please Provide partner key", "P006");
            else if (getIntent().getStringExtra("key").trim().equals(""))
                returnError("Please Provide partner key", "P006");
            else if (!(getIntent().getStringExtra("key").length() == 10))
                returnError("Invalid Partner Key", "P001");
            else if (getIntent().getStringExtra("PartnerReferenceNumber") == null)
                returnError("Please Provide partner reference number", "P006");
            else if (getIntent().getStringExtra("PartnerReferenceNumber").equals(""))
                returnError("Please Provide partner reference number", "P006");
            else if (!ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber")))
                returnError("Invalid Partner Reference Number", "DB021");
            else if (getIntent().getStringExtra("mobileNumber") == null)
                returnError("Please pass mobile number", "P006");
            else if (getIntent().getStringExtra("mobileNumber").equals(""))
                returnError("Please Provide mobile number", "P006");
            else if (!(getIntent().getStringExtra("mobileNumber").length() == 10))
                returnError("Please Provide correct mobile number", "DB005");
            else if (getIntent().getStringExtra("encryptionkey") == null)
                returnError("Please Provide encryption key", "P006");
            else if (getIntent().getStringExtra("encryptionkey").equals(""))
                returnError("Please Provide encryption key", "P006");
            else if (getIntent().getStringExtra("aadhaarData") == null)
                returnError("Please Provide Aadhaar Data", "P006");
            else if (getIntent().getStringExtra("aadhaarData").equals(""))
                returnError("Please Provide Provide Aadhaar Data", "P006");
            else if (!ConstantMethods.isNumeric(getIntent().getStringExtra("aadhaarData")) || getIntent().getStringExtra("aadhaarData").length() != 6)
                returnError("Please Provide valid Aadhaar Data", "P006");
            else if (ConstantMethods.checkRootMethod3(this))
                returnError("Device not supported", "DB010");
            else {
                // The supplied-key path needs a non-blank UIDIAPublicKey. Anything else falls
                // through to the server request.
                if (getIntent().hasExtra("UIDIAPublicKey") && getIntent().getStringExtra("UIDIAPublicKey") != null && !getIntent().getStringExtra("UIDIAPublicKey").trim().equals("")) {
                    Date dt = new Date();
                    // 24*60*60*1000 = 86,400,000 ms, which is one day. This still fits in an int
                    // before it is added to the long time.
                    Date newDate = new Date(dt.getTime() + (24 * 60 * 60 * 1000));
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    expiryTimestamp = df.format(newDate);
                    uidaiPublicKey = getIntent().getStringExtra("UIDIAPublicKey");
                    generatePid();
                } else {
                    // The server path. Here the PID is not built in onCreate.
                    requestAadhaarKey();
                }
            }
        } catch (Exception e) {
            returnError("Unknown Error - " + e.getMessage(), "");
        }
    }

    /**
     * Sends the partner reference number and purpose "SET_MPIN", AES-encrypted with the caller's
     * encryptionkey. The reply goes to AadhaarPidServiceCallBack.
     */
    public final void requestAadhaarKey() {
        JsonObject plainObject = new JsonObject();
        JsonObject masterObject = new JsonObject();
        plainObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        plainObject.addProperty("purpose", "SET_MPIN");
        try {
            ConstantMethods constantMethods = new ConstantMethods();

            // Sixteen random bytes serve as the IV for this request. They are sent alongside the
            // body so the body can be decrypted.
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            byte[] ivBytes = new byte[16];
            sr.nextBytes(ivBytes);
            String requestData = ConstantMethods.aesNewEncrypt(plainObject.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);
            // An empty result from aesNewEncrypt means encryption failed. The method reports DB011
            // and returns before any request is sent.
            if (requestData.equals("")) {
                returnError("Unknown Error - invalid encryption key passed", "DB011");
                return;
            }
            String message = "";
            // java.util.Base64 exists only from API 26 (O). Older devices use android.util.Base64
            // with NO_WRAP so the text has no line breaks. Both turn 16 bytes into 24 characters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                message = Base64.getEncoder().encodeToString(ivBytes);
            } else {
                message = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
            }

            masterObject.addProperty("key", getIntent().getStringExtra("key"));
            // The plaintext partner key and service name go alongside the encrypted body and IV.
            masterObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            masterObject.addProperty("body", requestData);
            masterObject.addProperty("iv", message);
            ApiServices apiServices = ApiClient.getClient(activity).create(ApiServices.class);
            Call<GetAadhaarConsentModule> call = apiServices.getaadhaaruidaikey(masterObject);
            ApiClient.hitServer(activity, call, new AadhaarPidServiceCallBack(this));

        } catch (Exception e) {
            returnError("Unknown Error - " + e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }

    }

    /**
     * Builds the block only if expiryTimestamp is still ahead of the current time. All of its
     * timestamps come from the single Date dt, so they describe the same instant.
     */
    public final void generatePid() throws Exception {
        Date dt = new Date(System.currentTimeMillis());
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat df2 = new SimpleDateFormat("yyyyMMddHHmmss");

        Date dt1 = null, dt2 = null;
        String strMyDate = df.format(new Date());
        try {
            // Both times are parsed from the same whole-second format, so the comparison ignores
            // milliseconds. If the expiry equals the current second, after() is false and the
            // result is DB031.
            dt1 = df.parse(expiryTimestamp);
            dt2 = df.parse(strMyDate);
        } catch (ParseException e) {
            e.getMessage();
        }
        // build the PID block only while the expiry time is still ahead of now
        if (dt1.after(dt2)) {
            AadharAuthGenrator authGenrator = AadharAuthGenrator.getInstance();
            String BlockTimeStamp = df.format(dt);
            // This is the same instant written as 14 digits with no separators. It is only logged.
            String PinBlockTimeStamp = df2.format(dt);
            String PidDateTimeStamp = authGenrator.getFormattedCurrentTime(dt);
            String aadhar_Number = getIntent().getStringExtra("aadhaarData");
            // The session key is derived from PidDateTimeStamp. The same skey is then used for the
            // encrypted session key, the PID and the HMAC, so all three match.
            byte[] skey = authGenrator.genrateRandomSessionKey(PidDateTimeStamp);
            // The session key is encrypted with the public key parsed from uidaiPublicKey.
            String sessionKey = authGenrator.genrateSkeyNew(skey, authGenrator.getPublicKey(uidaiPublicKey));

            String pid = authGenrator.genratePIDNew(aadhar_Number, skey, PidDateTimeStamp);
            String hmac = authGenrator.genrateHmacNew(aadhar_Number, skey, PidDateTimeStamp);

            // These calls write the three timestamps to the error log.
            Log.e("BlockTimeStamp : - ", BlockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", PinBlockTimeStamp);
            Log.e("PidDateTimeStamp : - ", PidDateTimeStamp);
            try {
                JsonObject reobj = new JsonObject();
                reobj.addProperty("timestamp", BlockTimeStamp);
                reobj.addProperty("pid", pid);
                reobj.addProperty("sessionKey", sessionKey);
                reobj.addProperty("hmac", hmac);
                Intent intent = new Intent();
                // The result JSON holds the dashed timestamp plus pid, sessionKey and hmac.
                intent.putExtra("result", reobj.toString());
                setResult(RESULT_OK, intent);
                if (progressLoader != null)
                    progressLoader.hideProgress();
                finish();
            } catch (Exception e) {
                returnError("Unknown Error - " + e.getMessage(), "DB011");
            }
        } else {
            // Reached when the expiry time is not later than now.
            returnError("Unable to create aadhaar PID block, please try again later", "DB031");
        }
    }

    /**
     * Hides the loader first, then returns status_code and error_msg with RESULT_CANCELED and
     * finishes.
     */
    public final void returnError(String error_msg, String error_code) {
        if (progressLoader != null)
            progressLoader.hideProgress();
        Intent intent = new Intent();
        intent.putExtra("status_code", error_code);
        intent.putExtra("error_msg", error_msg);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

}
