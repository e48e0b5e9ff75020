/*
 * Runs an Android screen that checks the extras of its launching Intent for a credit-card loan
 * disbursement, shows the loan terms, and hands an encrypted MPIN result back to the caller
 * through setResult. onCreate checks the extras in a fixed order, and the first failure ends the
 * screen through finishWithError with a message and status code. When every check passes,
 * showTransactionDetails validates and displays the TransactionDetails JSON and then calls
 * fetchCcLoanDetails, which AES-encrypts a request and posts it through ApiClient. When an MPIN
 * arrives through getAuthenticationMpin, either a consent request goes out first or, once the
 * session fields are filled, submitMpin builds an RSA pin block and a SHA-512 metadata hash and
 * returns them as the "result" extra. The public session fields (requestNumber, hashSalt,
 * serverKey, the block timestamps, publicKeyPem, unblockTime, sessionId) are shared state that
 * submitMpin and encryptMpin read but no method here assigns.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.CmsPortalLinkClickListener;
import com.melvebex.listeners.CollectionListLinkClickListener;
import com.melvebex.listeners.ConsentLinkClickListener;
import com.melvebex.listeners.FetchCcLoanAuthCallback;
import com.melvebex.listeners.FetchCcLoanCallback;
import com.melvebex.listeners.FetchLoanClickListener;
import com.melvebex.listeners.GrievanceLinkClickListener;
import com.melvebex.listeners.SachetLinkClickListener;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityFetchCcLoanBinding;
import com.melvebex.interfaces.AuthenticationMpinCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements AuthenticationMpinCallBack, so an MPIN entered elsewhere reaches this screen through
 * getAuthenticationMpin. Its fields are public, so the listener and callback objects built with
 * this activity can read and write them.
 */
public class FetchCCLoanActivity extends AppCompatActivity implements AuthenticationMpinCallBack {

    /**
     * View binding, inflated in onCreate; it is null before that point, so no view access may
     * happen earlier.
     */
    public ActivityFetchCcLoanBinding activityFetchCcLoanBinding;
    /**
     * Points at this same instance once onCreate runs, and serves as the Context for the loader,
     * ApiClient and the root check.
     */
    public FetchCCLoanActivity activity;
    /**
     * requestNumber, hashSalt and serverKey start empty, and getAuthenticationMpin treats an empty
     * value as not yet available. sessionId has no initial value and is only read, as one field of
     * the metadata string in submitMpin.
     */
    public String requestNumber = "", hashSalt = "", serverKey = "", sessionId;
    /**
     * Both block timestamps must use the "yyyy-MM-dd'T'HH:mm:ss" pattern, because submitMpin
     * parses them with it. publicKeyPem is the key text given to AadharAuthGenrator.getPublicKey
     * in encryptMpin.
     */
    public String blockStartTimestamp = "", blockEndTimestamp = "", publicKeyPem = "";

    /**
     * Holds the latest MPIN passed to getAuthenticationMpin.
     */
    public String mpin = "";
    /**
     * Shared loader instance, shown before each network request.
     */
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Filled by showTransactionDetails; submitMpin later reads the loan fields from it for the
     * metadata string.
     */
    public JSONObject transactionDetails;
    public byte[] buffer;
    public static int loadCount;
    /**
     * Parsed in encryptMpin with the same seconds pattern; a pin block is made only while this
     * moment is still in the future.
     */
    public String unblockTime = "";

