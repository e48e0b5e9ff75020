/*
 * Runs the Aadhaar consent step of a KYC flow, taking its credentials from the launching intent's
 * extras and returning its outcome through setResult. It fetches consent texts from a server with
 * an AES-encrypted request and shows them in the selected language. It then collects the user's
 * ticks and an Aadhaar number or VID. Checkbox, keyboard and language events come back through the
 * implemented interfaces and recompute whether the proceed button is enabled. On proceed,
 * validateInputs checks every extra and then either starts a PAN-based CKYC search, with a bottom
 * sheet offering document verification or eKYC when that search cannot be made, or returns an
 * RSA-encrypted, pipe-joined payload as RESULT_OK. Errors end through finishActivity with
 * RESULT_CANCELED and a status code, and progress is reported to the static ckycCallBack listener
 * when one is set.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvebex.listeners.AadhaarErrorClickListener;
import com.melvebex.listeners.AadhaarInputFilter;
import com.melvebex.listeners.BottomLanguageClickListener;
import com.melvebex.listeners.CkycSearchCallback;
import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.listeners.TtsInitListener;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.EncryCustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.AadhaarValidator;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityCkycAadhaarConsentBinding;
import com.melvebex.interfaces.AadharBottomLanguageInterface;
import com.melvebex.interfaces.CheckBoxCallback;
import com.melvebex.interfaces.CkycCallBack;
import com.melvebex.interfaces.KeyBoardListner;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The four interfaces let adapters, sheets and helpers call back into this activity:
 * CheckBoxCallback for ticks, KeyBoardListner for the keyboard done action,
 * AadharBottomLanguageInterface for a language pick and CkycCallBack for status forwarding.
 */
