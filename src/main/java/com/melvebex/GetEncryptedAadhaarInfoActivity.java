/*
 * Collects an Aadhaar or VID number after the user accepts consent text fetched from a server, and
 * returns it to the launching activity only in RSA-encrypted form. onCreate checks the "purpose"
 * extra and calls loadConsentByProductType, which picks a consentType and sends an AES-encrypted
 * request through one of two fetch methods. parseConsentList turns the public consentResponse
 * field into checkbox rows, and getCallBack recomputes allConsentChecked and the proceed button
 * after each change. getDonekeyboardCallBack routes by purpose to one of five process methods,
 * which validate the launch extras, need rsaKey and an unexpired validTillDate, and return the
 * ciphertext under "result". Failures go through finishActivity as RESULT_CANCELED.
 */
package com.melvebex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvebex.listeners.AadhaarConsentFetchCallback;
import com.melvebex.listeners.AadhaarConsentFetchNewCallback;
import com.melvebex.listeners.AadhaarInfoCancelListener;
import com.melvebex.listeners.BlockedCharacterFilter;
import com.melvebex.listeners.CrashReportHandler;
import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.listeners.IntentExtraUtils;
import com.melvebex.listeners.LanguageSheetClickListener;
import com.melvebex.listeners.EncryptedAadhaarTtsInitListener;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.EncryCustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.AadhaarValidator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AadharBottomLanguageInterface;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.KeyBoardListner;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements three callback interfaces: CheckBoxCallback supplies getCallBack, KeyBoardListner
 * supplies getDonekeyboardCallBack, and AadharBottomLanguageInterface supplies getlanguage. Most
 * fields are public, and each listener object created in onCreate is given this activity instance.
 */
public class GetEncryptedAadhaarInfoActivity extends AppCompatActivity implements CheckBoxCallback, KeyBoardListner, AadharBottomLanguageInterface {
    /**
     * Self reference used wherever a Context or this activity is needed, including inside the
     * listener lambda and the API calls.
     */
    public final GetEncryptedAadhaarInfoActivity context = this;
    /**
     * Holds the number as typed, spaces included; every read below strips spaces before validating
     * or encrypting, and onCreate caps the field at 19 characters.
     */
    public EditText aadhaarEditText;
    /**
     * Consent language code, compared case-insensitively with each item's languageCode in
     * parseConsentList. onCreate only sets "ENG" or "HIN"; getlanguage can store any other value
     * passed to it, and parseConsentList overwrites it with "ENG" when nothing matches.
     */
    public String language = "ENG";
    public static int defaultCode;
    public RecyclerView consentRecyclerView;
    public CheckBox consentCheckBox;
    public Button proceedButton;
    /**
     * Rows shown by the consent adapter and read by getCallBack. parseConsentList clears and
     * refills it in place with no null check, so it must already hold a list before that method or
     * getCallBack runs.
     */
    public ArrayList<CustomerConsentList> consentList;
    /**
     * Public key text handed to enccriptDataWithRSA. It starts empty, and while it is empty every
     * process method ends with the DB011 error instead of a result.
     */
    public String rsaKey = "";
    /**
     * True when every row that requires a checkbox is ticked. getCallBack recomputes it after each
     * change, and getDonekeyboardCallBack refuses to go on while it is false.
     */
    public boolean allConsentChecked = false;
    /**
     * Key validity limit in yyyy-MM-dd'T'HH:mm:ss form. The process methods parse it and need it
     * to be strictly later than the device's current time, compared to the second.
     */
    public String validTillDate = "";
    /**
     * Used by getCallBack on the space-stripped number: isValidAadhaarNumber for the 14-character
     * form and isValidVIDNumber for the 19-character form.
     */
    public final AadhaarValidator aadhaarValidator = new AadhaarValidator();
    public final String allowedSymbols = "+(/)N,*;#." + "-_";
    /**
     * languageLabel shows "Hindi" or "English" and is updated by onCreate and getlanguage;
     * aadhaarErrorText is looked up in onCreate.
     */
    public TextView languageLabel, aadhaarErrorText;
    public ImageView languageImage;
    /**
     * Server reply read by parseConsentList. It must hold one of aadhaarConsentText,
     * mpinAadhaarConsentText or etbAadhaarConsentText, each a JSON array stored as a string,
     * checked in that order.
     */
    public JSONObject consentResponse;
    /**
     * Shared progress loader: showLoader starts it during onCreate, and finishActivity hides it
     * before setting any result.
     */
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();

    /**
     * Created in onCreate after the root check, passed to each consent adapter, then stopped and
     * shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * Adapter for the consent rows; the aadhaarConsentText and etbAadhaarConsentText branches of
     * parseConsentList replace it, while the mpinAadhaarConsentText branch builds its own local
     * adapter.
     */
    public SDKAadhaarConsentAdapter consentAdapter;
    /**
     * Sent as consentType by getAadharConsentTextNew. loadConsentByProductType assigns it only for
     * some purpose and product pairs; for all others the request carries the empty string it
     * starts with.
     */
    public String consentType = "";

