/*
 * Checks the caller's launch extras in a fixed order and rejects the first bad one with a status
 * code, or asks the server for a decipher key. That request carries the decRefNumber from the
 * "encryptionDetails" JSON. Every rejection goes through finishWithError, which returns
 * RESULT_CANCELED with "status_code" and "error_msg". A valid request is encrypted and sent, with
 * the response handled by DecipherInfoCallback. The static decryptAndFinish takes a base64 key and
 * IV, decrypts the JSON's yppMetadata and returns it under "result" with RESULT_OK. The window is
 * marked FLAG_SECURE, and a loader stays on screen unless the caller turns it off.
 */
package com.melvebex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.DecipherInfoCallback;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DecipherInfoActivity extends AppCompatActivity {


    public static int lastStatusCode = 0;
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public final DecipherInfoActivity activity = this;
    /**
     * Default loader animation; onCreate replaces it with the "customloader" extra before the
     * loader is first shown.
     */
    public int loaderResId = R.raw.clockwithborders_tpt;

    /**
     * Re-reads "encryptionDetails" from this activity's intent rather than taking the ciphertext
     * as an argument. keyStr and ivStr must be unwrapped base64. Any failure, whether bad JSON,
     * bad base64 or a failed decryption, ends with DB011 and the exception message.
     */
    public static void decryptAndFinish(DecipherInfoActivity activity, String keyStr, String ivStr) {
        try {
            JSONObject encObj = new JSONObject(activity.getIntent().getStringExtra("encryptionDetails"));
            String encryptedStr = encObj.getString("yppMetadata");

            byte[] key = Base64.decode(keyStr, Base64.NO_WRAP);
            byte[] iv = Base64.decode(ivStr, Base64.NO_WRAP);

            // The raw key and IV bytes go to ConstantMethods.decryptGcmMetadata together with the
            // still-encoded yppMetadata string.
            String decryptedString = ConstantMethods.decryptGcmMetadata(encryptedStr, key, iv);

            Intent intent = new Intent();
            intent.putExtra("result", decryptedString);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        } catch (JSONException e) {
            e.getMessage();
            activity.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        } catch (Exception e) {
            e.getMessage();
            activity.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    @SuppressLint({"MissingInflatedId", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window and hides it in the
        // recent-apps preview; it is set before the content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_decipher_info);

        // Portrait is forced on every API level except 26 (Android 8.0), where no orientation is
        // requested.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loaderResId = bundle.getInt("customloader");
        }

        // The loader is hidden only when "showProgressDialog" equals "false" in any case, e.g.
        // "FALSE"; a missing extra or any other value such as "yes" shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(activity, "", false, loaderResId);
            } else if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
                // Progress stays hidden when explicitly disabled
            } else {
                loader.showProgress(activity, "", false, loaderResId);
            }
        } else {
            loader.showProgress(activity, "", false, loaderResId);
        }

        try {

            new ConstantMethods();
            // Checks run in this order and the first failure ends the screen: partner key, partner
            // reference number, mobile number, encryption key, purpose,
            // ConstantMethods.checkRootMethod3, customer id for the purpose, then
            // encryptionDetails. Only when all pass is a network call made.
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // Length is counted on the untrimmed value, so "  abc" passes the blank check
                    // above and fails here with P001.
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Only length is checked, from 8 to 10 characters
                                            // inclusive: "98765432" passes, while an 11-digit
                                            // number fails with DB005. The characters themselves
                                            // are not checked here.
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("purpose") == null || getIntent().getStringExtra("purpose").equals("")) {
                                                            finishWithError("Please Provide Purpose", "P006");
                                                        } else {
                                                            // A true result from
                                                            // ConstantMethods.checkRootMethod3 ends the screen
                                                            // with DB010 before any network work.
                                                            if (ConstantMethods.checkRootMethod3(activity)) {
                                                                finishWithError("Device not supported", "DB010");
                                                            } else {
                                                                // No else branch is needed: on false,
                                                                // checkCustomerIdForPurpose has already finished the
                                                                // activity with its own error.
                                                                if (checkCustomerIdForPurpose(getIntent().getStringExtra("purpose"))) {

                                                                    // The JSON needs both "decRefNumber" and
                                                                    // "yppMetadata" non-empty. yppMetadata is only used
                                                                    // later in decryptAndFinish, but it is checked now
                                                                    // so a key is never requested for missing
                                                                    // ciphertext.
                                                                    if (getIntent().hasExtra("encryptionDetails")) {
                                                                        if (getIntent().getStringExtra("encryptionDetails") != null) {
                                                                            if (!getIntent().getStringExtra("encryptionDetails").equals("")) {
                                                                                try {
                                                                                    JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                                                                                    if (jsonObject.has("decRefNumber") && jsonObject.has("yppMetadata")) {
                                                                                        if (!jsonObject.getString("decRefNumber").equals("") && !jsonObject.getString("yppMetadata").equals("")) {
                                                                                            requestDecipherKey(jsonObject.getString("decRefNumber"));
                                                                                        } else {
                                                                                            finishWithError("Invalid Encryption json", "DB033");
                                                                                        }
                                                                                    } else {
                                                                                        finishWithError("Invalid Encryption json", "DB033");
                                                                                    }
                                                                                } catch (JSONException e) {
                                                                                    finishWithError("Invalid Encryption Details", "DB033");
                                                                                }

                                                                            } else {
                                                                                finishWithError("Invalid Encryption Details", "DB033");
                                                                            }
                                                                        } else {
                                                                            finishWithError("Invalid Encryption Details", "DB033");
                                                                        }
                                                                    } else {
                                                                        finishWithError("Please Provide Encryption Details", "P006");
                                                                    }

                                                                }
                                                            }
                                                        }

                                                    } else {
                                                        finishWithError("Please Provide encryption key", "P006");
                                                    }

                                                } else {
                                                    finishWithError("Please Provide encryption key", "P006");
                                                }


                                            } else {
                                                finishWithError("Please Provide correct mobile number", "DB005");
                                            }

                                        } else {
                                            finishWithError("Please Provide mobile number", "P006");
                                        }

                                    } else {
                                        finishWithError("Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishWithError("Invalid Partner Reference Number", "DB021");
                                }

                            } else {
                                finishWithError("Please Provide partner reference number", "P006");
                            }

                        } else {
                            finishWithError("Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishWithError("Invalid Partner Key", "P001");
                    }
                } else {
                    finishWithError("Please Provide partner key", "P006");
                }
            } else {
                finishWithError("Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            // Catches anything the chain above throws, and reports it with an empty status code.
            finishWithError("Unknown Error - " + e.getMessage(), "");
        }

    }

    /**
     * Six purposes need no customer id and return true at once; e.g. "FETCH_HF_PROGRAM_BENEFITS"
     * passes with no "customerId" extra. For any other purpose a missing or empty customer id
     * finishes the activity with P006 and returns false, so callers must not continue on false.
     */
    public final boolean checkCustomerIdForPurpose(String purpose) {
        if (purpose.equals("VALIDATE_AADHAAR_OTP") || purpose.equals("BIOMETRIC_KYC") || purpose.equals("VALIDATE_ENCRYPTED_AADHAAR_OTP") || purpose.equals("FETCH_CUST_CC_ELIGIBILITY") || purpose.equals("FETCH_HF_PROGRAM_BENEFITS") || purpose.equals("CHECK_CUST_ELIGIBILITY")) {
            return true;
        } else {
            if (getIntent().getStringExtra("customerId") != null) {
                if (!getIntent().getStringExtra("customerId").equals("")) {
                    return true;
                } else {
                    finishWithError("Please Provide Customer Id", "P006");
                }
            } else {
                finishWithError("Please Provide Customer Id", "P006");
            }
        }
        return false;
    }

    /**
     * Sets the cancelled result and hides the loader before finishing, whether or not the loader
     * was shown.
     */
    public final void finishWithError(String msg, String statusCode) {
        Intent intent = new Intent();
        intent.putExtra("status_code", statusCode);
        intent.putExtra("error_msg", msg);
        setResult(Activity.RESULT_CANCELED, intent);
        loader.hideProgress();
        finish();
    }

    /**
     * Adds "customerId" for every purpose except five. "FETCH_HF_PROGRAM_BENEFITS" is not among
     * those five, so it sends "customerId" even though the check above lets it through without
     * one. The body is encrypted with the "encryptionkey" extra and a new random 16-byte IV, which
     * travels base64-encoded in the header so the server can decrypt it.
     */
    public final void requestDecipherKey(String decRefNumber) {
        JsonObject jsonObject = new JsonObject();
        JsonObject tptheader = new JsonObject();

        if (!getIntent().getStringExtra("purpose").equals("VALIDATE_AADHAAR_OTP") && !(getIntent().getStringExtra("purpose").equals("BIOMETRIC_KYC")) && !(getIntent().getStringExtra("purpose").equals("FETCH_CUST_CC_ELIGIBILITY")) && !(getIntent().getStringExtra("purpose").equals("VALIDATE_ENCRYPTED_AADHAAR_OTP")) && !(getIntent().getStringExtra("purpose").equals("CHECK_CUST_ELIGIBILITY"))) {
            jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
        }
        jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("purpose", getIntent().getStringExtra("purpose"));
        jsonObject.addProperty("decryptRefNumber", decRefNumber);

        try {
            ConstantMethods enc = new ConstantMethods();

            byte[] Iv = new byte[16];

            SecureRandom.getInstance("SHA1PRNG").nextBytes(Iv);
            String encReq = enc.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), Iv);
            if (!encReq.equals("")) {
                String key = getIntent().getStringExtra("key");
                // Both branches give unwrapped standard base64; java.util.Base64 needs API 26 or
                // later.
                tptheader.addProperty("iv", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? java.util.Base64.getEncoder().encodeToString(Iv) : Base64.encodeToString(Iv, Base64.NO_WRAP));
                tptheader.addProperty("key", key);
                tptheader.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                tptheader.addProperty("body", encReq);

                ApiServices intf = ApiClient.getClient(activity).create(ApiServices.class);
                Call call = intf.getdeciphersymmetrickey(tptheader);

                // The loader stays visible while the request runs; its response is passed to
                // DecipherInfoCallback built with this activity.
                ApiClient.hitServer(activity, call, new DecipherInfoCallback(this));

            } else {
                // An empty result from aesNewEncrypt is treated as a bad encryption key.
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            }

        } catch (Exception e) {
            // Covers IV generation, encryption and request setup failures, all reported as DB011
            // with the exception message.
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }

    }
}