public class ActivityCKYCAadhaarConsent extends AppCompatActivity implements
        CheckBoxCallback, KeyBoardListner, AadharBottomLanguageInterface, CkycCallBack {

    /**
     * Inflated in onCreate before anything else runs; every view access goes through this binding,
     * so no method that touches the UI may be called before onCreate.
     */
    public ActivityCkycAadhaarConsentBinding activityCkycAadhaarConsentBinding;
    /**
     * Alias of this activity that is handed to listeners, adapters, the loader and Toasts.
     */
    public final ActivityCKYCAadhaarConsent context = this;
    /**
     * Shared loader instance; showLoader displays it before each request and finishActivity hides
     * it.
     */
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public boolean showingError = false;
    /**
     * Becomes true during setConsentData once an entry matches while languageCode is exactly ENG,
     * and stops ENG entries from being copied again into encryptedConsents.
     */
    public boolean isEnglish = false;
    /**
     * Server reply that setConsentData reads; it must hold aadhaarConsentText or
     * etbAadhaarConsentText, otherwise the activity finishes with DB045.
     */
    public JSONObject responseJson;
    /**
     * Number of Aadhaar characters typed, without spaces, reported in the textLength extra of
     * error results; only onBackPressed fills it, so other errors report whatever it held before.
     */
    public String aadhaarLength = "";
    /**
     * Three-letter code compared, ignoring case, with each consent entry's languageCode; init sets
     * it from the device locale, getlanguage from the user's pick, and setConsentData may force it
     * to ENG as a fallback.
     */
    public String languageCode = "ENG";

    /**
     * English copies of the consent texts, recreated at the start of every setConsentData and
     * filled by addEncryptedConsent.
     */
    public ArrayList<EncryCustomerConsentList> encryptedConsents;
    /**
     * Consents split by title: entries titled exactly CKYC_CONSENT go to ckycConsentList and all
     * others to consentList. setConsentData clears these lists rather than creating them, so both
     * must already exist when it runs.
     */
    public ArrayList<CustomerConsentList> consentList, ckycConsentList;
    /**
     * Holds whichever adapter was built last; after refreshConsentAdapters it is the CKYC adapter,
     * not the one bound to the general list.
     */
    public SDKAadhaarConsentAdapter consentAdapter;

    /**
     * Checks the digits-only Aadhaar number or VID before getCallBack enables the proceed button.
     */
    public final AadhaarValidator aadhaarValidator = new AadhaarValidator();
    /**
     * allConsentsChecked gates the keyboard done action and the select-all state.
     * ckycConsentChecked picks the validateInputs branch: true starts the CKYC search, false
     * returns the encrypted payload.
     */
    public boolean allConsentsChecked = false, ckycConsentChecked = false;
    /**
     * Created in onCreate after the consent request is sent, passed to each consent adapter, and
     * stopped and shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * validateInputs refuses to produce a result while publicKey is empty (DB011); panNumber is
     * sent as poaValue in the CKYC search request.
     */
    public String publicKey = "", panNumber = "";
    public final String allowedSpecialChars = "+(/)N,*;#.-_";
    public String pendingData = "";

    /**
     * Kept in a field so its listener can dismiss the sheet after the user chooses a route.
     */
    public BottomSheetCKYCError errorSheet;
    /**
     * Index of the first CKYC consent that needs a checkbox once it is ticked, or -1 while it is
     * not.
     */
    public int selectedConsentIndex = -1;
    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the activity is started; it receives the document verification screen's result.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // After a successful document verification, the CKYC flag is cleared so
                // validateInputs returns the payload instead of running the CKYC search again; any
                // other result code leaves the screen as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ckycConsentChecked = false;
                    validateInputs();
                }
            });

    /**
     * Shows the progress animation: a host can pass its own raw resource id in the customloader
     * extra, and otherwise the bundled animation is used.
     */
    public final void showLoader() {

        if (getIntent().hasExtra("customloader")) {

            Bundle extras = getIntent().getExtras();

            // Bundle.getInt falls back to 0 when the extra is not stored as an int, even though
            // hasExtra was true.
            int value = extras.getInt("customloader");
            loader.showProgress(context, "", false, value);

        } else {
            loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);

        }
    }

    /**
     * Static, so it is shared by every instance and outlives the activity; it is never assigned in
     * this class, and each direct call to it is wrapped in try/catch so a missing listener cannot
     * stop the flow.
     */
    public static CkycCallBack ckycCallBack;

    /**
     * Builds the consent lists from responseJson for the current languageCode, taking
     * aadhaarConsentText when present and otherwise etbAadhaarConsentText. For example, with HIN
     * selected and an array holding only an ENG consent A and an ENG CKYC_CONSENT B, the first
     * pass matches nothing, so languageCode becomes ENG. The second pass then puts A in
     * consentList and B in ckycConsentList. Any parsing failure is only logged.
     */
    public final void setConsentData() {
        try {
            isEnglish = false;
            // Recreated on every call, so a language change does not mix English copies from an
            // earlier run.
            encryptedConsents = new ArrayList<>();
            consentList.clear();
            ckycConsentList.clear();
            // The key is checked first, so etbAadhaarConsentText is read only when
            // aadhaarConsentText is absent from the reply.
            if (responseJson.has("aadhaarConsentText")) {
                if (responseJson.getString("aadhaarConsentText") != null && !responseJson.getString("aadhaarConsentText").equals("")) {
                    // The field holds a JSON array serialized as a string; an empty array leaves
                    // the lists empty and skips every UI update below.
                    JSONArray aadhaarConsentText = new JSONArray(responseJson.getString("aadhaarConsentText"));
                    if (aadhaarConsentText.length() > 0) {
                        boolean isCheckboxRequired = false;
                        for (int i = 0; i < aadhaarConsentText.length(); i++) {
                            // Each element is re-parsed from its string form, so an element may be
                            // either a JSON object or a string containing one.
                            JSONObject aadharConsent = new JSONObject(String.valueOf(aadhaarConsentText.get(i)));
                            if (aadharConsent.has("languageCode")) {
                                // Language matching ignores case, but the ENG test on the next
                                // line is exact, so isEnglish is set only when languageCode is the
                                // literal uppercase ENG.
                                if (languageCode.equalsIgnoreCase(aadharConsent.getString("languageCode"))) {
                                    // When ENG is selected, this runs on the first matching entry
                                    // before the copy check below. No entry is copied here in that
                                    // case, and encryptedConsents only collects English text while
                                    // another language is shown.
                                    if (languageCode.equals("ENG")) {
                                        isEnglish = true;
                                    }
                                    CustomerConsentList custConsent = new CustomerConsentList();
                                    custConsent.setIsCheckboxRequired(aadharConsent.getString("isCheckboxRequired"));
                                    if (aadharConsent.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        isCheckboxRequired = true;
                                    }
                                    custConsent.setLanguageCode(aadharConsent.getString("languageCode"));
                                    custConsent.setConsentTitle(aadharConsent.getString("consentTitle"));
                                    custConsent.setConsentText(aadharConsent.getString("consentText"));
                                    custConsent.setIsAllCheck(false);
                                    // Only an exact, case-sensitive CKYC_CONSENT title routes the
                                    // entry to the CKYC list.
                                    if (Objects.equals(aadharConsent.getString("consentTitle"), "CKYC_CONSENT")) {
                                        ckycConsentList.add(custConsent);
                                    } else {
                                        consentList.add(custConsent);
                                    }
                                }
                                // Entries of other languages reach this check too, so every ENG
                                // entry is copied while the selected language is not English.
                                if (!isEnglish) {
                                    if (aadharConsent.getString("languageCode").equals("ENG")) {
                                        addEncryptedConsent(aadharConsent);
                                    }
                                }
                            }
                        }
                        // The fallback looks only at the general list: if the selected language
                        // has CKYC entries but no other consents, English is loaded, and it is not
                        // loaded when the general list has entries.
                        if (consentList.size() == 0 && !isEnglish) {
                            // The field stays ENG for later adapters and requests, while the
                            // language label set elsewhere is not changed here.
                            languageCode = "ENG";
                            for (int i = 0; i < aadhaarConsentText.length(); i++) {
                                JSONObject aadharConsent = new JSONObject(String.valueOf(aadhaarConsentText.get(i)));
                                if (aadharConsent.has("languageCode")) {
                                    if (languageCode.equalsIgnoreCase(aadharConsent.getString("languageCode"))) {
                                        if (languageCode.equals("ENG")) {
                                            isEnglish = true;
                                        }
                                        CustomerConsentList custConsent = new CustomerConsentList();
                                        custConsent.setIsCheckboxRequired(aadharConsent.getString("isCheckboxRequired"));
                                        if (aadharConsent.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            isCheckboxRequired = true;
                                        }
                                        custConsent.setLanguageCode(aadharConsent.getString("languageCode"));
                                        custConsent.setConsentTitle(aadharConsent.getString("consentTitle"));
                                        custConsent.setConsentText(aadharConsent.getString("consentText"));
                                        if (Objects.equals(aadharConsent.getString("consentTitle"), "CKYC_CONSENT")) {
                                            ckycConsentList.add(custConsent);
                                        } else {
                                            consentList.add(custConsent);
                                        }
                                        // In the fallback every English entry is also copied,
                                        // whichever list it went into.
                                        addEncryptedConsent(aadharConsent);
                                    }
                                }
                            }
                        }

                        // When no loaded entry asks for a checkbox, only the button tint turns
                        // active here; its enabled state is left unchanged.
                        if (!isCheckboxRequired) {
                            activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        // A fresh adapter with a vertical layout is bound whenever general
                        // consents exist; this activity is passed as the checkbox callback that
                        // triggers getCallBack.
                        if (consentList.size() > 0) {
                            consentAdapter = new SDKAadhaarConsentAdapter(consentList, this, context, languageCode, textToSpeech, true, true);
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setAdapter(consentAdapter);
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.VISIBLE);
                        } else {
                            // With no general consents the list is hidden; the CKYC containers are
                            // handled by refreshConsentAdapters.
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.GONE);


                        }
                        // Binds the CKYC list after the general one, so consentAdapter ends up
                        // pointing at the CKYC adapter.
                        refreshConsentAdapters();
                    }
                } else {

                    // A present but empty consent string ends the activity with RESULT_CANCELED
                    // and DB045.
                    finishActivity("error", "Issue in displaying the consent info", "DB045");

                }

            } else if (responseJson.has("etbAadhaarConsentText")) {
                // Same parsing and English fallback as the aadhaarConsentText branch, used when
                // only etbAadhaarConsentText is present.
                if (responseJson.getString("etbAadhaarConsentText") != null && !responseJson.getString("etbAadhaarConsentText").equals("")) {
                    JSONArray aadhaarConsentText = new JSONArray(responseJson.getString("etbAadhaarConsentText"));
                    if (aadhaarConsentText.length() > 0) {
                        boolean isCheckboxRequired = false;
                        for (int i = 0; i < aadhaarConsentText.length(); i++) {
                            JSONObject aadharConsent = new JSONObject(String.valueOf(aadhaarConsentText.get(i)));
                            if (aadharConsent.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(aadharConsent.getString("languageCode"))) {
                                    if (languageCode.equals("ENG")) {
                                        isEnglish = true;
                                    }
                                    CustomerConsentList custConsent = new CustomerConsentList();
                                    custConsent.setIsCheckboxRequired(aadharConsent.getString("isCheckboxRequired"));
                                    if (aadharConsent.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        isCheckboxRequired = true;
                                    }
                                    custConsent.setLanguageCode(aadharConsent.getString("languageCode"));
                                    custConsent.setConsentTitle(aadharConsent.getString("consentTitle"));
                                    custConsent.setConsentText(aadharConsent.getString("consentText"));
                                    custConsent.setIsAllCheck(false);
                                    if (Objects.equals(aadharConsent.getString("consentTitle"), "CKYC_CONSENT")) {
                                        ckycConsentList.add(custConsent);
                                    } else {
                                        consentList.add(custConsent);
                                    }
                                }
                                if (!isEnglish) {
                                    if (aadharConsent.getString("languageCode").equals("ENG")) {
                                        addEncryptedConsent(aadharConsent);
                                    }
                                }
                            }
                        }
                        if (consentList.size() == 0 && !isEnglish) {
                            languageCode = "ENG";
                            for (int i = 0; i < aadhaarConsentText.length(); i++) {
                                JSONObject aadharConsent = new JSONObject(String.valueOf(aadhaarConsentText.get(i)));
                                if (aadharConsent.has("languageCode")) {
                                    if (languageCode.equalsIgnoreCase(aadharConsent.getString("languageCode"))) {
                                        if (languageCode.equals("ENG")) {
                                            isEnglish = true;
                                        }
                                        CustomerConsentList custConsent = new CustomerConsentList();
                                        custConsent.setIsCheckboxRequired(aadharConsent.getString("isCheckboxRequired"));
                                        if (aadharConsent.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            isCheckboxRequired = true;
                                        }
                                        custConsent.setLanguageCode(aadharConsent.getString("languageCode"));
                                        custConsent.setConsentTitle(aadharConsent.getString("consentTitle"));
                                        custConsent.setConsentText(aadharConsent.getString("consentText"));
                                        if (Objects.equals(aadharConsent.getString("consentTitle"), "CKYC_CONSENT")) {
                                            ckycConsentList.add(custConsent);
                                        } else {
                                            consentList.add(custConsent);
                                        }
                                        addEncryptedConsent(aadharConsent);
                                    }
                                }
                            }
                        }

                        if (!isCheckboxRequired) {
                            activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (consentList.size() > 0) {
                            consentAdapter = new SDKAadhaarConsentAdapter(consentList, this, context, languageCode, textToSpeech, true, true);
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setAdapter(consentAdapter);
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.VISIBLE);
                        } else {
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.GONE);
                            // Unlike the branch above, this one also hides the CKYC container when
                            // there are no general consents.
                            activityCkycAadhaarConsentBinding.lnrCkycConsentLayout.setVisibility(View.GONE);
                        }
                        // Binds the CKYC list the same way as the branch above.
                        refreshConsentAdapters();
                    }
                } else {

                    // A present but empty consent string ends the activity with RESULT_CANCELED
                    // and DB045.
                    finishActivity("error", "Issue in displaying the consent info", "DB045");

                }

            } else if (responseJson.has("etbAadhaarConsentText")) {
                if (responseJson.getString("etbAadhaarConsentText") != null && !responseJson.getString("etbAadhaarConsentText").equals("")) {
                    JSONArray aadhaarConsentText = new JSONArray(responseJson.getString("etbAadhaarConsentText"));
                    if (aadhaarConsentText.length() > 0) {
                        boolean isCheckboxRequired = false;
                        for (int i = 0; i < aadhaarConsentText.length(); i++) {
                            JSONObject aadharConsent = new JSONObject(String.valueOf(aadhaarConsentText.get(i)));
                            if (aadharConsent.has("languageCode")) {
                                if (languageCode.equalsIgnoreCase(aadharConsent.getString("languageCode"))) {
                                    if (languageCode.equals("ENG")) {
                                        isEnglish = true;
                                    }
                                    CustomerConsentList custConsent = new CustomerConsentList();
                                    custConsent.setIsCheckboxRequired(aadharConsent.getString("isCheckboxRequired"));
                                    if (aadharConsent.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                        isCheckboxRequired = true;
                                    }
                                    custConsent.setLanguageCode(aadharConsent.getString("languageCode"));
                                    custConsent.setConsentTitle(aadharConsent.getString("consentTitle"));
                                    custConsent.setConsentText(aadharConsent.getString("consentText"));
                                    custConsent.setIsAllCheck(false);
                                    if (Objects.equals(aadharConsent.getString("consentTitle"), "CKYC_CONSENT")) {
                                        ckycConsentList.add(custConsent);
                                    } else {
                                        consentList.add(custConsent);
                                    }
                                }
                                if (!isEnglish) {
                                    if (aadharConsent.getString("languageCode").equals("ENG")) {
                                        addEncryptedConsent(aadharConsent);
                                    }
                                }
                            }
                        }
                        if (consentList.size() == 0 && !isEnglish) {
                            languageCode = "ENG";
                            for (int i = 0; i < aadhaarConsentText.length(); i++) {
                                JSONObject aadharConsent = new JSONObject(String.valueOf(aadhaarConsentText.get(i)));
                                if (aadharConsent.has("languageCode")) {
                                    if (languageCode.equalsIgnoreCase(aadharConsent.getString("languageCode"))) {
                                        if (languageCode.equals("ENG")) {
                                            isEnglish = true;
                                        }
                                        CustomerConsentList custConsent = new CustomerConsentList();
                                        custConsent.setIsCheckboxRequired(aadharConsent.getString("isCheckboxRequired"));
                                        if (aadharConsent.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                            isCheckboxRequired = true;
                                        }
                                        custConsent.setLanguageCode(aadharConsent.getString("languageCode"));
                                        custConsent.setConsentTitle(aadharConsent.getString("consentTitle"));
                                        custConsent.setConsentText(aadharConsent.getString("consentText"));
                                        if (Objects.equals(aadharConsent.getString("consentTitle"), "CKYC_CONSENT")) {
                                            ckycConsentList.add(custConsent);
                                        } else {
                                            consentList.add(custConsent);
                                        }
                                        addEncryptedConsent(aadharConsent);
                                    }
                                }
                            }
                        }

                        if (!isCheckboxRequired) {
                            activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                        }
                        if (consentList.size() > 0) {
                            consentAdapter = new SDKAadhaarConsentAdapter(consentList, this, context, languageCode, textToSpeech, true, true);
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setAdapter(consentAdapter);
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.VISIBLE);
                        } else {
                            activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.GONE);


                        }
                        if (ckycConsentList.size() > 0) {
                            consentAdapter = new SDKAadhaarConsentAdapter(ckycConsentList, this, context, languageCode, textToSpeech, true, true);
                            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setAdapter(consentAdapter);
                            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.VISIBLE);
                        } else {
                            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.GONE);
                            activityCkycAadhaarConsentBinding.lnrCkycConsentLayout.setVisibility(View.GONE);
                        }
                    }
                } else {

                    finishActivity("error", "Issue in displaying the consent info", "DB045");

                }

            } else {

                // A reply with neither consent key ends the activity with DB045.
                finishActivity("error", "Issue in displaying the consent info", "DB045");

            }
        } catch (Exception e) {
            // Errors such as a missing consentTitle field are only logged, leaving whatever the
            // lists held when the error occurred.
            Log.e("TAG", "setData: " + e.getMessage());
        }
    }

    /**
     * Copies an entry's languageCode and consentText into encryptedConsents; an entry missing
     * either field is skipped silently by the catch.
     */
    public final void addEncryptedConsent(JSONObject aadharConsent) {
        try {
            EncryCustomerConsentList encryConsent = new EncryCustomerConsentList();
            encryConsent.setLanguageCode(aadharConsent.getString("languageCode"));
            encryConsent.setConsentText(aadharConsent.getString("consentText"));
            // encryptedConsents must already exist, which setConsentData ensures by recreating it
            // first.
            encryptedConsents.add(encryConsent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds ckycConsentList to the CKYC list view and, while the Aadhaar consent panel is showing,
     * to its second CKYC list view as well, building a separate adapter each time.
     */
    public final void refreshConsentAdapters() {

        // An empty CKYC list hides both the CKYC list and its container instead of binding an
        // adapter.
        if (ckycConsentList.size() > 0) {
            consentAdapter = new SDKAadhaarConsentAdapter(ckycConsentList, this, context, languageCode, textToSpeech, true, true);
            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setAdapter(consentAdapter);
        } else {
            activityCkycAadhaarConsentBinding.rcyCKycConsentText.setVisibility(View.GONE);
            activityCkycAadhaarConsentBinding.lnrCkycConsentLayout.setVisibility(View.GONE);
        }
        // The lnrAadharConsent panel becomes visible in validateInputs when the Aadhaar field is
        // empty, which is when the second CKYC list view is in use.
        if (activityCkycAadhaarConsentBinding.lnrAadharConsent.getVisibility() == View.VISIBLE) {
            if (ckycConsentList.size() > 0) {
                consentAdapter = new SDKAadhaarConsentAdapter(ckycConsentList, this, context, languageCode, textToSpeech, true, true);
                activityCkycAadhaarConsentBinding.rcyCKycConsentTextnew.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                activityCkycAadhaarConsentBinding.rcyCKycConsentTextnew.setAdapter(consentAdapter);
            } else {
                activityCkycAadhaarConsentBinding.rcyCKycConsentTextnew.setVisibility(View.GONE);
                activityCkycAadhaarConsentBinding.lnrCkycConsentLayout.setVisibility(View.GONE);
                activityCkycAadhaarConsentBinding.lnrWebView1.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reports DB047, then offers the user a choice after a failed or impossible PAN-based CKYC
     * search; getCKYCDetails calls it when building the request throws.
     */
    public final void showErrorBottomSheet() {
        try {
            ckycCallBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB047", "PAN Based CKYC Search Failed");
        } catch (Exception e) {
        }
        // A new sheet is created on each call and stored so the listener below can dismiss it.
        errorSheet = new BottomSheetCKYCError(context, false, "");
        errorSheet.setListener(type -> {
            // The document route reports DB049 and opens document verification, whose result comes
            // back to resultLauncher; any other choice is treated as eKYC.
            if (type.equals("document")) {
                try {
                    ckycCallBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB049", "POA Based CKYC Search Initiated");
                } catch (Exception e) {
                }
                // Forwards the launch credentials unchanged plus the Aadhaar number with spaces
                // removed, for example 1234 5678 9012 becomes 123456789012.
                Intent i = new Intent(context, ActivityDocumentVerification.class);
                i.putExtra("encryptionkey", getIntent().getStringExtra("encryptionkey"));
                i.putExtra("key", getIntent().getStringExtra("key"));
                i.putExtra("instrumentToken", getIntent().getStringExtra("instrumentToken"));
                i.putExtra("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                i.putExtra("PartnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
                i.putExtra("aadhaarNumber", activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().replaceAll(" ", ""));
                resultLauncher.launch(i);
                errorSheet.dismiss();
            } else {
                // Cleared before validateInputs so that call returns the eKYC payload instead of
                // starting the CKYC search again.
                ckycConsentChecked = false;
                try {
                    ckycCallBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB048", "EKYC Based Onboarding Initiated");
                } catch (Exception e) {
                }
                validateInputs();
                errorSheet.dismiss();
            }
        });
        // context is this activity, so the cast always succeeds and the sheet uses its fragment
        // manager.
        errorSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "addBottomDialogFragment");

    }

    /**
     * The order matters: init sets languageCode from the locale before the consent request, whose
     * reply setConsentData parses with that code, and the text-to-speech engine is created last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCkycAadhaarConsentBinding = ActivityCkycAadhaarConsentBinding.inflate(getLayoutInflater());
        setContentView(activityCkycAadhaarConsentBinding.getRoot());

        init();
        getAadharConsentTextNew();
        textToSpeech = new TextToSpeech(context, new TtsInitListener(ActivityCKYCAadhaarConsent.this));
    }

    public void init() {
        // The input filter, the 19-character limit and the proceed, language and route listeners
        // are all set before the consent request runs.
        activityCkycAadhaarConsentBinding.lnrNo.setOnClickListener(new AadhaarErrorClickListener(context));

        // Tapping the row flips the select-all checkbox, so the whole row acts as the checkbox's
        // touch target.
        activityCkycAadhaarConsentBinding.lnrCheckBox2.setOnClickListener(view -> activityCkycAadhaarConsentBinding.checkboxSelectAll.setChecked(!activityCkycAadhaarConsentBinding.checkboxSelectAll.isChecked()));
        activityCkycAadhaarConsentBinding.languageChangeLayout.setOnClickListener(new BottomLanguageClickListener(context));

        AadhaarInputFilter filter = new AadhaarInputFilter(context);

        activityCkycAadhaarConsentBinding.btnProcced.setOnClickListener(new ConsentButtonListener(context));

        activityCkycAadhaarConsentBinding.edtAadharNo.addTextChangedListener(new AadhaarNumberWatcher(context));
        // Nineteen characters fits a 16-digit VID with three separating spaces; a 12-digit Aadhaar
        // number with two spaces is 14, the two lengths getCallBack accepts.
        activityCkycAadhaarConsentBinding.edtAadharNo.setFilters(new InputFilter[]{filter, new LengthFilter(19)});
        String locale;

        // Configuration.getLocales exists only from API 24; older devices read the deprecated
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = String.valueOf(getResources().getConfiguration().getLocales().get(0));
        } else {
            locale = String.valueOf(getResources().getConfiguration().locale);
        }

        // When the prefix that firstTwo returns is HI, ignoring case, Hindi consents are
        // requested, and every other locale uses ENG.
        if (ConstantMethods.firstTwo(locale).equalsIgnoreCase("HI")) {
            languageCode = "HIN";
            activityCkycAadhaarConsentBinding.txtlanguage.setText("Hindi");
        } else {
            languageCode = "ENG";
            activityCkycAadhaarConsentBinding.txtlanguage.setText("English");
        }

        // The radio buttons and their rows switch between the CKYC and eKYC routes; clicking a row
        // works like clicking its radio button.
        activityCkycAadhaarConsentBinding.radioButtonCKYC.setOnClickListener(new ConsentShowEkycClickListener(context));
        activityCkycAadhaarConsentBinding.lnrCkycConsent.setOnClickListener(new ConsentShowCkycClickListener(context));

        activityCkycAadhaarConsentBinding.radioButtonEKYC.setOnClickListener(new ConsentHideCkycClickListener(context));
        activityCkycAadhaarConsentBinding.lnrEkycConsent.setOnClickListener(new ConsentHideEkycClickListener(context));

    }

    /**
     * Requests the consent texts. The JSON body is AES-encrypted with the "encryptionkey" extra
     * and a fresh 16-byte IV. The IV is sent base64-encoded next to the cipher text so it can be
     * decrypted. The reply is handled by ConsentFetchCallback.
     */
    public void getAadharConsentTextNew() {
        // The loader stays visible until finishActivity or the code that handles the reply hides
        // it.
        showLoader();
        JsonObject request = new JsonObject();

        JsonObject reqObj = new JsonObject();

        // Partner reference, mobile number and instrument token from the extras form the inner
        // body; the token is sent under the name instrumentIssuanceNumber.
        request.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        request.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        request.addProperty("instrumentIssuanceNumber", getIntent().getStringExtra("instrumentToken"));

        try {

            ConstantMethods constantMethods = new ConstantMethods();

            // A new random 16-byte IV is drawn for every request, so the same body encrypts
            // differently each time.
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] iv1 = new byte[16];
            random.nextBytes(iv1);

            String encryptData = ConstantMethods.aesNewEncrypt(request.toString(), getIntent().getStringExtra("encryptionkey"), iv1);

            // aesNewEncrypt signals failure with an empty string, which ends the activity with an
            // empty status code.
            if (encryptData.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");

            } else {
                String iv;
                // java.util.Base64 exists only from API 26; below that, android.util.Base64 with
                // NO_WRAP yields the same single-line standard Base64.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    iv = Base64.getEncoder().encodeToString(iv1);
                } else {
                    iv = android.util.Base64.encodeToString(iv1, android.util.Base64.NO_WRAP);
                }

                // Outer envelope: the IV and partner key in clear, a fixed service name, and the
                // encrypted body.
                reqObj.addProperty("iv", iv);
                reqObj.addProperty("key", getIntent().getStringExtra("key"));
                reqObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                reqObj.addProperty("body", encryptData);

                ApiServices apiServices = ApiClient.getClient(context).create(ApiServices.class);
                Call<GetAadhaarConsentModule> getConsentEktp = apiServices.getAadhaarConsentCKYC(reqObj);

                // ConsentFetchCallback receives the call object and handles the reply.
                ApiClient.hitServer(context, getConsentEktp, new ConsentFetchCallback(this, getConsentEktp));
            }

        } catch (Exception ex) {
            ex.getMessage();
            // Any exception while preparing the request, such as an unavailable random algorithm,
            // ends the activity with DB011.
            finishActivity("error", "Unknown Error - " + ex.getMessage(), "DB011");

        }

    }

    /**
     * Sends the PAN-based CKYC search. It uses the same encrypted envelope and service name as the
     * consent fetch, plus poaType PAN and poaValue panNumber in the inner body, and
     * CkycSearchCallback handles the reply.
     */
    public void getCKYCDetails() {

        try {
            // DB046 is reported before anything else so the host sees the search start even if
            // building the request fails.
            ckycCallBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB046", "PAN Based CKYC Search Initiated");
        } catch (Exception e) {
        }

        showLoader();

        JsonObject request = new JsonObject();

        JsonObject reqObj = new JsonObject();

        request.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        request.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        request.addProperty("instrumentIssuanceNumber", getIntent().getStringExtra("instrumentToken"));

        request.addProperty("poaType", "PAN");
        // panNumber is sent as it stands, even when still empty.
        request.addProperty("poaValue", panNumber);

        try {
            ConstantMethods constantMethods = new ConstantMethods();

            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] iv1 = new byte[16];
            random.nextBytes(iv1);

            String encryptData = ConstantMethods.aesNewEncrypt(request.toString(), getIntent().getStringExtra("encryptionkey"), iv1);

            if (encryptData.equals("")) {
                // An empty cipher text still ends the activity, unlike the exception path below.
                finishActivity("error", "invalid encryption key passed", "");

            } else {
                String iv;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    iv = Base64.getEncoder().encodeToString(iv1);
                } else {
                    iv = android.util.Base64.encodeToString(iv1, android.util.Base64.NO_WRAP);
                }

                reqObj.addProperty("iv", iv);
                reqObj.addProperty("key", getIntent().getStringExtra("key"));
                reqObj.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                reqObj.addProperty("body", encryptData);

                ApiServices apiServices = ApiClient.getClient(context).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiServices.getCKYCDetails(reqObj);

                ApiClient.hitServer(context, call, new CkycSearchCallback(this));
            }
        } catch (Exception e) {
            // Exceptions open the route-choice sheet rather than finishing, so the user can
            // continue by documents or eKYC.
            showErrorBottomSheet();
        }

    }


    /**
     * Always shows a Toast and hides the loader. type result returns the message as RESULT_OK, and
     * type error returns RESULT_CANCELED with status_code, error_msg and textLength. Any other
     * type finishes nothing and leaves the activity open.
     */
    public void finishActivity(String type, String message, String statuscode) {
        Toast.makeText(context, "message " + message, Toast.LENGTH_SHORT).show();
        loader.hideProgress();

        if (type.equals("result")) {

            Intent i = new Intent();
            i.putExtra("result", message);
            setResult(Activity.RESULT_OK, i);
            finish();
        } else if (type.equals("error")) {

            Intent i = new Intent();
            i.putExtra("status_code", statuscode);
            i.putExtra("error_msg", message);
            i.putExtra("textLength", aadhaarLength);
            setResult(Activity.RESULT_CANCELED, i);
            finish();
        }
    }


    /**
     * Back does not call the superclass; it ends the activity as a DB029 cancellation reporting
     * how many characters were typed.
     */
    @Override
    public void onBackPressed() {
        // Spaces are removed before counting, so 1234 56 reports 6.
        String enteredText = activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().replace(" ", "");
        aadhaarLength = enteredText.length() + "";


        finishActivity("error", "Aadhaar Information not provided by customer", "DB029");
    }

    /**
     * Stopping and shutting down the engine releases the text-to-speech service bound in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Called when a consent checkbox changes. While the route-selection panel is visible only CKYC
     * consents count; otherwise all required consents and the Aadhaar field decide whether the
     * proceed button is enabled.
     */
    @Override
    public void getCallBack() {
        if (activityCkycAadhaarConsentBinding.lnrSelectMethod.getVisibility() == View.VISIBLE) {
            // Only the first CKYC entry that needs a checkbox is examined, because both branches
            // break; entries without a required checkbox are passed over, and if none needs one
            // nothing changes.
            for (int i = 0; i < ckycConsentList.size(); i++) {
                if (ckycConsentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                    if (!ckycConsentList.get(i).isIschecked()) {
                        activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                        activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                        ckycConsentChecked = false;
                        selectedConsentIndex = -1;
                        break;
                    } else {
                        selectedConsentIndex = i;
                        ckycConsentChecked = true;
                        // A ticked CKYC consent enables proceed only while the CKYC radio button
                        // is selected.
                        if (activityCkycAadhaarConsentBinding.radioButtonCKYC.isChecked()) {
                            activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                            activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
                        }
                        break;
                    }
                }
            }
        } else {
            // allConsentsChecked starts true and stays true only if every consent that needs a
            // checkbox is ticked, so it is true when none needs one. If no CKYC consent needs one,
            // the CKYC loop below never assigns, and that flag keeps its previous value.
            allConsentsChecked = true;
            for (int i = 0; i < consentList.size(); i++) {
                if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                    if (!consentList.get(i).isIschecked()) {
                        allConsentsChecked = false;
                        break;
                    } else {
                        allConsentsChecked = true;
                    }
                }
            }

            for (int i = 0; i < ckycConsentList.size(); i++) {
                if (ckycConsentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                    if (!ckycConsentList.get(i).isIschecked()) {
                        ckycConsentChecked = false;
                        break;
                    } else {

                        ckycConsentChecked = true;
                    }
                }
            }

            if (allConsentsChecked) {
                activityCkycAadhaarConsentBinding.txtSelectAll.setText("Unselect All");
                activityCkycAadhaarConsentBinding.checkboxSelectAll.setChecked(true);
                // The length includes spaces: 1234 5678 9012 has 14 characters and its 12 digits
                // go to the Aadhaar check, while 19 characters mean a 16-digit VID; any other
                // length keeps the button disabled.
                if ((EditTextLengthUtils.getTextLength(activityCkycAadhaarConsentBinding.edtAadharNo) == 14 && aadhaarValidator.isValidAadhaarNumber(activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().replaceAll(" ", "")))
                        || (EditTextLengthUtils.getTextLength(activityCkycAadhaarConsentBinding.edtAadharNo) == 19 && aadhaarValidator.isValidVIDNumber(activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().replaceAll(" ", "")))) {
                    activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
                    activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                } else {
                    activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                    activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                }
            } else {
                // Any unticked required consent resets select-all and disables proceed whatever
                // the Aadhaar field holds.
                activityCkycAadhaarConsentBinding.txtSelectAll.setText("Select All");
                activityCkycAadhaarConsentBinding.checkboxSelectAll.setChecked(false);
                activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
            }
        }
    }

    /**
     * Applies a language picked from the bottom sheet. HI maps to HIN and any other value is
     * stored as given with the English label. The screen is then reset and the lists are rebuilt.
     */
    @Override
    public void getlanguage(String language) {
        languageCode = language;
        if (language.equalsIgnoreCase("HI")) {
            languageCode = "HIN";
            activityCkycAadhaarConsentBinding.txtlanguage.setText("Hindi");
        } else {
            activityCkycAadhaarConsentBinding.txtlanguage.setText("English");
        }
        activityCkycAadhaarConsentBinding.txtaadharnumbertittle.setText(getString(R.string.aadhaar_number_tpt));
        // The field's text is replaced with the enter_aadhaar_number_tpt string, so any number
        // typed before the switch is discarded.
        activityCkycAadhaarConsentBinding.edtAadharNo.setText(getString(R.string.enter_aadhaar_number_tpt));
        activityCkycAadhaarConsentBinding.checkboxSelectAll.setChecked(false);
        activityCkycAadhaarConsentBinding.txtSelectAll.setText("Select All");
        activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
        activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
        // The general list stays hidden until setConsentData rebinds it for the new language.
        activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext.setVisibility(View.GONE);
        try {
            // setConsentData catches its own exceptions, so parsing errors are logged there rather
            // than rethrown here.
            setConsentData();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Keyboard done action: needs every required consent ticked and a field length of 14 or 19
     * after trimming; only the length is checked here, not the number itself.
     */
    @Override
    public void getDonekeyboardCallBack() {
        if (allConsentsChecked) {
            if (activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().length() == 14 || activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().length() == 19) {
                // With a purpose extra present, validation runs only for a non-empty ON_BOARDING
                // value, and any other value does nothing, with no Toast; without the extra,
                // validation always runs.
                if (getIntent().hasExtra("purpose")) {
                    if (!getIntent().getStringExtra("purpose").equals("")) {
                        if (getIntent().getStringExtra("purpose").equals("ON_BOARDING")) {
                            validateInputs();
                        }
                    }
                } else {
                    validateInputs();
                }
            } else {
                Toast.makeText(context, getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, getString(R.string.Please_give_the_consent_tpt), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Forwards status events to the static listener when one is set, so helpers holding this
     * activity as a CkycCallBack reach the host.
     */
    @Override
    public void getCkycCAllBack(String consent_type, String status,
                                String responseCode, String responseMessage) {
        if (ckycCallBack != null) {
            ckycCallBack.getCkycCAllBack(consent_type, status, responseCode,
                    responseMessage);
        }
    }

    // Validates the launch extras, then either starts the CKYC search or returns the RSA-encrypted KYC payload
    public final void validateInputs() {

        try {
            new ConstantMethods();
            // Each failed check ends the activity at once with its own message and code; most
            // missing or empty extras give P006.
            if (getIntent().getStringExtra("key") != null) {

                if (!getIntent().getStringExtra("key").trim().equals("")) {

                    // The partner key must be exactly 10 characters long.
                    if (getIntent().getStringExtra("key").length() == 10) {
                        if (getIntent().getStringExtra("PartnerReferenceNumber") != null) {

                            if (!getIntent().getStringExtra("PartnerReferenceNumber").equals("")) {
                                // The trimmed partner reference may have at most 44 characters and
                                // must pass isAadharPRNAlphaNumeric, otherwise DB021.
                                if (getIntent().getStringExtra("PartnerReferenceNumber").trim().length() < 45) {
                                    if (!(ConstantMethods.isAadharPRNAlphaNumeric(getIntent().getStringExtra("PartnerReferenceNumber")))) {
                                        finishActivity("error", "Invalid Partner Reference Number", "DB021");

                                    } else {
                                        if (getIntent().getStringExtra("mobileNumber") != null) {

                                            if (!getIntent().getStringExtra("mobileNumber").equals("")) {
                                                // Mobile numbers must have 8 to 10 characters; the
                                                // characters themselves are not checked here.
                                                if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                                                    if (getIntent().getStringExtra("encryptionkey") != null) {
                                                        if (!getIntent().getStringExtra("encryptionkey").equals("")) {

                                                            if (getIntent().getStringExtra("instrumentToken") != null && !getIntent().getStringExtra("instrumentToken").equals("")) {
                                                                if (getIntent().getStringExtra("kycToken") != null) {

                                                                    if (!getIntent().getStringExtra("kycToken").equals("")) {
                                                                        // kycToken must be non-empty and pass
                                                                        // isAlphaNumeric, otherwise DB027.
                                                                        if (ConstantMethods.isAlphaNumeric(getIntent().getStringExtra("kycToken"))) {

                                                                            // When checkRootMethod3 returns true, the activity
                                                                            // ends with DB010 before any data is encrypted.
                                                                            if (ConstantMethods.checkRootMethod3(context)) {

                                                                                finishActivity("error", "Device not supported", "DB010");

                                                                            } else {
                                                                                // Local device time with no zone or milliseconds,
                                                                                // formatted in the pattern shown.
                                                                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                                                String date = formatter.format(new Date());


                                                                                if (!publicKey.equals("")) {

                                                                                    // An empty field switches the screen to the Aadhaar
                                                                                    // consent panel with proceed disabled, instead of
                                                                                    // returning a result.
                                                                                    if (activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().isEmpty()) {
                                                                                        activityCkycAadhaarConsentBinding.lnrWebView1.setVisibility(View.GONE);
                                                                                        activityCkycAadhaarConsentBinding.lnrSelectMethod.setVisibility(View.GONE);
                                                                                        activityCkycAadhaarConsentBinding.lnrAadharConsent.setVisibility(View.VISIBLE);
                                                                                        activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                                                                                        activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                                                                                        activityCkycAadhaarConsentBinding.txtHeaderText.setText(R.string.aadhaar_ekyc);
                                                                                    } else {
                                                                                        // A ticked CKYC consent sends the PAN search;
                                                                                        // otherwise the eKYC payload is returned directly.
                                                                                        if (ckycConsentChecked) {
                                                                                            getCKYCDetails();
                                                                                        } else {
                                                                                            // Payload fields are joined with pipes in a fixed
                                                                                            // order, for example
                                                                                            // REF01|98765432|TOK9|time|123456789012, then
                                                                                            // encrypted with publicKey.
                                                                                            String encDataPartnerReference = ConstantMethods.enccriptDataWithRSA(getIntent().getStringExtra("PartnerReferenceNumber") + "|" + getIntent().getStringExtra("mobileNumber") + "|" + getIntent().getStringExtra("kycToken") + "|" + formatter.format(new Date()) + "|" + activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString().trim().replaceAll(" ", ""), publicKey, context);


                                                                                            Intent i = new Intent();
                                                                                            // Newlines are removed so the encrypted result is
                                                                                            // returned as one line.
                                                                                            i.putExtra("result", encDataPartnerReference.replaceAll("\n", ""));
                                                                                            setResult(Activity.RESULT_OK, i);
                                                                                            finish();
                                                                                        }

                                                                                    }


                                                                                } else {

                                                                                    // An empty publicKey ends the activity with DB011.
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
                                                                finishActivity("error", "Please Provide Instrument Token", "P006");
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
                                    }
                                } else {
                                    finishActivity("error", "Please Provide Valid partner reference number", "P006");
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
        } catch (Exception ex) {
            // Any exception during validation or encryption ends the activity with DB011 and the
            // exception message.
            finishActivity("error", "Unknown Error - " + ex.getMessage(), "DB011");
        }
    }
}
