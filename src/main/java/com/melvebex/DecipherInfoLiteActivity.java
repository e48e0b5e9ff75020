/*
 * Checks the extras of the launching Intent in a fixed order, then returns a decrypted payload to
 * the caller through the activity result. onCreate stops at the first failed check and calls
 * finishWithError. When every check passes, it either decrypts at once with a symmetric key and IV
 * cached in static ConstantMethods fields, or calls requestDecipherInfo to send an encrypted
 * request to the server. decryptPayloadAndFinish sets the RESULT_OK result and refreshes that
 * cache, so a later launch with the same trimmed device token skips the network call. A loader
 * dialog is shown at start, and both finishing methods here hide it.
 */
package com.melvebex;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.DecipherInfoLiteCallback;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DecipherInfoLiteActivity extends AppCompatActivity {


    public static int statusCode;
    /**
     * Loader obtained through getInstance. onCreate shows it, and finishWithError and
     * decryptPayloadAndFinish hide it before the activity finishes.
     */
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Holds this instance and is passed wherever an activity or context is needed, such as the
     * loader and ApiClient.getClient.
     */
    public final DecipherInfoLiteActivity activity = DecipherInfoLiteActivity.this;
    /**
     * Raw resource used for the loader animation unless the caller supplies the int extra
     * customloader.
     */
    public int loaderResId = R.raw.clockwithborders_tpt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE makes Android treat the window as secure, so its content is blocked from
        // screenshots and from displays that are not secure while the activity is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_decipher_info);
        // Portrait is locked on every API level except 26 (Build.VERSION_CODES.O), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getIntent().hasExtra("customloader")) {
            // Bundle.getInt returns 0 when the customloader extra exists but is not stored as an
            // int.
            loaderResId = getIntent().getExtras().getInt("customloader");
        }
        // The loader is skipped only when showProgressDialog equals "false" in any letter case. A
        // missing extra, "TRUE", or any other text such as "yes" all show it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(activity, "", false, loaderResId);
            } else if (!getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
                loader.showProgress(activity, "", false, loaderResId);
            }
        } else {
            loader.showProgress(activity, "", false, loaderResId);
        }

        // Any exception thrown during validation, for example from the ConstantMethods checks, is
        // caught below and reported as DB011 with the exception message.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // Only the emptiness check uses the trimmed key. The length check counts the
                    // raw string, so a value with spaces, such as " ABCDEFGHI", still counts as 10
                    // characters and passes.
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                // The partner reference number must pass
                                // ConstantMethods.isPRNAlphaNumeric; otherwise the result is
                                // DB021.
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Accepts 8 to 10 characters with no digit check. For
                                            // example, "98765432" (8) passes, while a 7 or 11
                                            // character value ends with DB005.
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("purpose") != null && !getIntent().getStringExtra("purpose").equals("")) {
                                                            // The purpose must exactly match one of these five
                                                            // strings, with case respected; any other value ends
                                                            // with DB037.
                                                            if (getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES_CC") ||
                                                                    getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES") ||
                                                                    getIntent().getStringExtra("purpose").equals("DECIPHERINFOLITE") ||
                                                                    getIntent().getStringExtra("purpose").equals("TPT_BANKING_SERVICES_CLUPI") ||
                                                                    getIntent().getStringExtra("purpose").equals("PPI_SERVICES")
                                                            ) {
                                                                if (getIntent().getStringExtra("deviceToken") != null) {
                                                                    if (!getIntent().getStringExtra("deviceToken").equals("")) {
                                                                        if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                                                                            // When checkRootMethod3 returns true, the activity
                                                                            // ends with DB010 before the encrypted information
                                                                            // is read.
                                                                            if (!ConstantMethods.checkRootMethod3(activity)) {
                                                                                if (getIntent().hasExtra("encryptedInformation")) {
                                                                                    if (getIntent().getStringExtra("encryptedInformation") != null) {
                                                                                        if (!getIntent().getStringExtra("encryptedInformation").equals("")) {
                                                                                            try {
                                                                                                // encryptedInformation must be a JSON object with a
                                                                                                // non-empty encrypted_payload string. Text that does
                                                                                                // not parse lands in the JSONException branch as
                                                                                                // DB033.
                                                                                                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
                                                                                                if (jsonObject.has("encrypted_payload")) {
                                                                                                    if (!jsonObject.getString("encrypted_payload").equals("")) {
                                                                                                        // Uses the cache only when the trimmed device token
                                                                                                        // equals the cached token and the cached token, key
                                                                                                        // and IV are all non-empty. For example, an empty
                                                                                                        // cache or a different token both go to
                                                                                                        // requestDecipherInfo.
                                                                                                        if (ConstantMethods.deviceToken.equals(getIntent().getStringExtra("deviceToken").trim())) {
                                                                                                            if (ConstantMethods.deviceToken.isEmpty() || ConstantMethods.decipherInfoLiteSymmetricKey.isEmpty() || ConstantMethods.decipherInfoLiteIv.isEmpty()) {
                                                                                                                requestDecipherInfo();
                                                                                                            } else {
                                                                                                                // Reuse the key and IV cached by an earlier call
                                                                                                                decryptPayloadAndFinish(ConstantMethods.decipherInfoLiteSymmetricKey, ConstantMethods.decipherInfoLiteIv);
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Device token differs from the cached one, so fetch a fresh key
                                                                                                            requestDecipherInfo();
                                                                                                        }
                                                                                                    } else {
                                                                                                        this.finishWithError("Invalid Encryption json", "DB033");
                                                                                                    }
                                                                                                } else {
                                                                                                    this.finishWithError("Invalid Encryption json", "DB033");
                                                                                                }
                                                                                            } catch (JSONException e) {
                                                                                                this.finishWithError("Invalid Encryption Details", "DB033");
                                                                                            }
                                                                                        } else {
                                                                                            this.finishWithError("Invalid Encryption Details", "DB033");
                                                                                        }
                                                                                    } else {
                                                                                        this.finishWithError("Invalid Encryption Details", "DB033");
                                                                                    }
                                                                                } else {
                                                                                    this.finishWithError("Please Provide Encryption Details", "P006");
                                                                                }
                                                                            } else {
                                                                                this.finishWithError("Device not supported", "DB010");
                                                                            }
                                                                        } else {
                                                                            this.finishWithError("Invalid device  token", "DB030");
                                                                        }
                                                                    } else {
                                                                        this.finishWithError("Please Provide Device Token", "P006");
                                                                    }
                                                                } else {
                                                                    this.finishWithError("Please Provide Device Token", "P006");
                                                                }
                                                            } else {
                                                                this.finishWithError("Invalid Purpose", "DB037");
                                                            }
                                                        } else {
                                                            this.finishWithError("Please Provide Purpose", "P006");
                                                        }
                                                    } else {
                                                        this.finishWithError("Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    this.finishWithError("Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                this.finishWithError("Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            this.finishWithError("Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        this.finishWithError("Please pass mobile number", "P006");
                                    }
                                } else {
                                    this.finishWithError("Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                this.finishWithError("Please Provide partner reference number", "P006");
                            }
                        } else {
                            this.finishWithError("Please Provide partner reference number", "P006");
                        }
                    } else {
                        this.finishWithError("Invalid Partner Key", "P001");
                    }
                } else {
                    this.finishWithError("Please Provide partner key", "P006");
                }
            } else {
                this.finishWithError("Please Provide partner key", "P006");
            }


        } catch (Exception e) {
            // Catches anything thrown by the checks above, including from requestDecipherInfo and
            // decryptPayloadAndFinish if they throw before catching it themselves.
            this.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Every failure path ends here. It returns RESULT_CANCELED with status_code and error_msg
     * extras, hides the loader and finishes, so callers must not keep working on the activity
     * afterwards.
     */
    public final void finishWithError(String msg, String code) {
        Intent intent = new Intent();
        intent.putExtra("status_code", code);
        intent.putExtra("error_msg", msg);
        setResult(RESULT_CANCELED, intent);
        loader.hideProgress();
        finish();
    }

    /**
     * Builds the plain request, encrypts it with the caller's encryptionkey, and wraps it in an
     * envelope holding the IV, partner key, a fixed service name and the ciphertext. The reply is
     * handled by DecipherInfoLiteCallback, which receives this activity.
     */
    public final void requestDecipherInfo() {

        // jBody is the plain request that gets encrypted, and decipherInfoLiteBody is the envelope
        // actually sent. customerId is copied without any check, because onCreate does not
        // validate it.
        JsonObject jBody = new JsonObject();
        JsonObject decipherInfoLiteBody = new JsonObject();


        /*Plain Request Body For Decipher Info */
        jBody.addProperty("customerId", getIntent().getStringExtra("customerId"));
        jBody.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jBody.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jBody.addProperty("purpose", getIntent().getStringExtra("purpose"));
        // The token is trimmed here just as in the cache comparison in onCreate and the cache
        // write in decryptPayloadAndFinish, so all three see the same value.
        jBody.addProperty("deviceToken", getIntent().getStringExtra("deviceToken").trim());

        /*Encrypted And Other Request Body For Decipher Info */
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            String encryptedBodyStr;
            // A new random 16-byte IV is made for every request and sent along in Base64, so the
            // server gets the exact IV used for this ciphertext.
            byte[] newIV = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(newIV);
            // aesNewEncrypt is given the caller's encryptionkey extra. An empty string return is
            // treated as a bad key and ends with DB011 instead of sending a request.
            encryptedBodyStr = ConstantMethods.aesNewEncrypt(jBody.toString(), getIntent().getStringExtra("encryptionkey"), newIV);
            if (encryptedBodyStr.equals("")) {
                this.finishWithError("Unknown Error - invalid encryption key passed", "DB011");
                return;
            } else {
                // This is the final BODY FOR DECIPHER INFO
                String base64NewIv = "";
                // Both branches give standard Base64 with no line breaks. For 16 bytes that is 24
                // characters ending in "==". java.util.Base64 needs API 26, so older devices use
                // android.util.Base64 with NO_WRAP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    base64NewIv = Base64.getEncoder().encodeToString(newIV);
                } else {
                    base64NewIv = android.util.Base64.encodeToString(newIV, android.util.Base64.NO_WRAP);
                }
                decipherInfoLiteBody.addProperty("iv", base64NewIv);
                decipherInfoLiteBody.addProperty("key", getIntent().getStringExtra("key"));
                // serviceName is always the fixed value TPT_BANKING_SERVICES_CONSENT, whatever the
                // purpose extra holds; the purpose travels only inside the encrypted body.
                decipherInfoLiteBody.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                decipherInfoLiteBody.addProperty("body", encryptedBodyStr);
            }
            ApiServices apiService = ApiClient.getClient(activity).create(ApiServices.class);
            Call call = apiService.getdecipherinfolite(decipherInfoLiteBody);
            // The request is sent and the activity stays open with the loader showing; this method
            // does not call finish on success.
            ApiClient.hitServer(activity, call, new DecipherInfoLiteCallback(this));
        } catch (Exception e) {
            this.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Takes the key and IV as Base64 strings, decodes both with DEFAULT flags and decrypts the
     * encrypted_payload from the Intent with decryptGcmMetadata. The plaintext is returned as the
     * result extra with RESULT_OK.
     */
    public final void decryptPayloadAndFinish(String decipherInfoLiteSymmetricKey, String decipherInfoLiteIv) {
        String decryptedEncryptedPayload;
        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
            String encrypted_pay_load = jsonObject.getString("encrypted_payload");
            // Re-parses encryptedInformation from the Intent, since onCreate does not keep the
            // parsed object. If either Base64 string is malformed, the decode throws and the
            // method ends with DB011.
            decryptedEncryptedPayload = ConstantMethods.decryptGcmMetadata(encrypted_pay_load, android.util.Base64.decode(decipherInfoLiteSymmetricKey, android.util.Base64.DEFAULT), android.util.Base64.decode(decipherInfoLiteIv, android.util.Base64.DEFAULT));

            Intent intent = new Intent();
            intent.putExtra("result", decryptedEncryptedPayload);
            setResult(RESULT_OK, intent);
            // SETTING CUSTOMER DATA WHICH WILL SKIPPED CALLING DECIPHER INFO
            ConstantMethods.decipherInfoLiteSymmetricKey = decipherInfoLiteSymmetricKey;
            ConstantMethods.decipherInfoLiteIv = decipherInfoLiteIv;
            ConstantMethods.deviceToken = getIntent().getStringExtra("deviceToken").trim();
            loader.hideProgress();
            finish();
        } catch (JSONException e) {
            e.getMessage();
            this.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        } catch (Exception e) {
            e.getMessage();
            this.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

}
