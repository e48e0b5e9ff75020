/*
 * Shows a cross-sell consent screen whose inputs arrive as Intent extras, and reports back to the
 * caller through setResult as either a result or an error with a status code. onCreate runs
 * validation, which checks each extra in turn and a device check; only when all pass does
 * setupViews wire the agree-all switch and six product radio groups, start text-to-speech and
 * request the consent text. That request is AES-encrypted with the caller's key and a fresh random
 * IV, then sent through ApiClient with a ConsentFetchCallback built on this activity. The static
 * showConsents turns the stored consentResponse into the adapter's list, and getCallBack, reached
 * through CheckBoxCallback, decides whether submit is enabled.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.melvebex.listeners.CrossSellSubmitClickListener;
import com.melvebex.listeners.ConsentFetchCallback;
import com.melvebex.listeners.CrossSellTtsInitListener;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.EncryCustomerConsentList;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityGetCrossSellConsentsBinding;
import com.melvebex.interfaces.CheckBoxCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class GetCrossSellConsentActivity extends AppCompatActivity implements CheckBoxCallback {
    /**
     * Guard held true while one listener changes checked states in code, so the other listener
     * returns at once. Without it, turning the switch off checks the "No" buttons, whose listener
     * turns the switch off again, and the switch listener would run a second time.
     */
    public boolean isUpdating = false;
    /**
     * Shared loader shown in getConsentText and hidden in finishActivity, so it is dismissed on
     * every path that closes the screen.
     */
    public final SDKCustomLoader customLoader = SDKCustomLoader.getInstance();
    /**
     * Entries for the current languageCode that the adapter displays; showConsents clears it in
     * place, so it must already be assigned before that call.
     */
    public ArrayList<CustomerConsentList> customerConsents;
    /**
     * Replaced with a new list on each showConsents call, then filled with the language code and
     * text of English entries through addEncryConsent.
     */
    public ArrayList<EncryCustomerConsentList> encryConsents;
    /**
     * showConsents reads its "aadhaarConsentText" value, a string that itself holds a JSON array
     * of consent entries.
     */
    public JSONObject consentResponse;
    public String pendingMessage = "";
    public String pendingType = "";
    public String pendingStatusCode = "";
    public GetCrossSellConsentActivity context = this;
    /**
     * Set only when an "ENG" entry matches while languageCode is exactly "ENG"; once true, later
     * English entries are no longer copied into encryConsents in the first pass.
     */
    public boolean englishAvailable = false;
    /**
     * Compared ignoring case with each entry's languageCode; showConsents may switch it to "ENG"
     * as a fallback before handing it to the adapter.
     */
    public String languageCode = "ENG";
    public TextToSpeech textToSpeech;
    /**
     * True when submit may be enabled; showConsents sets it when no entry requires a checkbox, and
     * getCallBack recomputes it after each change.
     */
    public boolean allRequiredChecked = false;
    public ActivityGetCrossSellConsentsBinding activityGetCrossSellConsentsBinding;

    /**
     * Returns the label of the selected button in rg, or "" when getCheckedRadioButtonId reports
     * -1 because nothing is selected.
     */
    public static String getCheckedRadioButtonText(GetCrossSellConsentActivity getCrossSellConsentActivity, RadioGroup rg) {
        int selectedId = rg.getCheckedRadioButtonId();
        if (selectedId == -1) {
            return "";
        }
        // The lookup is limited to the group's own children, so an id from another group is not
        // found.
        RadioButton radioButton = ((View) rg).findViewById(selectedId);

        return radioButton.getText().toString();
    }

    // Builds the consent list for the selected language, falling back to English when nothing matches
    public static void showConsents(GetCrossSellConsentActivity activity) {
        try {
            // Resetting the flag and both lists first means a repeated call rebuilds the screen
            // instead of appending to the previous entries.
            activity.englishAvailable = false;
            activity.encryConsents = new ArrayList<>();
            activity.customerConsents.clear();
            // A missing key ends with DB045, while a key holding an empty string ends with DB011
            // further down.
            if (activity.consentResponse.has("aadhaarConsentText")) {
                if (activity.consentResponse.getString("aadhaarConsentText") != null
                        && !activity.consentResponse.getString("aadhaarConsentText").equals("")) {
                    JSONArray consentArray = new JSONArray(activity.consentResponse.getString("aadhaarConsentText"));
                    boolean checkboxRequired = false;
                    // An empty array skips everything below and returns without finishing, so the
                    // screen stays open with submit still disabled by setupViews.
                    if (consentArray.length() > 0) {
                        for (int index = 0; index < consentArray.length(); index++) {
                            // Each element is re-parsed from its string form, so elements must be
                            // JSON objects or strings holding one.
                            JSONObject consentObject = new JSONObject(String.valueOf(consentArray.get(index)));
                            if (consentObject.has("languageCode")) {
                                // Matching ignores case, so "hin" selects an entry marked "HIN",
                                // but the check below uses exact equals, so only "ENG" itself sets
                                // englishAvailable.
                                if (activity.languageCode.equalsIgnoreCase(consentObject.getString("languageCode"))) {
                                    if (activity.languageCode.equals("ENG")) {
                                        activity.englishAvailable = true;
                                    }
                                    CustomerConsentList consent = new CustomerConsentList();
                                    consent.setIsCheckboxRequired(consentObject.getString("isCheckboxRequired"));
                                    // A required entry in the chosen language counts here even
                                    // when its title keeps it off the list below.
                                    if (consentObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        checkboxRequired = true;
                                    }
                                    consent.setLanguageCode(consentObject.getString("languageCode"));
                                    consent.setConsentTitle(consentObject.getString("consentTitle"));
                                    consent.setConsentText(consentObject.getString("consentText"));
                                    consent.setIsAllCheck(Boolean.FALSE);
                                    // In this first pass only entries titled
                                    // "crossSellConsentText" are shown; other titles in the same
                                    // language are read but not listed.
                                    if (consentObject.getString("consentTitle").equals("crossSellConsentText")) {
                                        activity.customerConsents.add(consent);
                                    }
                                }
                                // With languageCode "HIN", englishAvailable stays false, so every
                                // "ENG" entry is copied; with "ENG", the matching entry sets the
                                // flag just above and is not copied.
                                if (!activity.englishAvailable && consentObject.getString("languageCode").equals("ENG")) {
                                    activity.addEncryConsent(consentObject);
                                }
                            }
                        }
                        // Fallback when the first pass listed nothing and found no English match:
                        // languageCode becomes "ENG" and the array is scanned again. This pass
                        // lists every English entry whatever its title, leaves isAllCheck unset
                        // and also copies each one into encryConsents.
                        if (activity.customerConsents.size() == 0 && !activity.englishAvailable) {
                            activity.languageCode = "ENG";
                            for (int index = 0; index < consentArray.length(); index++) {
                                JSONObject consentObject = new JSONObject(String.valueOf(consentArray.get(index)));
                                if (consentObject.has("languageCode")
                                        && activity.languageCode.equalsIgnoreCase(consentObject.getString("languageCode"))) {
                                    if (activity.languageCode.equals("ENG")) {
                                        activity.englishAvailable = true;
                                    }
                                    CustomerConsentList consent = new CustomerConsentList();
                                    consent.setIsCheckboxRequired(consentObject.getString("isCheckboxRequired"));
                                    if (consentObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        checkboxRequired = true;
                                    }
                                    consent.setLanguageCode(consentObject.getString("languageCode"));
                                    consent.setConsentTitle(consentObject.getString("consentTitle"));
                                    consent.setConsentText(consentObject.getString("consentText"));
                                    activity.customerConsents.add(consent);
                                    activity.addEncryConsent(consentObject);
                                }
                            }
                        }
                        // With no required entry the button is enabled here, and getCallBack keeps
                        // it enabled.
                        if (!checkboxRequired) {
                            activity.allRequiredChecked = true;
                            activity.activityGetCrossSellConsentsBinding.btnSubmit.setEnabled(true);
                            activity.activityGetCrossSellConsentsBinding.btnSubmit.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        // The activity is passed both as context and as the CheckBoxCallback, so
                        // checkbox changes in the adapter reach getCallBack; textToSpeech was
                        // created in setupViews before the request was sent.
                        if (activity.customerConsents.size() > 0) {
                            SDKAadhaarConsentAdapter adapter = new SDKAadhaarConsentAdapter(activity.customerConsents, activity.context,
                                    activity, activity.languageCode, activity.textToSpeech);
                            activity.activityGetCrossSellConsentsBinding.rcyconsenttext.setLayoutManager(new LinearLayoutManager(activity.context,
                                    LinearLayoutManager.VERTICAL, false));
                            activity.activityGetCrossSellConsentsBinding.rcyconsenttext.setAdapter(adapter);
                            // Returning here keeps the list visible; only an empty result reaches
                            // the hide below.
                            return;
                        }
                        // Nothing matched in either pass, so the list is hidden, but the activity
                        // stays open.
                        activity.activityGetCrossSellConsentsBinding.rcyconsenttext.setVisibility(View.GONE);
                    }
                    return;
                }
                activity.finishActivity("error", "UnKnown Error - Unable to process, please try again later", "DB011");
                return;
            }
            activity.finishActivity("error", "Issue in displaying the consent info", "DB045");
        } catch (Exception e) {
            activity.finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before validation, because validation may call setupViews, which
        // uses it straight away.
        activityGetCrossSellConsentsBinding = ActivityGetCrossSellConsentsBinding.inflate(getLayoutInflater());
        setContentView(activityGetCrossSellConsentsBinding.getRoot());
        context = GetCrossSellConsentActivity.this;
        validation();
    }

    @Override
    protected void onDestroy() {
        // textToSpeech stays null when validation closed the screen before setupViews ran.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public void getConsentText() {
        // The optional "customloader" extra supplies a raw resource id for the loader animation;
        // without it the default animation is used.
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            this.customLoader.showProgress(context, "", false, bundle.getInt("customloader"));
        } else {
            this.customLoader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
        }
        JsonObject jsonbody = new JsonObject();
        JsonObject object = new JsonObject();
        // The partner reference is read from the "PartnerReferenceNumber" extra but sent under the
        // lower-camel name "partnerReferenceNumber".
        jsonbody.addProperty("instrumentToken", getIntent().getStringExtra("instrumentToken"));
        jsonbody.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonbody.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new 16-byte IV is drawn for every request and sent Base64-encoded in the
            // envelope's "iv" field beside the ciphertext.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            String enc = constantMethods.aesNewEncrypt(jsonbody.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as a bad key and closes the screen
            // with an empty status code.
            if (enc.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
                return;
            }
            String encodeIv = "";
            // java.util.Base64 needs API 26; older devices use android.util.Base64 with NO_WRAP,
            // so both give standard Base64 on a single line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encodeIv = Base64.getEncoder().encodeToString(iv);
            } else {
                encodeIv = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
            }
            // Only "body" is encrypted; the IV, the partner key and the fixed service name travel
            // in clear alongside it.
            object.addProperty("iv", encodeIv);
            object.addProperty("key", getIntent().getStringExtra("key"));
            object.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            object.addProperty("body", enc);
            ApiServices apiServices = ApiClient.getClient(context).create(ApiServices.class);
            Call call = apiServices.crossSellConsent(object);
            // The response is handled later by ConsentFetchCallback; this method returns with the
            // loader still showing.
            ApiClient.hitServer(context, call, new ConsentFetchCallback(this));
        } catch (Exception e) {
            String exception = e.getMessage();
            finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    /**
     * The loader is hidden first on every call. "result" returns RESULT_OK with a "result" extra;
     * "error" returns RESULT_CANCELED with "status_code" and "error_msg"; any other type leaves
     * the activity open.
     */
    public void finishActivity(String type, String message, String status_code) {
        customLoader.hideProgress();
        if (type.equals("result")) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", message);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else if (type.equals("error")) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("status_code", status_code);
            resultIntent.putExtra("error_msg", message);
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    /**
     * Checks run in a fixed order and the first failure closes the screen, so only one error is
     * reported. The key must be non-blank and exactly 10 characters long, counted untrimmed: "ABC"
     * gives P001. The mobile number must be 8 to 10 characters, with no digit check: "1234567"
     * gives DB005. The encryption key, partner reference and instrument token only have to be
     * non-empty.
     */
    public void validation() {
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("key") != null) {
                if (!getIntent().getStringExtra("key").trim().equals("")) {
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("mobileNumber") != null) {
                            if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                    if (getIntent().getStringExtra("encryptionkey") != null) {
                                        if (!getIntent().getStringExtra("encryptionkey").equals("")) {
                                            if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {
                                                if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                                    if (getIntent().getStringExtra("instrumentToken") != null) {
                                                        if (!getIntent().getStringExtra("instrumentToken").equals("")) {
                                                            // Runs only after every extra has passed; when
                                                            // checkRootMethod3 returns true the screen closes
                                                            // with DB010 and setupViews is never reached.
                                                            if (constantMethods.checkRootMethod3(context)) {
                                                                finishActivity("error", "Device not supported", "DB010");
                                                                return;
                                                            }
                                                            setupViews();
                                                        } else {
                                                            finishActivity("error", "Please Provide instrument token ", "P006");
                                                        }
                                                    } else {
                                                        finishActivity("error", "Please Provide instrument token ", "P006");
                                                    }
                                                } else {
                                                    finishActivity("error", "Please Provide partner reference number ", "P006");
                                                }
                                            } else {
                                                finishActivity("error", "Please Provide partner reference number ", "P006");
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
                            finishActivity("error", "Please Provide mobile number", "P006");
                        }
                    } else {
                        finishActivity("error", "Please Provide correct partner key", "P001");
                    }
                } else {
                    finishActivity("error", "Please Provide partner key", "P006");
                }
            } else {
                finishActivity("error", "Please Provide partner key", "P006");
            }
        } catch (Exception e) {
            // Unexpected exceptions are reported with an empty status code and the exception's own
            // message.
            finishActivity("error", e.getMessage(), "");
        }
    }

    @Override
    public void getCallBack() {
        // The loop stops at the first required entry that is unchecked. If no entry requires a
        // checkbox, the flag is never assigned here and keeps the true value set by showConsents,
        // so the submit button stays enabled.
        for (int i = 0; i < customerConsents.size(); i++) {
            // The string flag is compared ignoring case, matching how showConsents read it. With a
            // checked required entry followed by an unchecked one, the flag goes true, then false,
            // and the loop breaks with submit disabled.
            if (customerConsents.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (!customerConsents.get(i).isIschecked()) {
                    allRequiredChecked = false;
                    break;
                } else {
                    allRequiredChecked = true;
                }
            }
        }
        if (allRequiredChecked) {
            activityGetCrossSellConsentsBinding.btnSubmit.setEnabled(true);
            activityGetCrossSellConsentsBinding.btnSubmit.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
        } else {
            activityGetCrossSellConsentsBinding.btnSubmit.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
            activityGetCrossSellConsentsBinding.btnSubmit.setEnabled(false);

        }
    }

    /**
     * Listeners are attached before the request, and textToSpeech is created before
     * getConsentText, so it exists when showConsents later builds the adapter. Submit starts
     * disabled until showConsents or getCallBack enables it.
     */
    public final void setupViews() {
        setupListeners();
        textToSpeech = new TextToSpeech(context, new CrossSellTtsInitListener(this));
        getConsentText();
        activityGetCrossSellConsentsBinding.btnSubmit.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        activityGetCrossSellConsentsBinding.btnSubmit.setEnabled(false);
        activityGetCrossSellConsentsBinding.btnSubmit.setOnClickListener(new CrossSellSubmitClickListener(this));
    }

    public final void setupListeners() {
        // Turning the switch on selects every "Yes" and turning it off selects every "No" across
        // the six groups. isUpdating stays true the whole time, so the group listener ignores
        // these changes.
        activityGetCrossSellConsentsBinding.switchAgreeAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdating) {
                return;
            }
            isUpdating = true;
            activityGetCrossSellConsentsBinding.rdDepositeYes.setChecked(isChecked);
            activityGetCrossSellConsentsBinding.rdDepositeNo.setChecked(!isChecked);

            activityGetCrossSellConsentsBinding.rdInvestmentYes.setChecked(isChecked);
            activityGetCrossSellConsentsBinding.rdInvestmentNo.setChecked(!isChecked);

            activityGetCrossSellConsentsBinding.rdInsuranceYes.setChecked(isChecked);
            activityGetCrossSellConsentsBinding.rdInsuranceNo.setChecked(!isChecked);

            activityGetCrossSellConsentsBinding.rdLoansCardYes.setChecked(isChecked);
            activityGetCrossSellConsentsBinding.rdLoansCardNo.setChecked(!isChecked);

            activityGetCrossSellConsentsBinding.rdPaymentProductYes.setChecked(isChecked);
            activityGetCrossSellConsentsBinding.rdPaymentProductNo.setChecked(!isChecked);

            activityGetCrossSellConsentsBinding.rdPrepaidProductYes.setChecked(isChecked);
            activityGetCrossSellConsentsBinding.rdPrepaidProductNo.setChecked(!isChecked);
            isUpdating = false;
        });


        // Selecting "No" in any group turns the agree-all switch off
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
            if (isUpdating) return;

            RadioButton selectedRadioButton = ((View) group).findViewById(checkedId);
            // findViewById returns null when checkedId is -1 because a group was cleared, so that
            // case returns here.
            if (selectedRadioButton == null || !selectedRadioButton.getText().toString().equalsIgnoreCase("No")) return;

            // The guard stops the switch listener from reacting. Choosing "No" under Insurance
            // turns the switch off, while the other groups keep their "Yes".
            isUpdating = true;
            activityGetCrossSellConsentsBinding.switchAgreeAll.setChecked(false);
            isUpdating = false;
        };


        activityGetCrossSellConsentsBinding.rdgDeposite.setOnCheckedChangeListener(listener);
        activityGetCrossSellConsentsBinding.rdgInvestments.setOnCheckedChangeListener(listener);
        activityGetCrossSellConsentsBinding.rdgInsurance.setOnCheckedChangeListener(listener);
        activityGetCrossSellConsentsBinding.rdgLoansCards.setOnCheckedChangeListener(listener);
        activityGetCrossSellConsentsBinding.rdgPaymentProduct.setOnCheckedChangeListener(listener);
        activityGetCrossSellConsentsBinding.rdgPrepaidProduct.setOnCheckedChangeListener(listener);
    }

    /**
     * Copies only the language code and text of an entry into encryConsents, so that list must be
     * created before this is called, as showConsents does. A missing key closes the screen with
     * DB011; the exception is caught here, so a showConsents loop that called this goes on
     * afterwards.
     */
    public final void addEncryConsent(JSONObject serviceArrayObject) {
        try {
            EncryCustomerConsentList customerConsentList = new EncryCustomerConsentList();
            customerConsentList.setLanguageCode(serviceArrayObject.getString("languageCode"));
            customerConsentList.setConsentText(serviceArrayObject.getString("consentText"));

            encryConsents.add(customerConsentList);

        } catch (Exception exception) {
            finishActivity("error", "Unknown Error - " + exception.getMessage(), "DB011");
        }
    }
}
