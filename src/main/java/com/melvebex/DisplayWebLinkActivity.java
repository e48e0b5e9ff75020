/*
 * Checks the launching Intent's extras and then asks the server for a web link tied to the
 * decRefNumber inside the encryptedInformation JSON. onCreate runs its checks in a fixed order and
 * reports the first failure through setOutcome, the only method here that sets the activity result
 * and finishes. requestWebLink sends an encrypted request with isLinkedUsed False and passes the
 * reply to WebLinkResponseCallBack. The static fetchWebLink builds the same envelope with
 * isLinkedUsed TRUE and WebLinkCallback for a given activity. Both store the reference number in
 * the decRefNum field before sending, and the WebView from the layout handles the back key while
 * it has history.
 */
package com.melvebex;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.WebLinkCallback;
import com.melvebex.listeners.WebLinkResponseCallBack;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DisplayWebLinkActivity extends AppCompatActivity {


    public static int statusCode;
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public final DisplayWebLinkActivity activity = DisplayWebLinkActivity.this;
    /**
     * Raw resource used for the loader animation unless the int extra customloader replaces it in
     * onCreate.
     */
    public int loaderResId = R.raw.clockwithborders_tpt;
    /**
     * Assigned in onCreate after setContentView; onBackPressed reads it to walk back through page
     * history.
     */
    public WebView webView;
    /**
     * Reference number last sent to the server. Both requestWebLink and fetchWebLink overwrite it
     * before building the request.
     */
    public String decRefNum;
    /**
     * Copied into the event_Type extra of every outcome. In the code shown it keeps its empty
     * initial value.
     */
    public String eventType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_web_link);

        // findViewById works only after setContentView has inflated the layout, so these two lines
        // must stay in this order.
        webView = findViewById(R.id.webView);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getIntent().hasExtra("customloader")) {
            loaderResId = getIntent().getExtras().getInt("customloader");
        }
        // The loader is skipped only when showProgressDialog equals "false" in any letter case; a
        // missing extra or any other text shows it.
        if (getIntent().getStringExtra("showProgressDialog") != null) {
            if (getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("true")) {
                loader.showProgress(activity, "", false, loaderResId);
            } else if (!getIntent().getStringExtra("showProgressDialog").equalsIgnoreCase("false")) {
                loader.showProgress(activity, "", false, loaderResId);
            }
        } else {
            loader.showProgress(activity, "", false, loaderResId);
        }

        // Same checks as the key, reference number, mobile number and encryption key checks of the
        // decipher flow. After them come the customerId and purpose checks below, and there is no
        // device token check.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // The raw key must be exactly 10 characters long; trimming is applied only to
                    // the emptiness check above it.
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Length must be 8 to 10 characters. For example,
                                            // "12345678" passes and a 7 character number ends with
                                            // DB005.
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        // Here customerId is required, both present and
                                                        // non-empty, because it goes into the encrypted
                                                        // request body.
                                                        if (getIntent().hasExtra("customerId")) {
                                                            if (getIntent().getStringExtra("customerId") != null && !getIntent().getStringExtra("customerId").equals("")) {
                                                                if (getIntent().getStringExtra("purpose") != null && !getIntent().getStringExtra("purpose").equals("")) {
                                                                    // FETCH_CUST_INCOME_VER_CONSENT_LINK is the only
                                                                    // purpose accepted, with exact case; anything else
                                                                    // gives DB037.
                                                                    if (getIntent().getStringExtra("purpose").equals("FETCH_CUST_INCOME_VER_CONSENT_LINK")) {
                                                                        if (!ConstantMethods.checkRootMethod3(activity)) {
                                                                            if (getIntent().hasExtra("encryptedInformation")) {
                                                                                if (getIntent().getStringExtra("encryptedInformation") != null) {
                                                                                    if (!getIntent().getStringExtra("encryptedInformation").equals("")) {
                                                                                        try {
                                                                                            // encryptedInformation must parse as a JSON object
                                                                                            // holding a non-empty decRefNumber. Only that value
                                                                                            // is used, and the payload itself is never decrypted
                                                                                            // here.
                                                                                            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
                                                                                            if (jsonObject.has("decRefNumber")) {
                                                                                                if (!jsonObject.getString("decRefNumber").equals("")) {
                                                                                                    requestWebLink(jsonObject.getString("decRefNumber"));
                                                                                                } else {
                                                                                                    this.setOutcome("error", "Invalid Encryption json", "DB033");
                                                                                                }
                                                                                            } else {
                                                                                                this.setOutcome("error", "Invalid Encryption json", "DB033");
                                                                                            }
                                                                                        } catch (JSONException e) {
                                                                                            this.setOutcome("error", "Invalid Encryption Details", "DB033");
                                                                                        }
                                                                                    } else {
                                                                                        this.setOutcome("error", "Invalid Encryption Details", "DB033");
                                                                                    }
                                                                                } else {
                                                                                    this.setOutcome("error", "Invalid Encryption Details", "DB033");
                                                                                }
                                                                            } else {
                                                                                this.setOutcome("error", "Please Provide Encryption Details", "P006");
                                                                            }
                                                                        } else {
                                                                            this.setOutcome("error", "Device not supported", "DB010");
                                                                        }
                                                                    } else {
                                                                        this.setOutcome("error", "Invalid Purpose", "DB037");
                                                                    }
                                                                } else {
                                                                    this.setOutcome("error", "Please Provide Purpose", "P006");
                                                                }
                                                            } else {
                                                                this.setOutcome("error", "Please Provide Customer Key/Id", "P006");
                                                            }
                                                        } else {
                                                            this.setOutcome("error", "Please Provide Customer Key/Id", "P006");
                                                        }
                                                    } else {
                                                        this.setOutcome("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    this.setOutcome("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                this.setOutcome("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            this.setOutcome("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        this.setOutcome("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    this.setOutcome("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                this.setOutcome("error", "Please Provide partner reference number", "P006");
                            }
                        } else {
                            this.setOutcome("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        this.setOutcome("error", "Invalid Partner Key", "P001");
                    }
                } else {
                    this.setOutcome("error", "Please Provide partner key", "P006");
                }
            } else {
                this.setOutcome("error", "Please Provide partner key", "P006");
            }


        } catch (Exception e) {
            // Any exception from the checks or from requestWebLink that escapes is returned as an
            // error outcome carrying its message.
            this.setOutcome("error", "Unknown Error - " + e.getMessage(), "");
        }
    }

    /**
     * Back steps through the WebView's history first. Only when there is no earlier page does the
     * default behaviour finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * event "result" returns RESULT_OK with status SUCCESS and status_code "00". event "error"
     * returns RESULT_CANCELED with status FAIL plus the code and message. Any other event string
     * sets nothing and leaves the activity open.
     */
    public final void setOutcome(String event, String data, String code) {
        if (event.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", data);
            intent.putExtra("event_Type", eventType);
            intent.putExtra("status", "SUCCESS");
            intent.putExtra("status_code", "00");
            setResult(RESULT_OK, intent);
            finish();
        } else if (event.equals("error")) {
            Intent intent = new Intent();
            intent.putExtra("status_code", code);
            intent.putExtra("error_msg", data);
            intent.putExtra("event_Type", eventType);
            intent.putExtra("status", "FAIL");
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Builds the plain request with the reference number, partner key and isLinkedUsed False,
     * encrypts it with the caller's encryptionkey and a new IV, and sends the envelope to
     * fetchWebViewLink. WebLinkResponseCallBack, built with this activity, handles the reply.
     */
    public final void requestWebLink(String decRefNum) {
        JsonObject jBody = new JsonObject();
        JsonObject decipherInfoLiteBody = new JsonObject();

        // Saved on the instance so later code, such as a callback calling fetchWebLink, can find
        // the reference number used for this link.
        this.decRefNum = decRefNum;
        /*Plain Request Body For Decipher Info */
        jBody.addProperty("customerId", getIntent().getStringExtra("customerId"));
        jBody.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jBody.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jBody.addProperty("decRefNum", this.decRefNum);
        jBody.addProperty("partnerKey", getIntent().getStringExtra("key"));
        jBody.addProperty("purpose", getIntent().getStringExtra("purpose"));
        // The first request marks the link as unused with the string "False". fetchWebLink sends
        // "TRUE" for the same fields.
        jBody.addProperty("isLinkedUsed", "False");
        /*Encrypted And Other Request Body For Decipher Info */
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            String encryptedBodyStr;
            // A new random 16-byte IV for each request; it goes in the envelope as Base64 so the
            // ciphertext can be decrypted on the other side.
            byte[] newIV = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(newIV);
            encryptedBodyStr = ConstantMethods.aesNewEncrypt(jBody.toString(), getIntent().getStringExtra("encryptionkey"), newIV);
            // An empty string from aesNewEncrypt means the encryption key could not be used, so
            // the request is not sent and an error outcome with DB011 is returned.
            if (encryptedBodyStr.equals("")) {
                this.setOutcome("error", "Unknown Error - invalid encryption key passed", "DB011");
                return;
            } else {
                // This is the final BODY FOR DECIPHER INFO
                String base64NewIv = "";
                // Both encoders give the same standard Base64 text without line breaks, 24
                // characters for 16 bytes. The java.util encoder needs API 26 or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    base64NewIv = Base64.getEncoder().encodeToString(newIV);
                } else {
                    base64NewIv = android.util.Base64.encodeToString(newIV, android.util.Base64.NO_WRAP);
                }
                decipherInfoLiteBody.addProperty("iv", base64NewIv);
                decipherInfoLiteBody.addProperty("key", getIntent().getStringExtra("key"));
                // The service name stays fixed at TPT_BANKING_SERVICES_CONSENT; only the encrypted
                // body changes between calls.
                decipherInfoLiteBody.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                decipherInfoLiteBody.addProperty("body", encryptedBodyStr);
            }
            ApiServices apiService = ApiClient.getClient(activity).create(ApiServices.class);
            Call call = apiService.fetchWebViewLink(decipherInfoLiteBody);
            // The activity stays open with the loader showing after the request is sent, and the
            // callback decides what happens next.
            ApiClient.hitServer(activity, call, new WebLinkResponseCallBack(this));
        } catch (Exception e) {
            this.setOutcome("error", "Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Static version of requestWebLink that works on the passed activity. It differs only in
     * sending isLinkedUsed TRUE and in giving the reply to WebLinkCallback instead of
     * WebLinkResponseCallBack.
     */
    public static void fetchWebLink(DisplayWebLinkActivity activity, String decRefNumNum) {
        JsonObject jBody = new JsonObject();
        JsonObject decipherInfoLiteBody = new JsonObject();

        // Overwrites the activity's decRefNum with the passed value, so the field always matches
        // the most recent request sent.
        activity.decRefNum = decRefNumNum;
        /*Plain Request Body For Decipher Info */
        jBody.addProperty("customerId", activity.getIntent().getStringExtra("customerId"));
        jBody.addProperty("partnerReferenceNumber", activity.getIntent().getStringExtra("PartnerReferenceNumber"));
        jBody.addProperty("mobileNumber", activity.getIntent().getStringExtra("mobileNumber"));
        jBody.addProperty("decRefNum", activity.decRefNum);
        jBody.addProperty("partnerKey", activity.getIntent().getStringExtra("key"));
        jBody.addProperty("purpose", activity.getIntent().getStringExtra("purpose"));
        jBody.addProperty("isLinkedUsed", "TRUE");
        /*Encrypted And Other Request Body For Decipher Info */
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            String encryptedBodyStr;
            byte[] newIV = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(newIV);
            // Uses the encryptionkey extra from the passed activity's Intent, the same key
            // requestWebLink uses, so the server sees both requests sealed alike.
            encryptedBodyStr = ConstantMethods.aesNewEncrypt(jBody.toString(), activity.getIntent().getStringExtra("encryptionkey"), newIV);
            if (encryptedBodyStr.equals("")) {
                activity.setOutcome("error", "Unknown Error - invalid encryption key passed", "DB011");
                return;
            } else {
                // This is the final BODY FOR DECIPHER INFO
                String base64NewIv = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    base64NewIv = Base64.getEncoder().encodeToString(newIV);
                } else {
                    base64NewIv = android.util.Base64.encodeToString(newIV, android.util.Base64.NO_WRAP);
                }
                decipherInfoLiteBody.addProperty("iv", base64NewIv);
                decipherInfoLiteBody.addProperty("key", activity.getIntent().getStringExtra("key"));
                decipherInfoLiteBody.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                decipherInfoLiteBody.addProperty("body", encryptedBodyStr);
            }
            // activity.activity is that instance's self-reference field, which here points to the
            // same object passed in.
            ApiServices apiService = ApiClient.getClient(activity.activity).create(ApiServices.class);
            Call call = apiService.fetchWebViewLink(decipherInfoLiteBody);
            ApiClient.hitServer(activity.activity, call, new WebLinkCallback(activity));
        } catch (Exception e) {
            activity.loader.hideProgress();
        }
    }
}