    /**
     * Row that holds the select-all box. onCreate makes it visible only for SELLER_ON_BOARDING,
     * and a tap anywhere on it flips selectAllCheckBox.
     */
    public LinearLayout checkBoxLayout;
    public CheckBox selectAllCheckBox;
    public TextView selectAllText;
    /**
     * Reset to false at the start of each parseConsentList run. It turns true once an ENG item
     * becomes a row, which stops further ENG items going to encryptedConsentList and rules out the
     * English fallback.
     */
    public boolean englishAvailable = false;
    /**
     * True only for the span of getCallBack's checkbox and button updates and false again at its
     * end, so code that sees it true is running inside that update.
     */
    public boolean updatingCheckboxes = false;
    /**
     * Raw list of EncryCustomerConsentList entries filled by addEncryptedConsent; parseConsentList
     * replaces it with a new empty list on each run.
     */
    public ArrayList encryptedConsentList;
    public boolean consentGiven = false;
    /**
     * Character count of the entered number without spaces, as text. onBackPressed sets it and
     * finishActivity sends it as textLength with every error result; it stays empty if the screen
     * ends another way.
     */
    public String aadhaarTextLength = "";
    /**
     * Captured when the activity object is built, before onCreate installs CrashReportHandler, so
     * onDestroy can put back whatever handler was in place before this screen.
     */
    private final Thread.UncaughtExceptionHandler previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Sets the screen up in a fixed order: secure window, view lookup, root check that can end
     * setup early, text-to-speech, input limits, loader, language from the device locale, purpose
     * dispatch, then listeners. finishActivity only calls finish(), so after a bad or missing
     * purpose the rest of onCreate still runs and the listeners are still attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays while the number is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_complete_ekyc);
        aadhaarEditText = findViewById(R.id.edtAadharNo);
        TextView btnBack = findViewById(R.id.txtcancel);
        RelativeLayout rltbgmain = findViewById(R.id.rltbgmain);
        TextView textView = findViewById(R.id.txtHeaderText);
        languageLabel = findViewById(R.id.txtlanguage);
        languageImage = findViewById(R.id.imglanguage);
        checkBoxLayout = findViewById(R.id.lnrCheckBox);
        selectAllCheckBox = findViewById(R.id.checkboxSelectAll);
        selectAllText = findViewById(R.id.txtSelectAll);
        aadhaarErrorText = findViewById(R.id.aadhaarError);

        ConstantMethods constantMethods2 = new ConstantMethods();
        // When checkRootMethod3 reports true the screen ends with status DB010, and the return
        // skips everything below, so no text-to-speech engine, loader or consent request is
        // started.
        if (constantMethods2.checkRootMethod3(context)) {
            finishActivity("error", "Device not supported", "DB010");
            return;
        }
        // Initialize TextToSpeech
        textToSpeech = new TextToSpeech(context, new EncryptedAadhaarTtsInitListener(GetEncryptedAadhaarInfoActivity.this));

        // With long-press and text selection turned off, the field offers no copy or paste menu;
        // onResume also empties the clipboard each time the screen returns.
        aadhaarEditText.setLongClickable(false);
        aadhaarEditText.setTextIsSelectable(false);
        // backgroundImage is an optional resource id; it is applied only when
        // ConstantMethods.isResource accepts it, otherwise the layout's own background stays.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle extras = getIntent().getExtras();
            if (ConstantMethods.isResource(getApplicationContext(), extras.getInt("backgroundImage"))) {

                // setBackground exists from API 16 (JELLY_BEAN); older releases use the deprecated
                // setBackgroundDrawable with the same drawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rltbgmain.setBackgroundDrawable(ContextCompat.getDrawable(context, extras.getInt("backgroundImage")));
                } else {
                    rltbgmain.setBackground(ContextCompat.getDrawable(context, extras.getInt("backgroundImage")));
                }

            }
        }
        BlockedCharacterFilter filter = new BlockedCharacterFilter(this);
        languageImage.setOnClickListener(new LanguageSheetClickListener(GetEncryptedAadhaarInfoActivity.this));
        // The loader is shown before the consent request is sent and stays up until finishActivity
        // or other code hides it.
        showLoader();


        // Input passes BlockedCharacterFilter first, then the cap of 19 characters, the longest
        // form accepted later. With digits grouped in fours, 12 digits plus 2 spaces give 14
        // characters and 16 digits plus 3 spaces give 19, the two lengths tested by getCallBack
        // and getDonekeyboardCallBack.
        aadhaarEditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(19)});

        String consentLanguage;
        String languageCodes;
        // From API 24 (N) the primary locale is the first entry of getLocales(); before that the
        // single deprecated locale field is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            consentLanguage = String.valueOf(getResources().getConfiguration().getLocales().get(0));
        } else {
            consentLanguage = String.valueOf(getResources().getConfiguration().locale);
        }
        // Only a firstTwo result equal to "HI", in any case, selects Hindi; every other locale
        // gives "ENG" and the English label.
        languageCodes = ConstantMethods.firstTwo(consentLanguage);
        if (languageCodes.equalsIgnoreCase("HI")) {
            language = "HIN";
            languageLabel.setText("Hindi");
        } else {
            language = "ENG";
            languageLabel.setText("English");
        }

        consentCheckBox = findViewById(R.id.checkbox);
        consentRecyclerView = findViewById(R.id.rcyaadhaarconsenttext);
        proceedButton = findViewById(R.id.btnProcced);
        // The button starts with the disabled tint only; its enabled flag is changed later by
        // getCallBack and getlanguage.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        LinearLayout btnCancel = findViewById(R.id.lnrNo);

        // This replaces the default uncaught-exception handler for every thread in the process,
        // not just this screen, until onDestroy puts the previous handler back.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(GetEncryptedAadhaarInfoActivity.this));

        // A missing or empty purpose returns P006 and an unknown one DB037. Each of the five
        // accepted purposes loads consent and sets the header, SET_MPIN with its own title, and
        // only SELLER_ON_BOARDING shows the select-all row.
        if (getIntent().hasExtra("purpose")) {
            if (!IntentExtraUtils.matchesIntentExtra(this, "purpose", "")) {
                if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "ON_BOARDING")) {
                    textView.setText(context.getString(R.string.Aadhaar_eKYC_tpt));
                    loadConsentByProductType();
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "SET_MPIN")) {
                    loadConsentByProductType();
                    textView.setText(context.getString(R.string.SET_MPIN_tpt));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "MS_ON_BOARDING")) {
                    loadConsentByProductType();
                    textView.setText(context.getString(R.string.Aadhaar_eKYC_tpt));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "SELLER_ON_BOARDING")) {
                    loadConsentByProductType();
                    checkBoxLayout.setVisibility(View.VISIBLE);
                    textView.setText(context.getString(R.string.Aadhaar_eKYC_tpt));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "RE_ONBOARDING")) {
                    loadConsentByProductType();
                    textView.setText(context.getString(R.string.Aadhaar_eKYC_tpt));
                } else {
                    finishActivity("error", "Invalid Purpose", "DB037");
                }
            } else {
                finishActivity("error", "Parameter Missing", "P006");
            }
        } else {
            finishActivity("error", "Parameter Missing", "P006");
        }
        // These listeners are attached after the dispatch above, so they are attached even when
        // that dispatch has already called finishActivity.
        consentCheckBox.setOnCheckedChangeListener(new ConsentCheckChangeListener(GetEncryptedAadhaarInfoActivity.this));
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(GetEncryptedAadhaarInfoActivity.this));
        // Tapping the row calls setChecked on selectAllCheckBox, which fires
        // SelectAllCheckListener just as a direct tap on the box would.
        checkBoxLayout.setOnClickListener(view -> selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked()));
        aadhaarEditText.addTextChangedListener(new AadhaarTextWatcher(GetEncryptedAadhaarInfoActivity.this));
        // Cancel and proceed go to AadhaarInfoCancelListener and SubmitClickListener, each given
        // this activity; getDonekeyboardCallBack is the separate entry for the keyboard's done
        // action.
        btnCancel.setOnClickListener(new AadhaarInfoCancelListener(GetEncryptedAadhaarInfoActivity.this));
        proceedButton.setOnClickListener(new SubmitClickListener(GetEncryptedAadhaarInfoActivity.this));
    }

    /**
     * Chooses the consent endpoint. A missing or empty productType uses the older
     * getAadharConsentText with the purpose alone. Otherwise productType must be one of eleven
     * codes, or the screen ends with P006, and the purpose then picks consentType and endpoint.
     * Example: purpose SET_MPIN with product FD passes the first check, leaves consentType empty
     * and still calls getAadharConsentTextNew. A purpose outside the five leads to no request at
     * all.
     */
    public final void loadConsentByProductType() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            if (IntentExtraUtils.matchesIntentExtra(this, "productType", "CA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CC") || IntentExtraUtils.matchesIntentExtra(this, "productType", "SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "SELLER") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CLUPI") || IntentExtraUtils.matchesIntentExtra(this, "productType", "RERE_SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "FD") || IntentExtraUtils.matchesIntentExtra(this, "productType", "TC") || IntentExtraUtils.matchesIntentExtra(this, "productType", "LAS_SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "YPP_PPI") || IntentExtraUtils.matchesIntentExtra(this, "productType", "YPP_SELLER")) {
                if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "ON_BOARDING")) {
                    // ONBOARDING_NTB is set for seven of the eleven codes; SELLER, FD, TC and
                    // LAS_SA keep consentType empty.
                    if (IntentExtraUtils.matchesIntentExtra(this, "productType", "SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CC") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CLUPI") || IntentExtraUtils.matchesIntentExtra(this, "productType", "RERE_SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "YPP_PPI") || IntentExtraUtils.matchesIntentExtra(this, "productType", "YPP_SELLER"))
                        consentType = "ONBOARDING_NTB";
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "SET_MPIN")) {
                    // Only SA, CA and CC get AADHAAR_MPIN_RESET.
                    if (IntentExtraUtils.matchesIntentExtra(this, "productType", "SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CC"))
                        consentType = "AADHAAR_MPIN_RESET";
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "MS_ON_BOARDING")) {
                    // MS_ON_BOARDING is the one purpose that keeps the older endpoint even with a
                    // product type; it sets ONBOARDING_NTB only for SA, and that endpoint's
                    // request does not carry consentType.
                    if (IntentExtraUtils.matchesIntentExtra(this, "productType", "SA")) consentType = "ONBOARDING_NTB";
                    getAadharConsentText(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "SELLER_ON_BOARDING")) {
                    // SELLER_ON_BOARDING maps SA, CA, CC and SELLER to ONBOARDING_ETB.
                    if (IntentExtraUtils.matchesIntentExtra(this, "productType", "SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CC") || IntentExtraUtils.matchesIntentExtra(this, "productType", "SELLER"))
                        consentType = "ONBOARDING_ETB";
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "RE_ONBOARDING")) {
                    // RE_ONBOARDING gives ONBOARDING_NTB to nine codes; SELLER and YPP_PPI leave
                    // it empty.
                    if (IntentExtraUtils.matchesIntentExtra(this, "productType", "SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CC") || IntentExtraUtils.matchesIntentExtra(this, "productType", "RERE_SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "FD") || IntentExtraUtils.matchesIntentExtra(this, "productType", "TC") || IntentExtraUtils.matchesIntentExtra(this, "productType", "CLUPI") || IntentExtraUtils.matchesIntentExtra(this, "productType", "LAS_SA") || IntentExtraUtils.matchesIntentExtra(this, "productType", "YPP_SELLER"))
                        consentType = "ONBOARDING_NTB";
                    getAadharConsentTextNew(getIntent().getStringExtra("purpose"));
                }
            } else {
                finishActivity("error", "Please Provide Correct Product Type", "P006");
            }
        } else {
            getAadharConsentText(getIntent().getStringExtra("purpose"));
        }
    }

    /**
     * Requests consent text from the older endpoint. The inner JSON holds only the purpose; it is
     * AES-encrypted with the encryptionkey extra and a fresh IV, and the result goes into an outer
     * object with the partner key and a fixed serviceName. AadhaarConsentFetchCallback handles the
     * reply and is given the purpose and the call. Any exception ends the screen with DB011 and
     * its message.
     */
    public void getAadharConsentText(String purpose) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject.addProperty("purpose", purpose);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            String encryptedData;
            byte[] iv = new byte[16];
            SecureRandom randomSecureRandom;
            // A new 16-byte IV is drawn for every request from a SHA1PRNG SecureRandom;
            // getInstance throws when no provider offers that algorithm, which lands in the catch
            // below.
            randomSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            randomSecureRandom.nextBytes(iv);
            encryptedData = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as a bad key: the screen ends with
            // that message and an empty status_code, and no request is sent.
            if (encryptedData.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
                return;
            }
            String base64Iv;
            // java.util.Base64 is available on the device only from API 26 (O); below that
            // android.util.Base64 with NO_WRAP gives the same standard alphabet on one line, so
            // the iv field looks alike on both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64Iv = Base64.getEncoder().encodeToString(iv);
            } else {
                base64Iv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
            }
            // The outer object is plain JSON; only body is encrypted, and iv travels beside it
            // because the same IV is needed to decrypt body.
            jsonObject1.addProperty("iv", base64Iv);
            jsonObject1.addProperty("key", getIntent().getStringExtra("key"));
            jsonObject1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            jsonObject1.addProperty("body", encryptedData);
            ApiServices retrofitInterface = ApiClient.getClient(context).create(ApiServices.class);
            Call<GetAadhaarConsentModule> call = retrofitInterface.aadharconsent(jsonObject1);
            // The callback object receives this activity, the purpose and the same call object
            // handed to hitServer.
            ApiClient.hitServer(context, call, new AadhaarConsentFetchCallback(GetEncryptedAadhaarInfoActivity.this, purpose, call));
        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Same IV, encryption and envelope as getAadharConsentText, but the inner JSON also carries
     * productType and consentType, the request goes through aadharconsentNew, and
     * AadhaarConsentFetchNewCallback handles the reply. consentType is read here, so
     * loadConsentByProductType must have set it first.
     */
    public void getAadharConsentTextNew(String purpose) {
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject.addProperty("purpose", purpose);
        // The SELLER product code is sent as SELLER_AGGREGATOR; every other code is sent as
        // received.
        if (IntentExtraUtils.matchesIntentExtra(this, "productType", "SELLER")) {
            jsonObject.addProperty("productType", "SELLER_AGGREGATOR");
        } else {
            jsonObject.addProperty("productType", getIntent().getStringExtra("productType"));
        }
        jsonObject.addProperty("consentType", consentType);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            String encryptedString;
            byte[] iv = new byte[16];
            SecureRandom randomSecureRandom;
            randomSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            randomSecureRandom.nextBytes(iv);
            encryptedString = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            if (encryptedString.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
                return;
            }
            String base64Iv;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64Iv = Base64.getEncoder().encodeToString(iv);
            } else {
                base64Iv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
            }
            jsonObject1.addProperty("iv", base64Iv);
            jsonObject1.addProperty("key", getIntent().getStringExtra("key"));
            jsonObject1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            jsonObject1.addProperty("body", encryptedString);
            ApiServices retrofitInterface = ApiClient.getClient(context).create(ApiServices.class);
            Call<GetAadhaarConsentModule> call = retrofitInterface.aadharconsentNew(jsonObject1);
            ApiClient.hitServer(context, call, new AadhaarConsentFetchNewCallback(GetEncryptedAadhaarInfoActivity.this, purpose, call));
        } catch (Exception e) {
            e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Common exit. The loader is hidden first whatever the type. "result" returns RESULT_OK with
     * the message under result; "error" returns RESULT_CANCELED with status_code, error_msg and
     * textLength, where textLength is empty unless onBackPressed set it. Any other type string
     * hides the loader and leaves the activity open. The success paths in the process methods set
     * their result and call finish themselves.
     */
    public void finishActivity(String type, String message, String status_code) {
        loader.hideProgress();
        if (type.equals("result")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", message);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (type.equals("error")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status_code", status_code);
            returnIntent.putExtra("error_msg", message);
            returnIntent.putExtra("textLength", aadhaarTextLength);
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    /**
     * Back returns DB029 instead of the default behaviour, after recording the length without
     * spaces: a field of "1234 5678" becomes "12345678", so textLength is "8". The screen closes
     * through finish() in finishActivity.
     */
    @Override
    public void onBackPressed() {
        String rawAadhaar = aadhaarEditText.getText().toString().replace(" ", "");
        int len = rawAadhaar.length();
        aadhaarTextLength = String.valueOf(len);
        finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
    }

    /**
     * Runs after a consent checkbox changes. The select-all box and its label follow
     * allConsentChecked, and the proceed button is enabled only when consent is complete and the
     * number passes its check.
     */
    @Override
    public void getCallBack() {

        updatingCheckboxes = true;
        // Only rows whose isCheckboxRequired is "true" take part, and the first unchecked one
        // stops the loop. allConsentChecked starts true, so it stays true if the list has no such
        // rows, or is empty.
        allConsentChecked = true;
        for (int i = 0; i < consentList.size(); i++) {
            if (((CustomerConsentList) consentList.get(i)).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (((CustomerConsentList) consentList.get(i)).isIschecked()) {
                    allConsentChecked = true;
                } else {
                    allConsentChecked = false;
                    break;
                }
            }
        }
        if (allConsentChecked) {
            selectAllText.setText("Unselect All");
            // setChecked fires SelectAllCheckListener when the state actually changes, and
            // updatingCheckboxes is true at that moment.
            selectAllCheckBox.setChecked(true);
            // && binds tighter than ||, so this reads (14 characters and valid Aadhaar) or (19
            // characters and valid VID). Example: a field of "1234 5678 9012" is 14 long and its
            // 12 stripped digits go to isValidAadhaarNumber; if that returns false the button
            // stays disabled.
            if (EditTextLengthUtils.getTextLength(aadhaarEditText) == 14 && aadhaarValidator.isValidAadhaarNumber(aadhaarEditText.getText().toString().trim().replaceAll(" ", "")) || EditTextLengthUtils.getTextLength(aadhaarEditText) == 19 && aadhaarValidator.isValidVIDNumber(aadhaarEditText.getText().toString().trim().replaceAll(" ", ""))) {
                proceedButton.setEnabled(true);
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
            } else {
                proceedButton.setEnabled(false);
                proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        } else {
            // With any required box unticked the button is disabled whatever the number holds.
            selectAllText.setText("Select All");
            selectAllCheckBox.setChecked(false);
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            proceedButton.setEnabled(false);
        }
        updatingCheckboxes = false;

    }

    @Override
    public void getDonekeyboardCallBack() {
        if (allConsentChecked) {
            if (aadhaarEditText.getText().toString().trim().length() == 14 || aadhaarEditText.getText().toString().trim().length() == 19) {
                if (getIntent().hasExtra("purpose")) {
                    if (!IntentExtraUtils.matchesIntentExtra(this, "purpose", "")) {
                        if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "ON_BOARDING")) {
                            processOnBoarding();
                        } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "SET_MPIN")) {
                            processSetMpin();
                        } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "MS_ON_BOARDING")) {
                            processMsOnBoarding();
                        } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "SELLER_ON_BOARDING")) {
                            processSellerOnBoarding();
                        } else if (IntentExtraUtils.matchesIntentExtra(this, "purpose", "RE_ONBOARDING")) {
                            processReOnBoarding();
                        }
                    }
                } else {
                    processOnBoarding();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.Please_give_the_consent_tpt), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds the ON_BOARDING result. Checks run in a fixed order and the first failure decides the
     * error: partner key present, non-blank and exactly 10 characters; reference number present,
     * non-empty and accepted by isAadharPRNAlphaNumeric; mobile number of 8 to 10 characters;
     * encryptionkey present; kycToken present and accepted by isAlphaNumeric; checkRootMethod3
     * false; rsaKey and validTillDate set with validTillDate still ahead. Only then is the number
     * encrypted and returned.
     */
    public final void processOnBoarding() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if ((getIntent().getStringExtra("key") != null)) {
                // The key is trimmed only for the blank check; its untrimmed length must be
                // exactly 10, so " ABCDEFGHI" with a leading space passes both.
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            // Length only: a mobile extra of 8, 9 or 10 characters
                                            // passes, and its content is not checked here.
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("kycToken") != null) {
                                                            if (!getIntent().getStringExtra("kycToken").equals("")) {
                                                                if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("kycToken"))) {
                                                                    // The root check runs again at submit time, not only
                                                                    // in onCreate.
                                                                    if (ConstantMethods.checkRootMethod3(context)) {
                                                                        finishActivity("error", "Device not supported", "DB010");
                                                                    } else {
                                                                        // No locale or time zone is set, so both values are
                                                                        // read in the device defaults. Formatting the
                                                                        // current time and parsing it back drops
                                                                        // milliseconds, so the comparison below works in
                                                                        // whole seconds.
                                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                                        Date serverDate = null;
                                                                        Date deviceDate = null;
                                                                        String currentDateStr = formatter.format(new Date());
                                                                        // Both fields start empty; if either is still empty
                                                                        // the number is never encrypted and DB011 is
                                                                        // returned.
                                                                        if (!rsaKey.equals("") && !validTillDate.equals("")) {
                                                                            try {
                                                                                // A validTillDate in another format throws
                                                                                // ParseException and leaves serverDate null; the
                                                                                // after() call below then throws and the outer catch
                                                                                // returns DB011 with that exception's message.
                                                                                serverDate = formatter.parse(String.valueOf(validTillDate));
                                                                                deviceDate = formatter.parse(currentDateStr);
                                                                            } catch (ParseException e) {
                                                                                e.getMessage();
                                                                            }
                                                                            // after() is strict: a validTillDate equal to the
                                                                            // device time, to the second, counts as expired and
                                                                            // gives the same DB011 message as missing key data.
                                                                            if (serverDate.after(deviceDate)) {
                                                                                // Layout: reference number|mobile|kycToken|current
                                                                                // time|number without spaces. Example: "AB12",
                                                                                // "98765432", "K1" and a field of "1234 5678 9012"
                                                                                // give "AB12|98765432|K1|" then the formatted time,
                                                                                // then "|123456789012".
                                                                                String apiEncPlainText = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("kycToken") + "|" + formatter.format(new Date()) + "|" + aadhaarEditText.getText().toString().trim().replaceAll(" ", "");
                                                                                String encryptedAadhaarInfo = ConstantMethods.enccriptDataWithRSA(apiEncPlainText, rsaKey, context);


                                                                                Intent returnIntent = new Intent();
                                                                                // Line breaks are removed from the encryption output
                                                                                // so the caller gets one unbroken string; this path
                                                                                // calls setResult and finish directly rather than
                                                                                // finishActivity.
                                                                                returnIntent.putExtra("result", encryptedAadhaarInfo.replaceAll("\n", ""));
                                                                                setResult(RESULT_OK, returnIntent);
                                                                                finish();
                                                                            } else {
                                                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                            }
                                                                        } else {
                                                                            finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                        }
                                                                    }
                                                                } else {
                                                                    finishActivity("error", "Invalid KYC Token", "DB027");
                                                                }
                                                            } else {
                                                                finishActivity("error", "Please Provide KYC Token", "P006");
                                                            }
                                                        } else {
                                                            finishActivity("error", "Please Provide KYC Token", "P006");
                                                        }
                                                    } else {
                                                        finishActivity("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishActivity("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishActivity("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishActivity("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishActivity("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishActivity("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                            }
                        } else {
                            finishActivity("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishActivity("error", "Please Provide correct partner key", "P006");
                    }
                } else {
                    finishActivity("error", "Please Provide partner key", "P006");
                }
            } else {
                finishActivity("error", "Please pass partner key", "P006");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Handles a language choice. "HI" in any case becomes "HIN"; any other value is stored as
     * given and the label switches to English. Example: "ENG" matches English items directly,
     * while a value such as "EN" matches none, so parseConsentList falls back and sets language to
     * "ENG". Consent state is reset before the list is rebuilt for the new language.
     */
    @Override
    public void getlanguage(String selectedLanguage) {
        this.language = selectedLanguage;
        if (selectedLanguage.equalsIgnoreCase("HI")) {
            language = "HIN";
            languageLabel.setText("Hindi");
        } else {
            languageLabel.setText("English");
        }
        // If select-all was ticked, this change fires SelectAllCheckListener with
        // updatingCheckboxes false.
        selectAllCheckBox.setChecked(false);
        selectAllText.setText("Select All");
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        proceedButton.setEnabled(false);
        // The list is hidden first; parseConsentList shows it again only when it finds at least
        // one row.
        consentRecyclerView.setVisibility(View.GONE);
        try {
            parseConsentList();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * stop() halts any speech in progress and shutdown() releases the engine; the null check
     * covers the early return after a failed root check, which happens before the engine exists.
     * The handler captured at construction is put back on every path, including that one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler);
    }

    /**
     * Each time the screen comes to the front, the clipboard's primary clip is replaced by a
     * plain-text clip with empty label and text, so anything copied elsewhere cannot be pasted
     * into the number field. The clipboard is system-wide, so the earlier clip is gone for other
     * apps too.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", "");
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Builds the SET_MPIN result with the same ordered checks as processOnBoarding, with two
     * differences: the trimmed reference number must be 9 to 44 characters, and in place of
     * kycToken it needs a deviceToken accepted by isAlphaNumeric plus a non-empty customerId.
     */
    public final void processSetMpin() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if ((getIntent().getStringExtra("key") != null)) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            // Length above 8 and below 45 on the trimmed value: 9 and 44 pass,
                            // while 8 or 45 fail with the same message as an empty value.
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("") && getIntent().getStringExtra("PartnerReferenceNumber").trim().length() > 8 && getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 45) {
                                if (ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("deviceToken") != null) {
                                                            if (!getIntent().getStringExtra("deviceToken").equals("")) {
                                                                // A token that fails isAlphaNumeric returns DB030, a
                                                                // different code from the P006 of a missing token.
                                                                if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                                                                    if (getIntent().getStringExtra("customerId") != null) {
                                                                        if (!getIntent().getStringExtra("customerId").equals("")) {
                                                                            if (ConstantMethods.checkRootMethod3(context)) {
                                                                                finishActivity("error", "Device not supported", "DB010");
                                                                            } else {
                                                                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                                                Date serverDate = null;
                                                                                Date deviceDate = null;
                                                                                String currentDateStr = formatter.format(new Date());
                                                                                if (!rsaKey.equals("") && !validTillDate.equals("")) {
                                                                                    try {
                                                                                        serverDate = formatter.parse(String.valueOf(validTillDate));
                                                                                        deviceDate = formatter.parse(currentDateStr);
                                                                                    } catch (ParseException e) {
                                                                                        e.getMessage();
                                                                                    }
                                                                                    if (serverDate.after(deviceDate)) {
                                                                                        // Layout: reference
                                                                                        // number|mobile|deviceToken|customerId|current
                                                                                        // time|number without spaces, with the reference
                                                                                        // number sent as received, not trimmed.
                                                                                        String apiEncPlainText = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("deviceToken") + "|" + getIntent().getStringExtra("customerId") + "|" + formatter.format(new Date()) + "|" + aadhaarEditText.getText().toString().trim().replaceAll(" ", "");
                                                                                        String encryptedAadhaarInfo = ConstantMethods.enccriptDataWithRSA(apiEncPlainText, rsaKey, context);


                                                                                        Intent returnIntent = new Intent();
                                                                                        returnIntent.putExtra("result", encryptedAadhaarInfo.replaceAll("\n", ""));
                                                                                        setResult(RESULT_OK, returnIntent);
                                                                                        finish();
                                                                                    } else {
                                                                                        finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                                    }
                                                                                } else {
                                                                                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                                }
                                                                            }
                                                                        } else {
                                                                            finishActivity("error", "Please Provide customer Id", "P006");
                                                                        }
                                                                    } else {
                                                                        finishActivity("error", "Please Provide customer Id", "P006");
                                                                    }
                                                                } else {
                                                                    finishActivity("error", "Invalid device Token", "DB030");
                                                                }
                                                            } else {
                                                                finishActivity("error", "Please Provide device Token", "P006");
                                                            }
                                                        } else {
                                                            finishActivity("error", "Please Provide device Token", "P006");
                                                        }
                                                    } else {
                                                        finishActivity("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishActivity("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishActivity("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishActivity("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishActivity("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishActivity("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                            }
                        } else {
                            finishActivity("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishActivity("error", "Please Provide correct partner key", "P006");
                    }
                } else {
                    finishActivity("error", "Please Provide partner key", "P006");
                }
            } else {
                finishActivity("error", "Please pass partner key", "P006");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Builds the MS_ON_BOARDING result. It applies the 9 to 44 character rule to the reference
     * number but checks no token, pads the reference number to 50 characters, puts the number
     * before the timestamp, and returns the same ciphertext under result and encConsentText.
     */
    public final void processMsOnBoarding() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if ((getIntent().getStringExtra("key") != null)) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("") && getIntent().getStringExtra("PartnerReferenceNumber").trim().length() > 8 && getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 45) {
                                if (ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (ConstantMethods.checkRootMethod3(context)) {
                                                            finishActivity("error", "Device not supported", "DB010");
                                                        } else {
                                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                            Date serverDate = null;
                                                            Date deviceDate = null;
                                                            String currentDateStr = formatter.format(new Date());
                                                            if (!rsaKey.equals("") && !validTillDate.equals("")) {
                                                                try {
                                                                    serverDate = formatter.parse(String.valueOf(validTillDate));
                                                                    deviceDate = formatter.parse(currentDateStr);
                                                                } catch (ParseException e) {
                                                                    e.getMessage();
                                                                }
                                                                if (serverDate.after(deviceDate)) {
                                                                    String apiEncPlainText;
                                                                    String partnerReferenceNumber = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                                                                    // Left-pad the partner reference number with zeros to 50 characters
                                                                    if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50) {
                                                                        // The 9 to 44 character rule above means padding
                                                                        // always applies here, adding 41 down to 6 zeros.
                                                                        // Example: "ABC123456" is 9 characters, diff is 41,
                                                                        // "%041d" of 0 yields 41 zeros, and the padded value
                                                                        // is 50 characters.
                                                                        int diff = 50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length();
                                                                        String formattedNumber = String.format("%0" + diff + "d", 0);
                                                                        partnerReferenceNumber = formattedNumber + partnerReferenceNumber;
                                                                    }
                                                                    // Layout: padded reference number|mobile|number
                                                                    // without spaces|current time; of the five process
                                                                    // methods, only this one puts the number before the
                                                                    // time.
                                                                    apiEncPlainText = partnerReferenceNumber + "|" + getIntent().getStringExtra("mobileNumber") + "|" + aadhaarEditText.getText().toString().trim().replaceAll(" ", "") + "|" +
                                                                            formatter.format(new Date());
                                                                    String encryptedAadhaarInfo = ConstantMethods.enccriptDataWithRSA(apiEncPlainText, rsaKey, context);

                                                                    Intent returnIntent = new Intent();
                                                                    returnIntent.putExtra("result", encryptedAadhaarInfo.replaceAll("\n", ""));
                                                                    // encConsentText carries the same string as result,
                                                                    // not a separate encryption.
                                                                    returnIntent.putExtra("encConsentText", encryptedAadhaarInfo.replaceAll("\n", ""));
                                                                    setResult(RESULT_OK, returnIntent);
                                                                    finish();
                                                                } else {
                                                                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                }
                                                            } else {
                                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                            }
                                                        }
                                                    } else {
                                                        finishActivity("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishActivity("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishActivity("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishActivity("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishActivity("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishActivity("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                            }
                        } else {
                            finishActivity("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishActivity("error", "Please Provide correct partner key", "P006");
                    }
                } else {
                    finishActivity("error", "Please Provide partner key", "P006");
                }
            } else {
                finishActivity("error", "Please pass partner key", "P006");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Builds the SELLER_ON_BOARDING result: the processOnBoarding checks without any token and
     * without the 9 to 44 limit on the reference number, then the same zero padding as
     * processMsOnBoarding.
     */
    public final void processSellerOnBoarding() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if ((getIntent().getStringExtra("key") != null)) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (ConstantMethods.checkRootMethod3(context)) {
                                                            finishActivity("error", "Device not supported", "DB010");
                                                        } else {
                                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                            Date serverDate = null;
                                                            Date deviceDate = null;
                                                            String currentDateStr = formatter.format(new Date());
                                                            if (!rsaKey.equals("") && !validTillDate.equals("")) {
                                                                try {
                                                                    serverDate = formatter.parse(String.valueOf(validTillDate));
                                                                    deviceDate = formatter.parse(currentDateStr);
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                if (serverDate.after(deviceDate)) {
                                                                    String apiEncPlainText;
                                                                    String partnerReferenceNumber = getIntent().getStringExtra("PartnerReferenceNumber").trim();
                                                                    // Left-pad the partner reference number with zeros to 50 characters
                                                                    if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 50) {
                                                                        // With no length limit on this path, a trimmed
                                                                        // reference number of 50 or more characters is left
                                                                        // as it is, while a 20-character one gets 30 zeros.
                                                                        int diff = 50 - getIntent().getStringExtra("PartnerReferenceNumber").trim().length();
                                                                        String formattedNumber = String.format("%0" + diff + "d", 0);
                                                                        partnerReferenceNumber = formattedNumber + partnerReferenceNumber;
                                                                    }
                                                                    // Layout: padded reference number|mobile|current
                                                                    // time|number without spaces.
                                                                    apiEncPlainText = partnerReferenceNumber + "|" + getIntent().getStringExtra("mobileNumber") + "|" +
                                                                            formatter.format(new Date()) + "|" + aadhaarEditText.getText().toString().trim().replaceAll(" ", "");
                                                                    String encryptedAadhaarInfo = ConstantMethods.enccriptDataWithRSA(apiEncPlainText, rsaKey, context);

                                                                    Intent returnIntent = new Intent();
                                                                    returnIntent.putExtra("result", encryptedAadhaarInfo.replaceAll("\n", ""));
                                                                    setResult(RESULT_OK, returnIntent);
                                                                    finish();
                                                                } else {
                                                                    finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                }
                                                            } else {
                                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                            }
                                                        }
                                                    } else {
                                                        finishActivity("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishActivity("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishActivity("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishActivity("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishActivity("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishActivity("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                            }
                        } else {
                            finishActivity("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishActivity("error", "Please Provide correct partner key", "P006");
                    }
                } else {
                    finishActivity("error", "Please Provide partner key", "P006");
                }
            } else {
                finishActivity("error", "Please pass partner key", "P006");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Builds the RE_ONBOARDING result: the processOnBoarding checks with a deviceToken accepted by
     * isAlphaNumeric in place of kycToken, no customerId, and no length range or padding for the
     * reference number.
     */
    public final void processReOnBoarding() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if ((getIntent().getStringExtra("key") != null)) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                if (ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber"))) {
                                    if (getIntent().getStringExtra("mobileNumber") != null) {
                                        if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                            if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                if (getIntent().getStringExtra("encryptionkey") != null) {
                                                    if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                                        if (getIntent().getStringExtra("deviceToken") != null) {
                                                            if (!getIntent().getStringExtra("deviceToken").equals("")) {
                                                                if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("deviceToken"))) {
                                                                    if (ConstantMethods.checkRootMethod3(context)) {
                                                                        finishActivity("error", "Device not supported", "DB010");
                                                                    } else {
                                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                                        Date serverDate = null;
                                                                        Date deviceDate = null;
                                                                        String currentDateStr = formatter.format(new Date());
                                                                        if (!rsaKey.equals("") && !validTillDate.equals("")) {
                                                                            try {
                                                                                serverDate = formatter.parse(String.valueOf(validTillDate));
                                                                                deviceDate = formatter.parse(currentDateStr);
                                                                            } catch (ParseException e) {
                                                                                e.getMessage();
                                                                            }
                                                                            if (serverDate.after(deviceDate)) {
                                                                                // Layout: reference
                                                                                // number|mobile|deviceToken|current time|number
                                                                                // without spaces, the processSetMpin layout minus
                                                                                // customerId.
                                                                                String apiEncPlainText = getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("deviceToken") + "|" + formatter.format(new Date()) + "|" + aadhaarEditText.getText().toString().trim().replaceAll(" ", "");
                                                                                String encryptedAadhaarInfo = ConstantMethods.enccriptDataWithRSA(apiEncPlainText, rsaKey, context);


                                                                                Intent returnIntent = new Intent();
                                                                                returnIntent.putExtra("result", encryptedAadhaarInfo.replaceAll("\n", ""));
                                                                                setResult(RESULT_OK, returnIntent);
                                                                                finish();
                                                                            } else {
                                                                                finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                            }
                                                                        } else {
                                                                            finishActivity("error", "UnKnown Error - Unable to process please try again later", "DB011");
                                                                        }
                                                                    }
                                                                } else {
                                                                    // A deviceToken that fails isAlphaNumeric returns
                                                                    // DB027 here, while processSetMpin uses DB030 for
                                                                    // the same check.
                                                                    finishActivity("error", "Invalid Device Token", "DB027");
                                                                }
                                                            } else {
                                                                finishActivity("error", "Please Provide Device Token", "P006");
                                                            }
                                                        } else {
                                                            finishActivity("error", "Please Provide KYC Token", "P006");
                                                        }
                                                    } else {
                                                        finishActivity("error", "Please Provide encryption key", "P006");
                                                    }
                                                } else {
                                                    finishActivity("error", "Please Provide encryption key", "P006");
                                                }
                                            } else {
                                                finishActivity("error", "Please Provide correct mobile number", "DB005");
                                            }
                                        } else {
                                            finishActivity("error", "Please Provide mobile number", "P006");
                                        }
                                    } else {
                                        finishActivity("error", "Please pass mobile number", "P006");
                                    }
                                } else {
                                    finishActivity("error", "Invalid Partner Reference Number", "DB021");
                                }
                            } else {
                                finishActivity("error", "Please Provide Valid partner reference number", "P006");
                            }
                        } else {
                            finishActivity("error", "Please Provide partner reference number", "P006");
                        }
                    } else {
                        finishActivity("error", "Please Provide correct partner key", "P006");
                    }
                } else {
                    finishActivity("error", "Please Provide partner key", "P006");
                }
            } else {
                finishActivity("error", "Please pass partner key", "P006");
            }
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Rebuilds consentList from consentResponse for the current language. The first key present
     * among aadhaarConsentText, mpinAadhaarConsentText and etbAadhaarConsentText is used; with
     * none, the screen ends with DB045. Items whose languageCode equals language become rows; with
     * no match, language switches to "ENG" and English items are used. The button gets the active
     * tint when no row requires a checkbox, and the list is shown only when rows exist.
     */
    public final void parseConsentList() {
        try {
            englishAvailable = false;
            // Both lists start empty on each run, so rows never pile up across language changes.
            encryptedConsentList = new ArrayList();
            JSONArray jsonArray = null;
            consentList.clear();
            if (consentResponse.has("aadhaarConsentText")) {
                // An empty string under this key ends the screen with DB011 here, while the
                // etbAadhaarConsentText branch uses DB045 for the same case.
                if (consentResponse.getString("aadhaarConsentText") != null && !consentResponse.getString("aadhaarConsentText").equals("")) {
                    jsonArray = new JSONArray(consentResponse.getString("aadhaarConsentText"));

                    // An empty array leaves the list and button as they were: no rows and no
                    // error.
                    if (jsonArray.length() > 0) {
                        boolean editable = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned into its string form and parsed again, so an
                            // element may be either a nested object or a string holding JSON
                            // object text.
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            if (jsonObject.has("languageCode")) {
                                // Worked example for this loop: items [ENG a, HIN b, ENG c]. With
                                // language HIN, b is the only row and a and c go to
                                // encryptedConsentList. With ENG, a sets englishAvailable before
                                // the check below, so a and c become rows and nothing is added to
                                // encryptedConsentList.
                                if (language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    if (language.equals("ENG")) {
                                        englishAvailable = true;
                                    }
                                    CustomerConsentList obj = new CustomerConsentList();
                                    obj.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    // isCheckboxRequired is kept as text; any row holding "true",
                                    // in any case, marks the list as needing checkboxes.
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        editable = true;
                                    }
                                    obj.setLanguageCode(jsonObject.getString("languageCode"));
                                    obj.setConsentTitle(jsonObject.getString("consentTitle"));
                                    obj.setConsentText(jsonObject.getString("consentText"));
                                    // Rows from this first pass start with the all-check flag
                                    // false; rows from the fallback pass below leave it unset.
                                    obj.setIsAllCheck(false);
                                    consentList.add(obj);
                                }
                                if (!englishAvailable){
                                    if (jsonObject.getString("languageCode").equals("ENG")) {
                                        addEncryptedConsent(jsonObject);
                                    }
                                }
                            }
                        }
                        // Fallback when no item matched language and no English row was added:
                        // language is forced to "ENG" for the rest of the screen, and every ENG
                        // item becomes a row and is also added to encryptedConsentList. With no
                        // ENG items either, the list stays empty and is hidden.
                        if (consentList.size() == 0 && !englishAvailable) {
                            language = "ENG";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                if (jsonObject.has("languageCode")) {
                                    if (language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                        if (language.equals("ENG")) {
                                            englishAvailable = true;
                                        }
                                        CustomerConsentList obj = new CustomerConsentList();
                                        obj.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                        if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            editable = true;
                                        }
                                        obj.setLanguageCode(jsonObject.getString("languageCode"));
                                        obj.setConsentTitle(jsonObject.getString("consentTitle"));
                                        obj.setConsentText(jsonObject.getString("consentText"));
                                        consentList.add(obj);
                                        addEncryptedConsent(jsonObject);
                                    }
                                }
                            }
                        }
                        // When no row requires a checkbox, only the tint turns active; the enabled
                        // flag is not changed here.
                        if (!editable) {
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }

                        if (consentList.size() > 0) {
                            // The adapter is given the rows, this activity, the final language,
                            // the text-to-speech engine and true; language may already have been
                            // switched to "ENG" by the fallback.
                            consentAdapter = new SDKAadhaarConsentAdapter(consentList, context, GetEncryptedAadhaarInfoActivity.this, language, textToSpeech, true);
                            RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            consentRecyclerView.setLayoutManager(mlayoutManager);
                            consentRecyclerView.setAdapter(consentAdapter);
                            consentRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            consentRecyclerView.setVisibility(View.GONE);
                        }
                    }

                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else if (consentResponse.has("mpinAadhaarConsentText")) {
                if (consentResponse.getString("mpinAadhaarConsentText") != null && !consentResponse.getString("mpinAadhaarConsentText").equals("")) {
                    jsonArray = new JSONArray(consentResponse.getString("mpinAadhaarConsentText"));

                    if (jsonArray.length() > 0) {
                        boolean editable = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            if (jsonObject.has("languageCode")) {
                                if (language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    CustomerConsentList obj = new CustomerConsentList();
                                    obj.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        editable = true;
                                    }
                                    obj.setLanguageCode(jsonObject.getString("languageCode"));
                                    obj.setConsentTitle(jsonObject.getString("consentTitle"));
                                    obj.setConsentText(jsonObject.getString("consentText"));
                                    obj.setIsAllCheck(false);
                                    consentList.add(obj);
                                }
                            }
                        }
                        if (consentList.size() == 0 && !englishAvailable) {
                            language = "ENG";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                if (jsonObject.has("languageCode")) {
                                    if (language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                        if (language.equals("ENG")) {
                                            englishAvailable = true;
                                        }
                                        CustomerConsentList obj = new CustomerConsentList();
                                        obj.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                        if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            editable = true;
                                        }
                                        obj.setLanguageCode(jsonObject.getString("languageCode"));
                                        obj.setConsentTitle(jsonObject.getString("consentTitle"));
                                        obj.setConsentText(jsonObject.getString("consentText"));
                                        consentList.add(obj);
                                        addEncryptedConsent(jsonObject);
                                    }
                                }
                            }
                        }
                        if (!editable) {
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }

                        if (consentList.size() > 0) {
                            // This adapter is a local variable, so the consentAdapter field keeps
                            // whatever it held before.
                            SDKAadhaarConsentAdapter consentAdapter = new SDKAadhaarConsentAdapter(consentList, context, GetEncryptedAadhaarInfoActivity.this, language, textToSpeech, true);
                            RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            consentRecyclerView.setLayoutManager(mlayoutManager);
                            consentRecyclerView.setAdapter(consentAdapter);
                            Handler handler = new Handler(Looper.getMainLooper());

                            consentRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            consentRecyclerView.setVisibility(View.GONE);
                        }
                    }

                } else {
                    finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                }
            } else if (consentResponse.has("etbAadhaarConsentText")) {
                if (consentResponse.getString("etbAadhaarConsentText") != null && !consentResponse.getString("etbAadhaarConsentText").equals("")) {
                    jsonArray = new JSONArray(consentResponse.getString("etbAadhaarConsentText"));

                    if (jsonArray.length() > 0) {
                        boolean editable = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                            if (jsonObject.has("languageCode")) {
                                if (language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                    CustomerConsentList obj = new CustomerConsentList();
                                    obj.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        editable = true;
                                    }
                                    obj.setLanguageCode(jsonObject.getString("languageCode"));
                                    obj.setConsentTitle(jsonObject.getString("consentTitle"));
                                    obj.setConsentText(jsonObject.getString("consentText"));
                                    consentList.add(obj);
                                }
                            }
                        }
                        if (consentList.size() == 0 && !englishAvailable) {
                            language = "ENG";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                if (jsonObject.has("languageCode")) {
                                    if (language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                        if (language.equals("ENG")) {
                                            englishAvailable = true;
                                        }
                                        CustomerConsentList obj = new CustomerConsentList();
                                        obj.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                        if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            editable = true;
                                        }
                                        obj.setLanguageCode(jsonObject.getString("languageCode"));
                                        obj.setConsentTitle(jsonObject.getString("consentTitle"));
                                        obj.setConsentText(jsonObject.getString("consentText"));
                                        consentList.add(obj);
                                        addEncryptedConsent(jsonObject);
                                    }
                                }
                            }
                        }
                        if (!editable) {
                            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }

                        if (consentList.size() > 0) {
                            consentAdapter = new SDKAadhaarConsentAdapter(consentList, context, GetEncryptedAadhaarInfoActivity.this, language, textToSpeech, true);
                            RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                            consentRecyclerView.setLayoutManager(mlayoutManager);
                            consentRecyclerView.setAdapter(consentAdapter);
                            Handler handler = new Handler(Looper.getMainLooper());

                            consentRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            consentRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finishActivity("error", "Issue in displaying the consent info", "DB045");
                }
            } else {
                // None of the three keys is present, so there is no consent to show and the screen
                // ends with DB045.
                finishActivity("error", "Issue in displaying the consent info", "DB045");
            }

        } catch (Exception e) {
            // A JSONException from a missing field or a malformed array stops the parse here; rows
            // added so far stay in consentList and the list's visibility is left as it was.
            e.getMessage();
        }
    }

    /**
     * Copies only languageCode and consentText of one item into encryptedConsentList. The local
     * named consentList hides the field of the same name inside this method, so the field is not
     * touched. A missing key ends the screen with DB011.
     */
    public final void addEncryptedConsent(JSONObject jsonObject) {
        try {
            EncryCustomerConsentList consentList = new EncryCustomerConsentList();
            consentList.setLanguageCode(jsonObject.getString("languageCode"));
            consentList.setConsentText(jsonObject.getString("consentText"));
            encryptedConsentList.add(consentList);
        } catch (Exception e) {
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * Uses the customloader extra as the loader's raw resource id when present, otherwise the
     * bundled clockwithborders_tpt animation; both calls pass an empty message and false as the
     * third argument.
     */
    public final void showLoader() {
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(context, "", false, extras.getInt("customloader"));
        } else {
            loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        }
    }
}
