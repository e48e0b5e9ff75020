/*
 * Runs a consent screen on which an existing bank customer picks an account, ticks consent items
 * and types a six-digit MPIN on an in-layout keypad before an access token is requested. onCreate
 * wires the views and listeners, then, once READ_PHONE_STATE is granted, runs
 * validateIntentExtras, collectSimIds and fetchEtbSymmetricKey in that order; each network step
 * hands the activity to a callback object. The fields are public, and the callbacks are given the
 * activity, so methods here read values such as gcmKey, gcmIv, mpinSalt and consentValue that this
 * class itself never assigns. populateAccounts decrypts the caller's account metadata into the
 * spinner, and verifyMpin either fetches the MPIN parameters it lacks or builds an encrypted PIN
 * block for requestAccessToken. Failures normally end in finishWithError, which returns
 * RESULT_CANCELED with a status code and a message.
 */
package com.melvebex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvebex.listeners.ConsentTokenServiceCallBack;
import com.melvebex.listeners.NoOpTouchListener;
import com.melvebex.listeners.NoOpFocusChangeListener2;
import com.melvebex.listeners.EtbConsentBackspaceListener;
import com.melvebex.listeners.ConsentBackspaceListener;
import com.melvebex.listeners.ConsentReverseBackspaceListener;
import com.melvebex.listeners.ConsentActivityKeyListener;
import com.melvebex.listeners.ConsentPinKeyListener;
import com.melvebex.listeners.CountdownClickListener;
import com.melvebex.listeners.EtbConsentNotCapturedClickListener;
import com.melvebex.listeners.ForwardClickListener;
import com.melvebex.listeners.PinTextUtils;
import com.melvebex.listeners.SimSubscriptionUtils;
import com.melvebex.listeners.EtbConsentClickListener;
import com.melvebex.listeners.EtbConsentFetchCallback;
import com.melvebex.listeners.EtbConsentCallback;
import com.melvebex.Adapter.BankListAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.ETBBankListModule;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.KeyboardView;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.KeyBoardListner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ETBCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback, AuthenticationMpinCallBack, KeyBoardListner {
    /**
     * Read by getCallBack and getDonekeyboardCallBack: when false, the Done key can start
     * verifyMpin without allConsentsChecked, and getCallBack lights the proceed button whenever
     * consentValue is non-empty.
     */
    public boolean consentMandatory = false;
    /**
     * Sent as the "purpose" value in the hash key requests and in both symmetric key requests.
     */
    public final String purpose = "ETB_CONSENT";
    /**
     * An empty value blocks both the active button tint in getCallBack and the verifyMpin call
     * from the Done key, whatever the PIN and consent state.
     */
    public String consentValue = "";
    public String selectedAccount = "";
    /**
     * Lets static helpers such as populateAccounts and fetchHashKey pass the activity as a Context
     * to ApiClient and BankListAdapter.
     */
    public final ETBCustomerConsentActivity self = this;
    /**
     * The six boxes each hold one MPIN digit and are always read in order one to six; onCreate
     * enables only the first.
     */
    public EditText pinBox1;
    public EditText pinBox2;
    public EditText pinBox3;
    public EditText pinBox4;
    public EditText pinBox5;
    public EditText pinBox6;
    /**
     * A raw List holding SubscriptionInfo items, filled by collectSimIds and cast back to
     * List<SubscriptionInfo> there.
     */
    public List subscriptionInfos;
    /**
     * verifyMpin checks this field together with mpinSeed, blockUntilTime, pinEncryptionKey,
     * lockoutUntilTime and pinBlockId; if any of the six is still empty, it requests them before
     * it builds a PIN block.
     */
    public String mpinSalt = "";
    public String mpinSeed = "";
    /**
     * Parsed with the pattern yyyy-MM-dd'T'HH:mm:ss in verifyMpin and must be later than the
     * current second for the PIN block to be built; lockoutUntilTime follows the same rule.
     */
    public String blockUntilTime = "";
    public String pinEncryptionKey = "";
    public String lockoutUntilTime = "";
    /**
     * Sent, with custIdKey, in the hash key requests; it is a separate value from the customerId
     * intent extra that fetchEtbSymmetricKey sends.
     */
    public String customerId = "";
    public String custIdKey = "";
    public String pinBlockId = "";
    /**
     * One shared loader; each request builder shows it before the call, and the catch blocks in
     * verifyMpin and fetchEtbSymmetricKey hide it again.
     */
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Set in validateIntentExtras and sent with deviceOS and applicationPackageName in the token
     * request body.
     */
    public String deviceId;
    /**
     * Starts empty so the first SIM entry gets no leading comma; collectSimIds appends one entry
     * for each active subscription.
     */
    public String simId = "";
    public String deviceOS;
    public String applicationPackageName;
    /**
     * Base64 text with no line breaks, decoded in populateAccounts into the key and IV bytes used
     * to decrypt yppMetadata.
     */
    public String gcmKey = "", gcmIv = "";
    public static int sequence;
    /**
     * A raw list of CustomerConsentList items that getCallBack walks to decide allConsentsChecked.
     */
    public ArrayList consentList;
    public RecyclerView consentRecycler;
    /**
     * Set in onCreate from the device locale: "HIN" for a Hindi locale, "ENG" for any other.
     */
    public String language = "ENG";
    public Button proceedButton;
    public LinearLayout noLayout;
    /**
     * Holds the last result of getCallBack, so getDonekeyboardCallBack acts on the consent state
     * as of the most recent checkbox callback.
     */
    public boolean allConsentsChecked = false;
    public Spinner bankSpinner;
    /**
     * Filled by populateAccounts; each entry is an ETBBankListModule.Account whose detail list is
     * the same list whose items were also added to accountDetails.
     */
    public final ArrayList accountGroups = new ArrayList();
    /**
     * The flat spinner list; index 0 is always the "Select" placeholder that populateAccounts adds
     * before any real account.
     */
    public final ArrayList accountDetails = new ArrayList();
    public LinearLayout spinnerLayout;
    public ImageView showMpinImage;
    public final int sessionTimeout = 45;
    public final int sessionDays = 14;
    /**
     * Set to "TPT_APP_ACCESS_ETB" only when the productType extra is CA, CC or SA; otherwise it
     * stays empty and is never sent.
     */
    public String consentType = "";

    /**
     * Back reports code DB026 to the caller through finishWithError before the default back
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        finishWithError("Customer consent not captured", "DB026");
        super.onBackPressed();
    }

    // ############################################
    // check all consent(s) clicked or not
    // ############################################
    @Override
    public void getCallBack() {
        // Only items whose isCheckboxRequired is "true" are tested; the first required item left
        // unticked sets false and stops the loop. Example: flags true, false, true with ticks yes,
        // any, no give true at item one, skip item two and end false at item three. If no item
        // requires a tick, allConsentsChecked keeps its earlier value, which starts as false.
        for (int i = 0; i < consentList.size(); i++) {
            if (((CustomerConsentList) consentList.get(i)).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (((CustomerConsentList) consentList.get(i)).isIschecked()) {
                    allConsentsChecked = true;
                } else {
                    allConsentsChecked = false;
                    break;
                }
            }
        }
        // These branches only change the button tint; the proceed and Done paths do their own
        // checks before verifying.
        if (allConsentsChecked) {
            StringBuilder enterpinBuilder = new StringBuilder();
            enterpinBuilder = PinTextUtils.appendText(pinBox1, enterpinBuilder);
            enterpinBuilder = PinTextUtils.appendText(pinBox2, enterpinBuilder);
            enterpinBuilder = PinTextUtils.appendText(pinBox3, enterpinBuilder);
            enterpinBuilder = PinTextUtils.appendText(pinBox4, enterpinBuilder);
            // Boxes one to five go through PinTextUtils.appendText and box six's text is appended
            // directly, so the digits come out in box order.
            String enterpin = PinTextUtils.appendText(pinBox5, enterpinBuilder).append(pinBox6.getText().toString()).toString();

            // A PIN of any length other than 6 greys the button; a full PIN with an empty
            // consentValue leaves the tint as it was.
            if (enterpin.length() != 6) {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            } else {
                if (!consentValue.equals("")) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                }
            }

        }else{
            // With consents unticked, a mandatory consent greys the button; an optional one falls
            // back to the same consentValue rule used for a full PIN.
            if (consentMandatory) {
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }else{
                if (!consentValue.equals("")) {
                    proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                }
            }
        }

    }

    /**
     * Passes the MPIN straight to verifyMpin without the length, consent or consentValue checks
     * that the Done key path applies.
     */
    @Override
    public void getAuthenticationMpin(String mpin) {
        verifyMpin(mpin);
    }

    /**
     * Called when the keypad's Done key is pressed: it rebuilds the PIN from the six boxes and
     * calls verifyMpin only for a 6-digit PIN with a non-empty consentValue, and, when
     * consentMandatory is set, only if the last getCallBack run set allConsentsChecked. Example:
     * consentMandatory true, five digits typed: nothing happens.
     */
    @Override
    public void getDonekeyboardCallBack() {
        StringBuilder enterpinBuilder = new StringBuilder();
        enterpinBuilder = PinTextUtils.appendText(pinBox1, enterpinBuilder);
        enterpinBuilder = PinTextUtils.appendText(pinBox2, enterpinBuilder);
        enterpinBuilder = PinTextUtils.appendText(pinBox3, enterpinBuilder);
        enterpinBuilder = PinTextUtils.appendText(pinBox4, enterpinBuilder);
        String enterpin = PinTextUtils.appendText(pinBox5, enterpinBuilder).append(pinBox6.getText().toString()).toString();
        if (consentMandatory) {
            if (allConsentsChecked) {
                if (enterpin.length() == 6) {
                    if (!consentValue.equals("")) {
                        verifyMpin(enterpin);
                    }
                }
            }
        }else{
            if (enterpin.length() == 6) {
                if (!consentValue.equals("")) {
                    verifyMpin(enterpin);
                }
            }
        }


    }

    // ############################################
    // verify mpin & inn case of success -  hit get access token
    // ############################################

    public final void verifyMpin(String mpin) {
        // The first branch runs when any of the six MPIN parameters is still empty: it posts the
        // same encrypted hash key request as fetchHashKey and passes the MPIN to
        // EtbConsentCallback. The second branch runs only when all six are set: it checks the time
        // windows and builds the PIN block.
        if (mpinSalt.equals("") || mpinSeed.equals("") || blockUntilTime.equals("") || pinBlockId.equals("") || pinEncryptionKey.equals("") || lockoutUntilTime.equals("")) {
            // A "customloader" int extra replaces the default raw animation resource shown while
            // the request runs; the same choice is repeated before every request.
            if (getIntent().hasExtra("customloader")) {
                Bundle extras = getIntent().getExtras();
                int customLoaderId = extras.getInt("customloader");
                loader.showProgress(self, "", false, customLoaderId);
            } else {
                loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
            }
            // jsonObject is the payload that gets encrypted into "body"; envelope carries the IV,
            // the partner key and the service name in plain form beside it.
            JsonObject jsonObject = new JsonObject();
            JsonObject envelope = new JsonObject();
            jsonObject.addProperty("customerId", customerId);
            jsonObject.addProperty("custIdKey", custIdKey);
            jsonObject.addProperty("purpose", purpose);
            jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            try {
                new ConstantMethods();
                // A fresh random 16-byte IV, the AES block size, is drawn for each request and
                // sent Base64-encoded, so the receiver gets the IV that matches this body.
                byte[] iv = new byte[16];
                SecureRandom random;
                random = SecureRandom.getInstance("SHA1PRNG");
                random.nextBytes(iv);

                String body;
                body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
                // An empty string from aesNewEncrypt is reported as an invalid encryption key
                // (DB011) and no request is sent.
                if (body.equals("")) {
                    finishWithError("Unknown Error - " + "invalid encryption key passed", "DB011");
                } else {
                    String encodedIv;
                    // API 26 and above use java.util.Base64; older versions use
                    // android.util.Base64 with NO_WRAP. Both give standard Base64 text with no
                    // line breaks, so the envelope looks the same on any version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encodedIv = Base64.getEncoder().encodeToString(iv);
                    } else {
                        encodedIv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                    }
                    envelope.addProperty("iv", encodedIv);
                    envelope.addProperty("key", getIntent().getStringExtra("key"));
                    envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    envelope.addProperty("body", body);
                    Call<GetAadhaarConsentModule> contentinfocall = ApiClient.getClient(self).create(ApiServices.class).gethashkey(envelope);
                    // EtbConsentCallback is given both the activity and the entered MPIN, so the
                    // PIN is still at hand when the response arrives.
                    ApiClient.hitServer(self, contentinfocall, new EtbConsentCallback(this, mpin));

                }
            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                // The loader was shown before the try block, so it is hidden here after an
                // encryption or request setup failure.
                loader.hideProgress();
            }
        } else {
            // dateFormat matches the stored blockUntilTime and lockoutUntilTime text; pinFormat
            // gives the 14-digit compact timestamp that goes into the PIN block.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            DateFormat pinFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // The current time is formatted and parsed back, so d has whole-second precision, the
            // same as the stored limits it is compared with.
            String currentDate = dateFormat.format(new Date());
            Date expiryDate = null, lockoutUntilDate = null;
            Date d = null;
            try {
                expiryDate = dateFormat.parse(blockUntilTime);
                lockoutUntilDate = dateFormat.parse(lockoutUntilTime);
                d = dateFormat.parse(currentDate);
            } catch (ParseException e) {
                e.getMessage();
            }
            // Both limits must be strictly after the current second. Example: if blockUntilTime is
            // an hour ahead but lockoutUntilTime has already passed, the second test fails and the
            // flow ends with DB038.
            if (expiryDate.after(d) && lockoutUntilDate.after(d)) {
                String blockDate = "";
                blockDate = dateFormat.format(new Date());
                // Both stamps come from new Date(): blockDate in the ISO-like format goes to
                // requestAccessToken, and pinBlockDate goes into the PIN block itself.
                String pinBlockDate = pinFormat.format(new Date());
                String pinData = "";
                Log.e("BlockTimeStamp : - ", "" + blockDate);
                Log.e("PIN_BlockTimeStamp : - ", "" + pinBlockDate);
                try {
                    // Passes mpinSalt and 500 to PinEncryption.getMpinHash, then joins pinBlockId,
                    // the compact timestamp and the hash with '|'. Example: pinBlockId "7", a
                    // 14-digit stamp S and hash H give "7|S|H".
                    String mpinf = PinEncryption.getMpinHash(mpin, mpinSalt, 500);
                    pinData = pinBlockId + "|" + pinBlockDate + "|" + mpinf;
                    // The PIN block, encrypted with pinEncryptionKey, becomes the first argument
                    // of requestAccessToken, which names it encryptedPartnerKey.
                    String encryptedAndEncoded = ConstantMethods.encryptnewPinBlock(pinData, pinEncryptionKey);
                    requestAccessToken(encryptedAndEncoded, blockDate);
                } catch (NoSuchAlgorithmException e) {
                    finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                } catch (InvalidKeySpecException e) {
                    finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                }
            } else {
                finishWithError("Unable to complete ETB Customer Consent, please try again later", "DB038");
            }
        }
    }


    /**
     * SHA-512 gives 64 bytes, so the result is always 128 characters; bytesToHex emits uppercase
     * and toLowerCase turns it into lowercase hex. The method is static, so it takes the activity
     * to reach bytesToHex, and any failure is rethrown unchecked through sneakyThrow.
     */
    public static String sha512Hex(ETBCustomerConsentActivity etbCustomerConsentActivity, String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            return new String(etbCustomerConsentActivity.bytesToHex(digest)).toLowerCase();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each byte becomes two characters, high nibble first; masking with 0xFF stops negative bytes
     * from sign-extending. Example: byte -1 becomes v = 255, so 255 >>> 4 = 15 and 255 & 15 = 15,
     * giving "FF"; byte 0x3A gives "3A".
     */
    public String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, including the typed PIN boxes, out of screenshots and off
        // displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_etbcustomer_consent);
        pinBox1 = findViewById(R.id.edit_box1);
        pinBox2 = findViewById(R.id.edit_box2);
        pinBox3 = findViewById(R.id.edit_box3);
        pinBox4 = findViewById(R.id.edit_box4);
        pinBox5 = findViewById(R.id.edit_box5);
        pinBox6 = findViewById(R.id.edit_box6);

        bankSpinner = (Spinner) findViewById(R.id.spinnerBankAccount);
        consentRecycler = findViewById(R.id.rcyEtbConsentText);
        final RelativeLayout rltBg = findViewById(R.id.rltbgmain);
        proceedButton = findViewById(R.id.btnProcced);
        spinnerLayout = findViewById(R.id.lnrspinner);
        noLayout = findViewById(R.id.lnrNo);
        showMpinImage = findViewById(R.id.lnrshowmpin);
        // Only the first box starts enabled and no box shows a cursor, so digits can only enter
        // through the keypad in box order.
        pinBox2.setEnabled(false);
        pinBox3.setEnabled(false);
        pinBox4.setEnabled(false);
        pinBox5.setEnabled(false);
        pinBox6.setEnabled(false);
        pinBox1.setCursorVisible(false);
        pinBox2.setCursorVisible(false);
        pinBox3.setCursorVisible(false);
        pinBox4.setCursorVisible(false);
        pinBox5.setCursorVisible(false);
        pinBox6.setCursorVisible(false);

        pinBox1.setText("");


        // A "backgroundImage" extra is used only when ConstantMethods.isResource accepts it;
        // versions below 16 need the older setBackgroundDrawable call.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle extras = getIntent().getExtras();
            int customImage = extras.getInt("backgroundImage");
            if (ConstantMethods.isResource(getApplicationContext(), customImage)) {
                if (Build.VERSION.SDK_INT < 16) {
                    rltBg.setBackgroundDrawable(ContextCompat.getDrawable(self, customImage));
                } else {
                    rltBg.setBackground(ContextCompat.getDrawable(self, customImage));
                }
            }
        }

        showMpinImage.setOnClickListener(new CountdownClickListener(this));
        noLayout.setOnClickListener(new EtbConsentNotCapturedClickListener(this));
        // The keypad gets pinBox1's InputConnection, the ordered array of all six boxes with the
        // "Authentication" label, and this activity as its listener through setInItListner, since
        // the activity implements KeyBoardListner.
        EditText[] edittextArr = new EditText[]{pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6};
        KeyboardView keyboardView = findViewById(R.id.keyboard);
        InputConnection ic = pinBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setInItListner(this);
        keyboardView.setEditTextArray(edittextArr, "Authentication");
        // Stops the system soft keyboard from opening on focus, so the in-layout KeyboardView is
        // the only input; pinBox1 also gets the NoOpTouchListener and NoOpFocusChangeListener2
        // handlers.
        pinBox1.setShowSoftInputOnFocus(false);
        pinBox1.setOnTouchListener(new NoOpTouchListener());
        pinBox1.setOnFocusChangeListener(new NoOpFocusChangeListener2());


        // ############################################
        // back space key for 2nd boxEditText
        // ############################################
        pinBox2.setOnKeyListener(new EtbConsentBackspaceListener(this));

        // ############################################
        // back space for 3rd - 2nd edit text
        // ############################################
        pinBox3.setOnKeyListener(new ConsentBackspaceListener(this));

        // ############################################
        // back space for 4th -> 3rd edit text
        // ############################################
        pinBox4.setOnKeyListener(new ConsentReverseBackspaceListener(this));

        // ############################################
        // back space for 5th -> 4th edit text
        // ############################################
        pinBox5.setOnKeyListener(new ConsentActivityKeyListener(this));

        // ############################################
        // back space for 6th -> 5th edit text
        // ############################################
        pinBox6.setOnKeyListener(new ConsentPinKeyListener(this));

        // ############################################
        // open spinner
        // ############################################

        spinnerLayout.setOnClickListener(new ForwardClickListener(this));

        // API 24 and above read the first locale of the list; older versions read the single
        // deprecated locale field. The string form goes to ConstantMethods.firstTwo.
        String localLanguage = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localLanguage = String.valueOf(getResources().getConfiguration().getLocales().get(0));
        } else {
            localLanguage = String.valueOf(getResources().getConfiguration().locale);
        }

        // Only a match for "HI", in any case, maps to "HIN"; any other locale falls back to "ENG".
        language = ConstantMethods.firstTwo(localLanguage);
        if (language.equalsIgnoreCase("HI")) {
            language = "HIN";
        } else {
            language = "ENG";
        }
        // Without READ_PHONE_STATE, validation waits for onRequestPermissionsResult under
        // permissionRequestCode; with it, validation runs at once. Either way, the spinner and
        // button listeners below are still attached.
        if (ContextCompat.checkSelfPermission(self, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
        } else {
            validateIntentExtras();
        }

        // ############################################
        // bank spinner item selected listener
        // ############################################
        bankSpinner.setOnItemSelectedListener(new BankAccountSpinnerListener(this));

        // ############################################
        // proceed button click listener
        // ############################################
        proceedButton.setOnClickListener(new EtbConsentClickListener(this));
    }

    /**
     * Only the request code this activity used is handled; any other code falls through the switch
     * doing nothing beyond the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("DialogPermission", "Ho! Ho! Ho!");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode: {
                // A denial or an empty result ends the flow with DB017. Only a grant continues to
                // validateIntentExtras.
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    finishWithError("READ_PHONE_STATE access denied", "DB017");
                }
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    validateIntentExtras();
                }
            }
        }
    }

    // ############################################
    // validate intent extras
    // ############################################


    public final void validateIntentExtras() {
        // Checks run in a fixed order: partner key, partner reference number, mobile number,
        // encryption key, customer id, root check, device details and encryptionDetails. The first
        // failure finishes with its own code, and a full pass ends in collectSimIds. Any exception
        // ends the flow with an empty status code.
        ConstantMethods constantMethods;
        try {
            constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    // The key must be exactly 10 characters (P001 otherwise); the blank test
                    // trims, but the length test uses the untrimmed value.
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {

                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // The accepted length runs from 8 to 10 inclusive.
                                            // Example: "1234567" (7) fails with DB005, "12345678"
                                            // (8) passes, and an 11-character number fails.
                                            if (getIntent().getStringExtra("mobileNumber").length() < 8 || getIntent().getStringExtra("mobileNumber").length() > 10) {
                                                finishWithError("Please Provide correct mobile number", "DB005");
                                                // The mobile checks sit outside the nested chain, so
                                                // each failure returns at once instead of falling
                                                // through to the checks below.
                                                return;
                                            }
                                        } else {
                                            finishWithError("Please Provide mobile number", "P006");
                                            return;
                                        }
                                    } else {
                                        finishWithError("Please pass mobile number", "P006");
                                        return;
                                    }

                                    if (getIntent().getStringExtra("encryptionkey") != null) {
                                        if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                            if (getIntent().getStringExtra("customerId") != null) {
                                                if (!getIntent().getStringExtra("customerId").equals("")) {
                                                    // A device that ConstantMethods.checkRootMethod3
                                                    // flags is stopped with DB010 before any device
                                                    // identifiers are read.
                                                    if (ConstantMethods.checkRootMethod3(self)) {
                                                        finishWithError("Device not supported", "DB010");
                                                        return;
                                                    }
                                                    // deviceOS is Build.VERSION.RELEASE with the prefix
                                                    // "Android "; an empty deviceId or package name ends
                                                    // the flow with DB011.
                                                    deviceId = constantMethods.getDeviceUniqueId(this);
                                                    deviceOS = "Android " + Build.VERSION.RELEASE;
                                                    applicationPackageName = getApplicationContext().getPackageName();
                                                    constantMethods.getDeviceName();
                                                    if (!deviceId.equals("")) {
                                                        if (!applicationPackageName.equals("")) {


                                                            // The encryptionDetails extra must be present,
                                                            // non-null and non-empty here; collectSimIds later
                                                            // parses it as JSON.
                                                            if (getIntent().hasExtra("encryptionDetails")) {
                                                                if (getIntent().getStringExtra("encryptionDetails") != null) {
                                                                    if (!getIntent().getStringExtra("encryptionDetails").equals("")) {
                                                                        collectSimIds(self);
                                                                    } else {
                                                                        finishWithError("Invalid Encryption Details", "DB033");
                                                                    }
                                                                } else {
                                                                    finishWithError("Invalid Encryption Details", "DB033");
                                                                }
                                                            } else {
                                                                finishWithError("Please Provide Encryption Details", "P006");
                                                            }
                                                        } else {
                                                            finishWithError("Unknown Error", "DB011");
                                                        }
                                                    } else {
                                                        finishWithError("Unknown Error", "DB011");
                                                    }
                                                } else {
                                                    finishWithError("Please Provide Customer Id", "P006");
                                                }
                                            } else {
                                                finishWithError("Please Pass Customer Id", "P006");
                                            }
                                        } else {
                                            finishWithError("Please Provide encryption key", "P006");
                                        }
                                    } else {
                                        finishWithError("Please Provide encryption key", "P006");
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
            // This catch is the only path in the method that reports an empty status code.
            finishWithError("Unknown Error - " + e.getMessage(), "");
        }
    }


    /**
     * Builds simId from every active subscription, then parses the encryptionDetails extra. Both
     * decRefNumber and yppMetadata must be present and non-empty, but only decRefNumber is passed
     * on; populateAccounts reads yppMetadata later. A null or empty subscription list ends the
     * flow with DB008.
     */
    public final void collectSimIds(final ETBCustomerConsentActivity etbCustomerConsentActivity) {
        try {
            subscriptionInfos = SimSubscriptionUtils.getActiveSimSubscriptions(etbCustomerConsentActivity);

            if (subscriptionInfos != null && subscriptionInfos.size() > 0) {
                ConstantMethods utils = new ConstantMethods();
                for (SubscriptionInfo subscriptionInfo : (List<SubscriptionInfo>) subscriptionInfos) {
                    if (simId.equals("")) {
                        // Each entry is the device unique id followed directly by the subscription
                        // id. Example: device id "abc" with subscriptions 1 and 2 gives
                        // "abc1,abc2".
                        simId = utils.getDeviceUniqueId(etbCustomerConsentActivity) + subscriptionInfo.getSubscriptionId();
                    } else {
                        simId = simId + "," + utils.getDeviceUniqueId(etbCustomerConsentActivity) + subscriptionInfo.getSubscriptionId();
                    }
                }

                // A malformed encryptionDetails string makes the JSONObject constructor throw, and
                // that lands in the catch below as DB011.
                JSONObject encryptionJson = new JSONObject(getIntent().getStringExtra("encryptionDetails"));
                if (encryptionJson.has("decRefNumber") && encryptionJson.has("yppMetadata")) {
                    if (!encryptionJson.getString("decRefNumber").equals("") && !encryptionJson.getString("yppMetadata").equals("")) {
                        fetchEtbSymmetricKey(encryptionJson.getString("decRefNumber"));
                    } else {
                        finishWithError("Invalid Encryption json", "DB033");
                    }
                } else {
                    finishWithError("Invalid Encryption json", "DB033");
                }
            } else {
                finishWithError("SIM not present", "DB008");
            }
        } catch (Exception e) {
            e.getMessage();
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    // ############################################
    // fetch etb symmetric key
    // ############################################

    public final void fetchEtbSymmetricKey(String decRefNumber) {
        // A productType extra selects the newer request, which also carries productType and
        // consentType and goes to getetbandsymmetrickeyNew with AadhaarConsentCallback. With no
        // such extra, the older getetbandsymmetrickey request is sent with
        // CustomerConsentResponseCallback. Both use the same encrypted-envelope scheme as
        // verifyMpin.
        if (getIntent().hasExtra("productType")) {
            // Only CA, CC and SA are accepted, compared case-sensitively; "sa" or any other value
            // ends the flow with P006 and no request.
            if (!getIntent().getStringExtra("productType").isEmpty() && (getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("SA"))) {
                consentType = "TPT_APP_ACCESS_ETB";
                if (getIntent().hasExtra("customloader")) {
                    Bundle extras = getIntent().getExtras();
                    int customLoaderId = extras.getInt("customloader");
                    loader.showProgress(self, "", false, customLoaderId);
                } else {
                    loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
                }
                JsonObject jsonObject = new JsonObject();
                JsonObject envelope = new JsonObject();
                jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
                jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
                jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                jsonObject.addProperty("purpose", purpose);
                jsonObject.addProperty("decryptRefNumber", decRefNumber);
                jsonObject.addProperty("productType", getIntent().getStringExtra("productType"));
                jsonObject.addProperty("consentType", consentType);
                try {
                    new ConstantMethods();
                    byte[] iv = new byte[16];
                    SecureRandom random;
                    random = SecureRandom.getInstance("SHA1PRNG");
                    random.nextBytes(iv);
                    String body;
                    body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
                    if (body.equals("")) {
                        finishWithError("Unknown Error - " + "invalid encryption key passed", "DB011");
                    } else {
                        String encodedIv;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            encodedIv = Base64.getEncoder().encodeToString(iv);
                        } else {
                            encodedIv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                        }
                        envelope.addProperty("iv", encodedIv);
                        envelope.addProperty("key", getIntent().getStringExtra("key"));
                        envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                        envelope.addProperty("body", body);
                        Call<GetAadhaarConsentModule> contentinfocall = ApiClient.getClient(self).create(ApiServices.class).getetbandsymmetrickeyNew(envelope);
                        ApiClient.hitServer(self, contentinfocall, new AadhaarConsentCallback(this));

                    }
                } catch (Exception e) {
                    finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                    loader.hideProgress();
                }
            } else {
                finishWithError("Please Provide Correct Product Type", "P006");
            }
        } else {
            if (getIntent().hasExtra("customloader")) {
                Bundle extras = getIntent().getExtras();
                int customLoaderId = extras.getInt("customloader");
                loader.showProgress(self, "", false, customLoaderId);
            } else {
                loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
            }
            JsonObject jsonObject = new JsonObject();
            JsonObject envelope = new JsonObject();
            jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
            jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
            jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
            jsonObject.addProperty("purpose", purpose);
            jsonObject.addProperty("decryptRefNumber", decRefNumber);
            try {
                new ConstantMethods();
                byte[] iv = new byte[16];
                SecureRandom random;
                random = SecureRandom.getInstance("SHA1PRNG");
                random.nextBytes(iv);

                String body;
                body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
                if (body.equals("")) {
                    finishWithError("Unknown Error - " + "invalid encryption key passed", "DB011");
                } else {
                    String encodedIv;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encodedIv = Base64.getEncoder().encodeToString(iv);
                    } else {
                        encodedIv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                    }

                    envelope.addProperty("iv", encodedIv);
                    envelope.addProperty("key", getIntent().getStringExtra("key"));
                    envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    envelope.addProperty("body", body);
                    // This branch omits productType and consentType from the body and uses a
                    // different endpoint and callback than the branch above.
                    Call<GetAadhaarConsentModule> contentinfocall = ApiClient.getClient(self).create(ApiServices.class).getetbandsymmetrickey(envelope);
                    ApiClient.hitServer(self, contentinfocall, new CustomerConsentResponseCallback(this));

                }
            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                loader.hideProgress();
            }
        }
    }


    /**
     * Must remain final with a constant initializer, because the switch in
     * onRequestPermissionsResult uses it as a case label, and that label must be a compile-time
     * constant.
     */
    public final int permissionRequestCode = 1;


    /**
     * Turns the decrypted yppMetadata into the spinner list: a placeholder first, then every
     * account detail that has a non-empty key and number, grouped by accountType in accountGroups.
     * Entries named in the accountKeyList extra are then removed from the spinner list. Any JSON
     * problem is wrapped and caught by the outer catch, so every parse failure is reported as
     * DB033.
     */
    public static void populateAccounts(ETBCustomerConsentActivity etbCustomerConsentActivity) {
        try {
            try {
                // gcmKey and gcmIv are Base64-decoded with NO_WRAP and passed, with the
                // yppMetadata string from encryptionDetails, to
                // ConstantMethods.decryptGcmMetadata.
                String yppMetadata = ConstantMethods.decryptGcmMetadata(new JSONObject(etbCustomerConsentActivity.getIntent().getStringExtra("encryptionDetails")).getString("yppMetadata"), android.util.Base64.decode(etbCustomerConsentActivity.gcmKey, android.util.Base64.NO_WRAP), android.util.Base64.decode(etbCustomerConsentActivity.gcmIv, android.util.Base64.NO_WRAP));
                String testJson = "{\"customerName\":\"<ReceivedfromgetCustomerInfoAP>\",\"account\":[{\"accountType\":\"SA\",\"accountDetails\":[{\"accountNumber\":\"123445\",\"accountKey\":\"12345\"}]},{\"accountType\":\"CA\",\"accountDetails\":[{\"accountNumber\":\"12456\",\"accountKey\":\"3456\"}]}]}";
                // The first regex removes one double quote at the very start and one at the very
                // end; the pattern "\\\\" matches a single backslash, so every backslash is
                // removed. Example: a quoted, escaped value such as "{\"account\":[]}" becomes
                // {"account":[]}.
                yppMetadata = yppMetadata.replaceAll("^\"|\"$", "").replaceAll("\\\\", "");
                Log.e("testdecryptedString: ", testJson);
                JSONObject yppMetadaJsonObect = new JSONObject(yppMetadata);
                if (yppMetadaJsonObect.has("customerName") && yppMetadaJsonObect.has("account")) {
                    // The account value is read back as a string and re-parsed, so it must be a
                    // JSON array or the parse throws.
                    JSONArray accountsArray = new JSONArray(yppMetadaJsonObect.getString("account"));
                    // The placeholder sits at index 0 so the spinner opens on it; a later size of
                    // 1 therefore means no real account is left.
                    ETBBankListModule.AccountDetail etbCustomerList = new ETBBankListModule.AccountDetail();
                    etbCustomerList.setAccountKey("Select");
                    etbCustomerList.setAccountNumber("Select Bank Account");
                    etbCustomerConsentActivity.accountDetails.add(etbCustomerList);
                    for (int accounts = 0; accounts < accountsArray.length(); accounts++) {
                        final ArrayList innerAccountList = new ArrayList();
                        ETBBankListModule.Account account = new ETBBankListModule.Account();
                        JSONObject accountObject = new JSONObject(String.valueOf(accountsArray.get(accounts)));
                        if (accountObject.has("accountType") && accountObject.has("accountDetails")) {
                            // getString on the accountDetails array returns its JSON text, so this
                            // test only rejects a literally empty value; the text is then parsed
                            // as an array.
                            if (!accountObject.getString("accountType").equals("") && !accountObject.getString("accountDetails").equals("")) {
                                account.setAccountType(accountObject.getString("accountType"));
                                JSONArray accountDetailArrays = new JSONArray(accountObject.getString("accountDetails"));
                                for (int accountDetailIndex = 0; accountDetailIndex < accountDetailArrays.length(); accountDetailIndex++) {
                                    ETBBankListModule.AccountDetail detail = new ETBBankListModule.AccountDetail();
                                    JSONObject accountDetailObject = new JSONObject(String.valueOf(accountDetailArrays.get(accountDetailIndex)));
                                    if (accountDetailObject.has("accountKey") && accountDetailObject.has("accountNumber")) {
                                        if (!accountDetailObject.getString("accountKey").equals("") && !accountDetailObject.getString("accountNumber").equals("")) {
                                            detail.setAccountKey(accountDetailObject.getString("accountKey"));
                                            detail.setAccountNumber(accountDetailObject.getString("accountNumber"));
                                            innerAccountList.add(detail);
                                        } else {
                                            etbCustomerConsentActivity.finishWithError("Invalid Encryption json", "DB033");
                                        }
                                    } else {
                                        etbCustomerConsentActivity.finishWithError("Invalid Encryption json", "DB033");
                                    }
                                }
                                // The same detail list goes into both the flat spinner list and
                                // the account group, so the groups and the spinner share detail
                                // objects.
                                etbCustomerConsentActivity.accountDetails.addAll(innerAccountList);
                                account.setAccountDetails(innerAccountList);
                                etbCustomerConsentActivity.accountGroups.add(account);
                            } else {
                                etbCustomerConsentActivity.finishWithError("Invalid Encryption json", "DB033");
                            }
                        } else {
                            etbCustomerConsentActivity.finishWithError("Invalid Encryption json", "DB033");
                        }
                    }

                    // Keys listed in the accountKeyList JSON array are taken out of accountDetails
                    // only; accountGroups still holds them.
                    if (etbCustomerConsentActivity.getIntent().hasExtra("accountKeyList")) {
                        String accountKeyList = etbCustomerConsentActivity.getIntent().getStringExtra("accountKeyList");
                        JSONArray jsonArray = new JSONArray(accountKeyList);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                for (int j = 0; j < etbCustomerConsentActivity.accountDetails.size(); j++) {
                                    if (jsonArray.get(i).equals(((ETBBankListModule.AccountDetail) etbCustomerConsentActivity.accountDetails.get(j)).getAccountKey())) {
                                        etbCustomerConsentActivity.accountDetails.remove(j);
                                    }
                                }
                            }
                        }
                    }

                    // Example: metadata with two accounts whose keys are both in accountKeyList
                    // leaves only the placeholder, so the flow ends with DB999 instead of showing
                    // an empty spinner.
                    if (etbCustomerConsentActivity.accountDetails.size() == 1) {
                        etbCustomerConsentActivity.finishWithError("No new accounts to register", "DB999");
                    } else {
                        // The adapter receives the accountDetails list itself, placeholder
                        // included.
                        BankListAdapter beneficiaryListAdapter = new BankListAdapter(etbCustomerConsentActivity.self, etbCustomerConsentActivity.accountDetails);
                        etbCustomerConsentActivity.bankSpinner.setAdapter(beneficiaryListAdapter);
                        Log.e("json", etbCustomerConsentActivity.accountGroups.toString());
                    }
                } else {
                    etbCustomerConsentActivity.finishWithError("Invalid Encryption json", "DB033");
                }


            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            etbCustomerConsentActivity.finishWithError("Invalid Encryption json", "DB033");
        }

    }

    /**
     * finish() does not stop the calling method, so callers that must not go on, such as the
     * mobile number checks, return right after this call.
     */
    public final void finishWithError(String errorMessage, String errorCode) {
        Intent intent = new Intent();
        intent.putExtra("status_code", errorCode);
        intent.putExtra("error_msg", errorMessage);
        ETBCustomerConsentActivity.this.setResult(Activity.RESULT_CANCELED, intent);
        ETBCustomerConsentActivity.this.finish();
    }

    // ############################################
    // request access token call
    // ############################################
    public final void requestAccessToken(String encryptedPartnerKey, String blockDate) {
        // Builds the token request: a random 10-character reference number, device and SIM
        // identifiers, the mobile number, the service name and four empty udf fields. It is
        // encrypted like the other requests and sent to gettoken. ConsentTokenServiceCallBack
        // receives the encrypted PIN block, blockDate and the call object.
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            int customLoaderId = extras.getInt("customloader");
            loader.showProgress(self, "", false, customLoaderId);
        } else {
            loader.showProgress(self, "", false, R.raw.clockwithborders_tpt);
        }
        JsonObject jsonObject = new JsonObject();
        JsonObject envelope = new JsonObject();

        String identifier = "partnerReferenceNumber";
        // Each of the N = 10 draws picks uniformly from the 36-character alphabet, giving a string
        // such as "4kq0z7m2pa".
        int N = 10;
        SecureRandom rand = new SecureRandom();
        StringBuilder sb = new StringBuilder(N);
        String ALPHABET = "0123456789qwertyuiopasdfghjklzxcvbnm";
        for (int i = 0; i < N; i++)
            sb.append(ALPHABET.charAt(rand.nextInt(ALPHABET.length())));

        // This random value, not the caller's PartnerReferenceNumber extra, is the
        // partnerReferenceNumber in the token request; the other requests send the extra.
        jsonObject.addProperty(identifier, sb.toString());
        jsonObject.addProperty("deviceId", deviceId);
        jsonObject.addProperty("simId", simId);
        jsonObject.addProperty("applicationPackageName", applicationPackageName);
        jsonObject.addProperty("deviceOS", deviceOS);
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        jsonObject.addProperty("udf1", "");
        jsonObject.addProperty("udf2", "");
        jsonObject.addProperty("udf3", "");
        jsonObject.addProperty("udf4", "");

        try {
            new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom random;
            random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);

            String body;
            body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            if (body.equals("")) {
                // Unlike the other builders, an empty body here finishes with an empty status code
                // and a message with no "Unknown Error" prefix.
                finishWithError("invalid encryption key passed", "");
            } else {
                String encodedIv;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedIv = Base64.getEncoder().encodeToString(iv);
                } else {
                    encodedIv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                envelope.addProperty("iv", encodedIv);
                envelope.addProperty("key", getIntent().getStringExtra("key"));
                envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                envelope.addProperty("body", body);
                // The version string is passed to gettoken as a separate argument beside the
                // envelope.
                String version = "2.02";
                Call<GetTokenModule> contentinfocall = ApiClient.getClient(self).create(ApiServices.class).gettoken(envelope, version);
                ApiClient.hitServer(self, contentinfocall, new ConsentTokenServiceCallBack(this, encryptedPartnerKey, blockDate, contentinfocall));

            }
        } catch (Exception e) {
            e.getMessage();
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }

    }


    // ############################################
    // fetch hash key
    // ############################################
    public static void fetchHashKey(final ETBCustomerConsentActivity etbCustomerConsentActivity) {
        // Builds the same payload and envelope as the first branch of verifyMpin and calls the
        // same gethashkey endpoint, but shows no loader and hands the response to
        // EtbConsentFetchCallback, which receives no MPIN.
        JsonObject jsonObject = new JsonObject();
        JsonObject envelope = new JsonObject();
        jsonObject.addProperty("customerId", etbCustomerConsentActivity.customerId);
        jsonObject.addProperty("custIdKey", etbCustomerConsentActivity.custIdKey);
        jsonObject.addProperty("purpose", etbCustomerConsentActivity.purpose);
        jsonObject.addProperty("partnerReferenceNumber", etbCustomerConsentActivity.getIntent().getStringExtra("PartnerReferenceNumber"));


        try {
            new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom random;
            random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(iv);

            String body;
            body = ConstantMethods.aesNewEncrypt(jsonObject.toString(), etbCustomerConsentActivity.getIntent().getStringExtra("encryptionkey"), iv);
            if (body.equals("")) {
                etbCustomerConsentActivity.finishWithError("Unknown Error - " + "invalid encryption key passed", "DB011");
            } else {
                String encodedIv;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedIv = Base64.getEncoder().encodeToString(iv);
                } else {
                    encodedIv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                envelope.addProperty("iv", encodedIv);
                envelope.addProperty("key", etbCustomerConsentActivity.getIntent().getStringExtra("key"));
                envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                envelope.addProperty("body", body);
                Call<GetAadhaarConsentModule> contentinfocall = ApiClient.getClient(etbCustomerConsentActivity.self).create(ApiServices.class).gethashkey(envelope);
                ApiClient.hitServer(etbCustomerConsentActivity.self, contentinfocall, new EtbConsentFetchCallback(etbCustomerConsentActivity));

            }
        } catch (Exception e) {
            return;
        }
    }

    // rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so a checked exception passes through
        // without the compiler knowing. Because the declared return type is RuntimeException,
        // sha512Hex can write "throw sneakyThrow(...)" without declaring NoSuchAlgorithmException.
        throw (T) thrown;
    }
}