    /**
     * Wires up the footer links and the consent text first, then validates the Intent, so the
     * layout exists even when validation ends the screen at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityFetchCcLoanBinding = ActivityFetchCcLoanBinding.inflate(getLayoutInflater());
        activity = this;
        View view = activityFetchCcLoanBinding.getRoot();
        setContentView(view);

        // Each footer link gets its own listener, built with this activity.
        activityFetchCcLoanBinding.sachetLink.setOnClickListener(new SachetLinkClickListener(this));

        activityFetchCcLoanBinding.grievanceLink.setOnClickListener(new GrievanceLinkClickListener(this));

        activityFetchCcLoanBinding.listOfCollectionLink.setOnClickListener(new CollectionListLinkClickListener(this));

        activityFetchCcLoanBinding.consentLink.setOnClickListener(new ConsentLinkClickListener(this));

        activityFetchCcLoanBinding.cmsPortalLink.setOnClickListener(new CmsPortalLinkClickListener(this));

        // Closes without calling setResult, so the caller gets RESULT_CANCELED with no data, not
        // the status_code and error_msg extras that finishWithError supplies.
        activityFetchCcLoanBinding.lnrNo.setOnClickListener(view1 -> {
            finish();
        });

        // The Next button's behaviour lives in FetchLoanClickListener, which receives this
        // activity.
        activityFetchCcLoanBinding.btnNext.setOnClickListener(new FetchLoanClickListener(this));

        // Turns two fixed phrases inside the terms string resource into tappable spans; the
        // phrases must appear in the resource with exactly this spelling and case.
        String fullText = activity.getString(R.string.terms_text);
        SpannableString spannable = new SpannableString(fullText);

        String termsText = "Terms and Conditions";
        String privacyText = "Privacy Policy";

        int startTerms = fullText.indexOf(termsText);
        int endTerms = startTerms + termsText.length();
        int startPrivacy = fullText.indexOf(privacyText);
        int endPrivacy = startPrivacy + privacyText.length();

        FetchCCLoanTermsSpan termsSpan = new FetchCCLoanTermsSpan(this);
        FetchCCLoanPrivacySpan privacySpan = new FetchCCLoanPrivacySpan(this);

        // The check skips the span when the phrase is absent, because setSpan with a negative
        // start throws IndexOutOfBoundsException.
        if (startTerms >= 0) {
            spannable.setSpan(termsSpan, startTerms, endTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (startPrivacy >= 0) {
            spannable.setSpan(privacySpan, startPrivacy, endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        activityFetchCcLoanBinding.txtCheckBoxText.setText(spannable);
        // LinkMovementMethod routes taps on the text to the clickable spans in it; without it,
        // taps on the phrases do nothing.
        activityFetchCcLoanBinding.txtCheckBoxText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored background that otherwise flashes on a tapped
        // span.
        activityFetchCcLoanBinding.txtCheckBoxText.setHighlightColor(Color.TRANSPARENT);

        // The two check boxes each get their own listener, built with this activity.
        activityFetchCcLoanBinding.tncCheckBox.setOnCheckedChangeListener(new FetchCCLoanStep1CheckListener(this));

        activityFetchCcLoanBinding.UserCheckBox.setOnCheckedChangeListener(new FetchCCLoanStep2CheckListener(this));

        // Checks run in a fixed order, and the first one that fails decides the message and status
        // code returned. Only when all pass does control reach showTransactionDetails. Any
        // unexpected exception, such as a RuntimeException from a helper, ends with "Unknown
        // Error" and an empty status code.
        try {
            ConstantMethods constantMethods = new ConstantMethods();

            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {

                    // The partner key must be exactly 10 characters long. Only the emptiness test
                    // trims it, so a key padded with spaces to 10 characters still passes, while a
                    // 9-character key returns P001.
                    if (getIntent().getStringExtra("key").length() == 10) {

                        if (getIntent().getStringExtra("authMode") != null && !getIntent().getStringExtra("authMode").equals("")) {
                            // The comparison is exact and case-sensitive: "mpin" is rejected with
                            // DB033, just as any other mode is.
                            if (getIntent().getStringExtra("authMode").equals("MPIN")) {

                                if (getIntent().getStringExtra("accountKey") != null && !getIntent().getStringExtra("accountKey").equals("")) {
                                    if (getIntent().getStringExtra("customerId") != null && !getIntent().getStringExtra("customerId").equals("")) {

                                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null && !getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                            // The partner reference number must pass
                                            // ConstantMethods.isPRNAlphaNumeric, or the screen
                                            // ends with DB021.
                                            if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {


                                                if (getIntent().getStringExtra("mobileNumber") != null) {
                                                    if (!getIntent().getStringExtra("mobileNumber").equals("")) {

                                                        // Only the length is checked here, 8 to 10
                                                        // characters inclusive, on the untrimmed value. An
                                                        // 11-character number ends with DB005.
                                                        if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {

                                                            if (getIntent().getStringExtra("encryptionkey") != null && !getIntent().getStringExtra("encryptionkey").equals("")) {

                                                                if (getIntent().getStringExtra("purpose") != null && !getIntent().getStringExtra("purpose").equals("")) {
                                                                    // DISBURSE_CC_LOAN is the only accepted purpose; any
                                                                    // other non-empty value gives DB032.
                                                                    if (getIntent().getStringExtra("purpose").equals("DISBURSE_CC_LOAN")) {

                                                                        if (getIntent().getStringExtra("deviceToken") != null && !getIntent().getStringExtra("deviceToken").equals("")) {
                                                                            // The device token is validated before the root
                                                                            // check, so a rooted device with a bad token reports
                                                                            // DB030 rather than DB010.
                                                                            if (!ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                                                                                finishWithError("Invalid device  token", "DB030");
                                                                            } else {

                                                                                // When ConstantMethods.checkRootMethod3 returns
                                                                                // true, the screen ends with "Device not supported"
                                                                                // before any encrypted data is looked at.
                                                                                if (ConstantMethods.checkRootMethod3(activity)) {
                                                                                    finishWithError("Device not supported", "DB010");
                                                                                } else {

                                                                                    // hasExtra tells an absent extra (P006) apart from
                                                                                    // one that is present but null or empty (DB033).
                                                                                    if (getIntent().hasExtra("encryptedInformation")) {

                                                                                        if (getIntent().getStringExtra("encryptedInformation") != null) {
                                                                                            if (!getIntent().getStringExtra("encryptedInformation").equals("")) {

                                                                                                try {
                                                                                                    // encryptedInformation must parse as a JSON object
                                                                                                    // with non-empty yppMetadata and decRefNumber.
                                                                                                    // fetchCcLoanDetails reparses it later to read
                                                                                                    // decRefNumber.
                                                                                                    JSONObject encryptionJson = new JSONObject(getIntent().getStringExtra("encryptedInformation"));
                                                                                                    if (encryptionJson.has("yppMetadata") && encryptionJson.has("decRefNumber")) {

                                                                                                        if (!encryptionJson.getString("yppMetadata").equals("") && !encryptionJson.getString("decRefNumber").equals("")) {


                                                                                                            // Only the presence of TransactionDetails is checked
                                                                                                            // here; showTransactionDetails validates what it
                                                                                                            // contains.
                                                                                                            if (getIntent().hasExtra("TransactionDetails")) {

                                                                                                                showTransactionDetails();

                                                                                                            } else {
                                                                                                                finishWithError("Parameter Missing", "P006");
                                                                                                            }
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
                                                                        } else {
                                                                            finishWithError("Please Provide Device Token", "P006");
                                                                        }


                                                                    } else {
                                                                        finishWithError("Invalid authentication purpose", "DB032");
                                                                    }
                                                                } else {
                                                                    finishWithError("Please Provide Purpose", "P006");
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
                                        finishWithError("Please Provide Customer Id Key", "P006");
                                    }
                                } else {
                                    finishWithError("Please Provide Account Key", "P006");
                                }
                            } else {
                                finishWithError("Invalid authentication mode", "DB033");
                            }
                        } else {
                            finishWithError("Parameter Missing", "P006");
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
            finishWithError("Unknown Error - " + e.getMessage(), "");
        }
    }

    /**
     * Entry point for the entered MPIN. It either submits at once or first sends a consent request
     * to the gethashkey call.
     */
    @Override
    public void getAuthenticationMpin(String mpin) {
        this.mpin = mpin;

        // All four session values must be non-empty to submit directly. blockEndTimestamp,
        // publicKeyPem and unblockTime aren't checked here, but submitMpin and encryptMpin parse
        // or use them.
        if (!hashSalt.equals("") && !serverKey.equals("") && !blockStartTimestamp.equals("") && !requestNumber.equals("")) {

            submitMpin(mpin);

        } else {


            // The loader shows only on the request path; the direct submitMpin path finishes
            // without showing it.
            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);

            // jsonbody is the inner request that gets encrypted, and payload is the outer envelope
            // that is actually sent.
            JsonObject jsonbody = new JsonObject();
            JsonObject payload = new JsonObject();

            jsonbody.addProperty("customerId", getIntent().getStringExtra("customerId"));
            jsonbody.addProperty("purpose", getIntent().getStringExtra("purpose"));
            jsonbody.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            jsonbody.addProperty("accountKey", getIntent().getStringExtra("accountKey"));

            try {

                ConstantMethods constantMethods = new ConstantMethods();


                // A fresh random 16-byte IV is made for every request, and it travels in clear,
                // Base64-encoded, as "iv" next to the ciphertext.
                byte[] sec_iv = new byte[16];
                SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
                secureRandom.nextBytes(sec_iv);

                // aesNewEncrypt signals failure with an empty string rather than an exception, and
                // that is reported as DB011.
                String enc = ConstantMethods.aesNewEncrypt(jsonbody.toString(), getIntent().getStringExtra("encryptionkey"), sec_iv);

                if (enc.equals("")) {

                    finishWithError("Unknown Error - invalid encryption key passed", "DB011");

                } else {

                    String base64EncryptedIv;
                    // java.util.Base64 exists only from API 26 (O). Older devices use
                    // android.util.Base64 with NO_WRAP, so neither path puts line breaks in the
                    // output.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        base64EncryptedIv = java.util.Base64.getEncoder().encodeToString(sec_iv);
                    } else {
                        base64EncryptedIv = android.util.Base64.encodeToString(sec_iv, android.util.Base64.NO_WRAP);
                    }

                    payload.addProperty("iv", base64EncryptedIv);
                    payload.addProperty("key", getIntent().getStringExtra("key"));
                    // Both outgoing requests in this activity use this same service name; only the
                    // endpoint method differs.
                    payload.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    payload.addProperty("body", enc);

                    ApiServices apiServiceInterface = ApiClient.getClient(activity).create(ApiServices.class);

                    // The response is handled by FetchCcLoanAuthCallback, which receives this
                    // activity and so can reach its public fields.
                    Call call = apiServiceInterface.gethashkey(payload);

                    ApiClient.hitServer(activity, call, new FetchCcLoanAuthCallback(this));
                }
            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");

            }
        }
    }

    /**
     * Copies a bundled asset into the app's internal files directory under the same name,
     * overwriting any existing file, and returns that file.
     */
    public File copyAsset(Context context, String filename) throws IOException {
        File file = new File(context.getFilesDir(), filename);
        InputStream inputStream = context.getAssets().open(filename);
        FileOutputStream result = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int length;
        // The copy moves 1024 bytes at a time; read returns -1 at end of stream, which ends the
        // loop.
        while ((length = inputStream.read(buffer)) > 0) {
            result.write(buffer, 0, length);
        }
        inputStream.close();
        result.close();
        return file;
    }

    /**
     * Returns uppercase hex, two characters per byte. For example, byte 0xA5 (signed -91) gives v
     * = 165, v >>> 4 = 10 ('A') and v & 0x0F = 5 ('5'), so "A5".
     */
    public String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a signed byte into 0..255; without it, a negative byte
            // shifted with >>> would index far outside hexArray.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Builds the loan-fetch request from the Intent extras, encrypts it the same way as the
     * consent request, and posts it to fetchCCLoan with FetchCcLoanCallback.
     */
    public final void fetchCcLoanDetails() {

        JsonObject jsonbody = new JsonObject();

        JsonObject payload = new JsonObject();

        // If building the body fails, the error is only logged and the second block still encrypts
        // and sends whatever fields were added before the failure.
        try {

            // Validated in onCreate before this method can run, so decRefNumber is present and
            // non-empty here.
            JSONObject encryptionJson = new JSONObject(getIntent().getStringExtra("encryptedInformation"));

            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);

            // The customerId extra goes out as "customerKey" here but as "customerId" in the
            // consent request.
            jsonbody.addProperty("customerKey", getIntent().getStringExtra("customerId"));
            jsonbody.addProperty("purpose", getIntent().getStringExtra("purpose"));
            jsonbody.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            jsonbody.addProperty("accountKey", getIntent().getStringExtra("accountKey"));
            jsonbody.addProperty("partnerkey", getIntent().getStringExtra("key"));
            jsonbody.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
            jsonbody.addProperty("deviceToken", getIntent().getStringExtra("deviceToken"));
            jsonbody.addProperty("transactionDetails", getIntent().getStringExtra("TransactionDetails"));
            jsonbody.addProperty("encryptedInformation", getIntent().getStringExtra("encryptedInformation"));
            // decryptRefNumber sits in the outer payload in clear, not inside the encrypted body.
            payload.addProperty("decryptRefNumber", encryptionJson.getString("decRefNumber"));


        } catch (Exception e) {
            Log.e("JsonException : ", String.valueOf(e.getMessage()));
        }

        // Same envelope as the consent request: a new random IV, an AES body, the partner key and
        // a fixed service name.
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] sec_iv = new byte[16];
            SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
            secureRandom.nextBytes(sec_iv);

            String enc = ConstantMethods.aesNewEncrypt(jsonbody.toString(), getIntent().getStringExtra("encryptionkey"), sec_iv);

            if (enc.equals("")) {

                finishWithError("Unknown Error - invalid encryption key passed", "DB011");

            } else {

                String base64EncryptedIv;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    base64EncryptedIv = java.util.Base64.getEncoder().encodeToString(sec_iv);
                } else {
                    base64EncryptedIv = android.util.Base64.encodeToString(sec_iv, android.util.Base64.NO_WRAP);
                }

                payload.addProperty("iv", base64EncryptedIv);
                payload.addProperty("key", getIntent().getStringExtra("key"));
                payload.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                payload.addProperty("body", enc);

                ApiServices apiServiceInterface = ApiClient.getClient(activity).create(ApiServices.class);

                // The loan-fetch response is handled by FetchCcLoanCallback, built with this
                // activity.
                Call call = apiServiceInterface.fetchCCLoan(payload);

                ApiClient.hitServer(activity, call, new FetchCcLoanCallback(this));
            }
        } catch (Exception e) {
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");

        }
    }

    /**
     * Parses TransactionDetails, requires ten keys to be present and non-empty, shows six
     * formatted values plus two APR figures, and only then starts fetchCcLoanDetails.
     */
    public final void showTransactionDetails() {

        try {
            transactionDetails = new JSONObject(getIntent().getStringExtra("TransactionDetails"));

            // Presence of all ten keys is checked first, then each value is checked for emptiness
            // in turn. Any failure, including malformed JSON, returns the same DB034.
            if (transactionDetails.has("loanType") && transactionDetails.has("requiredLoanAmount") && transactionDetails.has("tenure") && transactionDetails.has("rateOfInterest") && transactionDetails.has("processingFee") && transactionDetails.has("foreclosureFee") && transactionDetails.has("emiAmount") && transactionDetails.has("disbAccountNumber") && transactionDetails.has("aprWithGST") && transactionDetails.has("aprWithoutGST")) {

                if (transactionDetails.getString("loanType") != null && !transactionDetails.getString("loanType").equals("")) {
                    if (transactionDetails.getString("requiredLoanAmount") != null && !transactionDetails.getString("requiredLoanAmount").equals("")) {
                        if (transactionDetails.getString("tenure") != null && !transactionDetails.getString("tenure").equals("")) {
                            if (transactionDetails.getString("rateOfInterest") != null && !transactionDetails.getString("rateOfInterest").equals("")) {
                                if (transactionDetails.getString("processingFee") != null && !transactionDetails.getString("processingFee").equals("")) {
                                    if (transactionDetails.getString("foreclosureFee") != null && !transactionDetails.getString("foreclosureFee").equals("")) {
                                        if (transactionDetails.getString("emiAmount") != null && !transactionDetails.getString("emiAmount").equals("")) {
                                            if (transactionDetails.getString("disbAccountNumber") != null && !transactionDetails.getString("disbAccountNumber").equals("")) {
                                                if (transactionDetails.getString("aprWithGST") != null && !transactionDetails.getString("aprWithGST").equals("")) {
                                                    if (transactionDetails.getString("aprWithoutGST") != null && !transactionDetails.getString("aprWithoutGST").equals("")) {

                                                        // Values are shown exactly as passed, with only
                                                        // prefixes and suffixes added. For example,
                                                        // requiredLoanAmount "50000" becomes "₹50000" and
                                                        // tenure "12" becomes "12 Months".
                                                        activityFetchCcLoanBinding.txtLoanAmount.setText("₹" + transactionDetails.getString("requiredLoanAmount"));
                                                        activityFetchCcLoanBinding.txtTenure.setText(transactionDetails.getString("tenure") + " Months");
                                                        activityFetchCcLoanBinding.txtProcessFee.setText(transactionDetails.getString("processingFee") + "%");
                                                        activityFetchCcLoanBinding.txtForeclosureFee.setText(transactionDetails.getString("foreclosureFee") + "%");
                                                        activityFetchCcLoanBinding.txtEmiAmount.setText("₹" + transactionDetails.getString("emiAmount"));

                                                        String rateOfInterest = transactionDetails.getString("rateOfInterest");
                                                        try {
                                                            // Whole numbers drop their decimals: "12" or "12.0"
                                                            // shows as "12%", while "10.5" shows as "10.50%" in
                                                            // the device's default locale. Text that isn't a
                                                            // number, such as "N/A", is shown as given, "N/A%".
                                                            double rateValue = Double.parseDouble(rateOfInterest);
                                                            if (rateValue % 1 == 0) {
                                                                activityFetchCcLoanBinding.txtRateOfInterest.setText(String.valueOf((int) rateValue) + "%");
                                                            } else {
                                                                activityFetchCcLoanBinding.txtRateOfInterest.setText(String.format("%.2f", rateValue) + "%");
                                                            }
                                                        } catch (NumberFormatException e) {
                                                            activityFetchCcLoanBinding.txtRateOfInterest.setText(rateOfInterest + "%");
                                                        }


                                                        activityFetchCcLoanBinding.txtAprWithGst.setText(transactionDetails.getString("aprWithGST") + "%");
                                                        activityFetchCcLoanBinding.txtAprWithOutGst.setText(transactionDetails.getString("aprWithoutGST") + "%");

                                                        // Runs only after every field is validated and
                                                        // displayed, so no request goes out for invalid
                                                        // terms.
                                                        fetchCcLoanDetails();

                                                    } else {
                                                        finishWithError("Invalid transaction details", "DB034");
                                                    }
                                                } else {
                                                    finishWithError("Invalid transaction details", "DB034");
                                                }
                                            } else {
                                                finishWithError("Invalid transaction details", "DB034");
                                            }
                                        } else {
                                            finishWithError("Invalid transaction details", "DB034");
                                        }
                                    } else {
                                        finishWithError("Invalid transaction details", "DB034");
                                    }
                                } else {
                                    finishWithError("Invalid transaction details", "DB034");
                                }
                            } else {
                                finishWithError("Invalid transaction details", "DB034");
                            }
                        } else {
                            finishWithError("Invalid transaction details", "DB034");
                        }
                    } else {
                        finishWithError("Invalid transaction details", "DB034");
                    }
                } else {
                    finishWithError("Invalid transaction details", "DB034");
                }
            } else {
                finishWithError("Invalid transaction details", "DB034");
            }
        } catch (JSONException e) {
            // finishWithError runs before logging, so the caller gets DB034 for text that isn't
            // valid JSON as well as for missing keys.
            finishWithError("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Builds the final result: it checks the block time window, hashes the MPIN with hashSalt,
     * RSA-encrypts the pin string into a pin block, hashes the joined metadata, and returns the
     * server-key-encrypted payload to the caller.
     */
    public final void submitMpin(String mpin) {

        String blockTimestamp, pin_blocktimestamp = "";

        // The dashed pattern is used for comparisons and for the request timestamp; the compact
        // 14-digit pattern without separators goes inside the pin block.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");


        // Formatting now and parsing it back drops the milliseconds, so now is compared with the
        // block timestamps at whole-second precision.
        Date date = new Date();
        String dateString = simpleDateFormat.format(date);

        Date date2 = null;

        Date startDate = null;
        Date endDate = null;
        // An empty or badly formatted block timestamp fails here with DB011, and the return stops
        // any further work.
        try {
            startDate = simpleDateFormat.parse(blockStartTimestamp);
            endDate = simpleDateFormat.parse(blockEndTimestamp);

            date2 = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {

            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // Both block timestamps must still lie ahead of now. If the start is one minute ahead,
        // submission goes on; once the start has passed, the result is DB038.
        if (startDate.after(date2) && endDate.after(date2)) {

            blockTimestamp = simpleDateFormat.format(new Date());
            pin_blocktimestamp = dateFormat.format(new Date());

            Log.e("BlockTimeStamp : - ", blockTimestamp);
            Log.e("PIN_BlockTimeStamp : - ", pin_blocktimestamp);

            try {
                String PinBlock = "";

                // Derives the MPIN hash from the MPIN and hashSalt, passing 500 as the third
                // argument to PinEncryption.getMpinHash.
                final String myHashVal = PinEncryption.getMpinHash(mpin, hashSalt, 500);

                // request number, pin timestamp and MPIN hash, RSA-encrypted below into the pin block
                String encrypt_from = requestNumber + "|" + pin_blocktimestamp + "|" + myHashVal;

                try {
                    // If encryptMpin throws, finishWithError sets the cancel result, but this
                    // method carries on with PinBlock still empty, so the success branch below is
                    // skipped.
                    PinBlock = encryptMpin(encrypt_from, simpleDateFormat);
                } catch (Exception e) {
                    finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                }


                // Thirteen values joined by "|" in this exact order, with the Intent and loan
                // values trimmed. Any change to the order, the separator or the trimming changes
                // the metadata hash. A missing loan key makes getString throw, which the catch
                // blocks below report as DB011.
                String plainString =
                        getIntent().getStringExtra("PartnerReferenceNumber").trim() + "|" +
                                getIntent().getStringExtra("mobileNumber").trim() + "|" +
                                getIntent().getStringExtra("deviceToken").trim() + "|" +
                                sessionId + "|" +
                                getIntent().getStringExtra("accountKey").trim() + "|" +
                                transactionDetails.getString("loanType").trim() + "|" +
                                transactionDetails.getString("requiredLoanAmount").trim() + "|" +
                                transactionDetails.getString("tenure").trim() + "|" +
                                transactionDetails.getString("rateOfInterest").trim() + "|" +
                                transactionDetails.getString("emiAmount").trim() + "|" +
                                blockTimestamp + "|" +
                                requestNumber + "|" +
                                PinBlock;

                JsonObject jsonbody = new JsonObject();
                JsonObject payload = new JsonObject();

                jsonbody.addProperty("timestamp", blockTimestamp);
                jsonbody.addProperty("ypp_request_number", requestNumber);
                jsonbody.addProperty("pin_block", PinBlock);
                // SHA-512 gives 64 bytes, so metadata_hash is 128 lowercase hex characters.
                jsonbody.addProperty("metadata_hash", sha512Hex(plainString));


                // An empty pin block means encryptMpin either threw or found unblockTime already
                // past; both of those paths have already called finishWithError.
                if (!PinBlock.equals("")) {

                    // payload is passed in empty and then returned to the caller, so
                    // generateEncryptedRequestBody must fill it from jsonbody using serverKey.
                    ConstantMethods.generateEncryptedRequestBody(jsonbody, payload, activity, serverKey);

                    // Success hands the payload JSON text back under "result" with RESULT_OK; the
                    // caller gets it in its activity-result handler.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", payload.toString());
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();


                }
            } catch (NoSuchAlgorithmException e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");

            } catch (InvalidKeySpecException e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");

            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");

            }

        } else {
            // Reached when the block window has already started or ended; nothing is hashed or
            // encrypted in that case.
            finishWithError("Unable to complete authentication, please try again later", "DB038");
        }
    }

    // Lowercase hex of the SHA-512 digest of the UTF-8 text
    public final String sha512Hex(String text) throws NoSuchAlgorithmException {
        // bytesToHex returns uppercase hex, and the result is lowercased so the hash matches the
        // lowercase form described above.
        byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
        return new String(bytesToHex(digest)).toLowerCase();
    }

    /**
     * Returns a cancel result carrying status_code and error_msg extras. The isFinishing guard
     * means only the first call sets the result, so a later call, for example from submitMpin
     * after encryptMpin has already failed, cannot replace the first error.
     */
    public final void finishWithError(String error_msg, String status_code) {

        if (!isFinishing()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status_code", status_code);
            returnIntent.putExtra("error_msg", error_msg);
            returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    /**
     * The parameter named mpin receives the joined string from submitMpin (request number, compact
     * timestamp and MPIN hash), not the raw MPIN. The method returns "" when unblockTime has
     * already passed, after calling finishWithError with DB038.
     */
    public final String encryptMpin(String mpin, SimpleDateFormat simpleDateFormat) throws Exception {
        PublicKey key;
        byte[] output = null;
        String encryptedPin = "";
        Date date = new Date();
        String dateString = simpleDateFormat.format(date);
        // An empty or malformed unblockTime throws ParseException here; the exception leaves the
        // method and is caught in submitMpin.
        Date date2 = simpleDateFormat.parse(unblockTime);
        Date date1 = simpleDateFormat.parse(dateString);

        // The pin block is made only while unblockTime is still after now, compared at whole
        // seconds as in submitMpin.
        if (date2.after(date1)) {

            String pubKey = publicKeyPem;

            AadharAuthGenrator obj = AadharAuthGenrator.getInstance();
            key = obj.getPublicKey(pubKey);
            // OAEP with SHA-1 limits the plaintext to the key size in bytes minus 42, for example
            // 214 bytes with a 2048-bit key, so the joined pin string has to fit within that
            // limit.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            output = cipher.doFinal(mpin.getBytes());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                encryptedPin = Base64.getEncoder().encodeToString(output);
            } else {
                encryptedPin = android.util.Base64.encodeToString(output, android.util.Base64.NO_WRAP);
            }

        } else {

            // The method returns the empty string here; submitMpin sees the empty pin block and
            // sends no success result.
            finishWithError("Unable to complete authentication, please try again later", "DB038");
        }
        return encryptedPin;
    }
}
