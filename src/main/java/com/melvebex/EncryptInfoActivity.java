/*
 * Validates the partner inputs passed in the launching Intent, fetches a public key from the
 * server for a 16-digit debit card number, and returns the RSA-encrypted card data as the activity
 * result. onCreate checks the extras in a fixed order and stops at the first failure. Only when
 * every check passes does it call fetchPublicKey, which posts the partner key and hands this
 * activity and the card number to EncryptInfoConsentCallback. encryptAndReturn then builds and
 * encrypts the payload and finishes with RESULT_OK. Every failure goes through returnError, which
 * finishes with RESULT_CANCELED, a status code and a message.
 */
package com.melvebex;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.EncryptInfoConsentCallback;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class EncryptInfoActivity extends AppCompatActivity {

    public static int count = 0;
    /**
     * One loader instance is shared through SDKCustomLoader.getInstance(). Each returnError call
     * hides it.
     */
    public final SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    public final EncryptInfoActivity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypt_info);
        // The loader is skipped only when showProgressDialog equals "false", ignoring case. A
        // missing extra or any other value shows the default animation.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                progressLoader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
            } else if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {

            } else {
                progressLoader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
            }
        } else {
            progressLoader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // This is an else-if chain, so only the first failing check calls returnError. For
            // example, key "ABC" is not blank but has length 3, so the result is P001 and nothing
            // after it is checked. The key and mobile number must each be exactly 10 characters
            // long.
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
            else if (getIntent().getStringExtra("purpose") == null)
                returnError("Please Provide Purpose", "P006");
            else if (!ConstantMethods.checkRootMethod3(activity)) {
                // A non-empty purpose fails with DB032. The return is needed because the encrypt
                // checks below are not in an else branch, and without it they would run again
                // after finish.
                if (!getIntent().getStringExtra("purpose").equals("")) {
                    returnError("Invalid purpose", "DB032");
                    return;
                }
                if (getIntent().hasExtra("encrypt")) {
                    if (getIntent().getStringExtra("encrypt") != null) {
                        if (!getIntent().getStringExtra("encrypt").equals("")) {
                            try {
                                // The encrypt extra must parse as JSON with a debitCardNumber of
                                // exactly 16 numeric characters. A missing field, an empty value,
                                // the wrong length, non-digits or malformed JSON all give DB033.
                                // For example, {"debitCardNumber":"123"} fails the length check.
                                JSONObject object = new JSONObject(getIntent().getStringExtra("encrypt"));
                                if (object.has("debitCardNumber")) {
                                    if (!object.getString("debitCardNumber").equals("")) {
                                        if (object.getString("debitCardNumber").length() == 16) {
                                            if (ConstantMethods.isNumeric(object.getString("debitCardNumber"))) {
                                                fetchPublicKey(object.getString("debitCardNumber"));
                                            } else {
                                                returnError("Invalid Encryption Data", "DB033");
                                            }
                                        } else {
                                            returnError("Invalid Encryption Data", "DB033");
                                        }
                                    } else {
                                        returnError("Invalid Encryption Data", "DB033");
                                    }
                                } else {
                                    returnError("Invalid Encryption Data", "DB033");
                                }
                            } catch (JSONException je) {
                                returnError("Invalid Encryption Data", "DB033");
                            }
                        } else {
                            returnError("Invalid Encryption Data", "DB033");
                        }
                    } else {
                        returnError("Invalid Encryption Data", "DB033");
                    }
                } else {
                    returnError("Please Provide Encryption Data", "P006");
                }
            } else {
                // A true result from ConstantMethods.checkRootMethod3 ends the flow with DB010
                // before any network call.
                returnError("Device not supported", "DB010");
            }

        } catch (Exception e) {
            // Unexpected exceptions end with an empty status_code and the exception message
            // appended.
            returnError("Unknown Error - " + e.getMessage(), "");
        }
    }

    /**
     * Puts status_code and error_msg extras on an empty Intent, sets RESULT_CANCELED, hides the
     * loader and finishes. It does not stop the caller's own code from running on.
     */
    public final void returnError(String error_msg, String error_code) {
        Intent intent = new Intent();
        intent.putExtra("status_code", error_code);
        intent.putExtra("error_msg", error_msg);
        setResult(RESULT_CANCELED, intent);
        progressLoader.hideProgress();
        finish();
    }

    /**
     * Shows the loader again: the caller's customloader resource if that extra is present,
     * otherwise the default animation. It then starts the public-key request, whose reply arrives
     * asynchronously in EncryptInfoConsentCallback.
     */
    public final void fetchPublicKey(final String encryptData) {
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            progressLoader.showProgress(activity, "", false, bundle.getInt("customloader"));
        } else {
            progressLoader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }
        JsonObject masterObject = new JsonObject();
        try {
            // The request body carries only the partner key. The card number stays local and is
            // passed to the callback instead.
            masterObject.addProperty("key", getIntent().getStringExtra("key"));

            //get encryption key
            ApiServices apiServices = ApiClient.getClient(activity).create(ApiServices.class);
            Call<GetAadhaarConsentModule> call = apiServices.getPublicKey(masterObject);

            ApiClient.hitServer(activity, call, new EncryptInfoConsentCallback(this, encryptData));

        } catch (Exception e) {
            // Request setup failures report DB011.
            returnError("Unknown Error - " + e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }

    }

    /**
     * The plaintext is the card data, then the partner reference number between pipes, then
     * requestTimestamp. For example, card C, reference ABC123 and timestamp T give "C|ABC123|T".
     * That string is encrypted with the given key and returned under the "result" extra.
     */
    public static void encryptAndReturn(EncryptInfoActivity encryptInfo, String key, String encryptData, String requestTimestamp) {
        try {
          String petrolCardDetail ="|" + encryptInfo.getIntent().getStringExtra("PartnerReferenceNumber")+"|";
            String encryptedString = ConstantMethods.enccriptDataWithRSA(encryptData+petrolCardDetail+requestTimestamp, key, encryptInfo.activity);
            Intent intent = new Intent();
            intent.putExtra("result", encryptedString);
            encryptInfo.setResult(RESULT_OK, intent);
            encryptInfo.finish();
        } catch (Exception e) {
           e.getMessage();
           // Any failure while encrypting or returning is reported as DB011 with RESULT_CANCELED.
           encryptInfo.returnError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }
}
