/*
 * Handles the reply to a consent request made by ETBCustomerConsentActivity and drives that
 * screen's next steps through the activity's public fields. When the status is "00" and the token,
 * key, customer id and customer id key are all present, it stores those values on the activity. It
 * then parses the token's etbConsentText array into CustomerConsentList entries for the activity's
 * language, falling back to ENG when none match. Next it calls populateAccounts, binds the entries
 * to the consent RecyclerView and calls fetchHashKey last. A failed check, parse error, transport
 * failure, token expiry or error callback ends the activity through finishWithError.
 */
package com.melvebex;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvebex.listeners.ExceptionMessages;
import com.melvebex.listeners.MessageConcat;
import com.melvebex.listeners.ThrowableMessages;
import com.melvebex.Adapter.SDKETBConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetAadhaarConsentModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AadhaarConsentCallback implements ServiceCallBack {

    /**
     * The only state this callback holds; every result is written to this activity's public fields
     * rather than returned.
     */
    public final ETBCustomerConsentActivity activity;

    public AadhaarConsentCallback(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            // Hiding the loader first means every path through the try, success included, clears
            // the progress indicator; the catch hides it again after reporting.
            activity.loader.hideProgress();
            // A null body serializes to the text null, which the JSONObject check below rejects,
            // so a missing body lands in the catch as DB011.
            String responseJson = new Gson().toJson(response.body());
            // Throws if the body does not serialize to a JSON object
            new JSONObject(responseJson);
            // The cast assumes the call returns GetAadhaarConsentModule; any other body type
            // throws ClassCastException, which the catch turns into DB011.
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();

            // Only api status "00" continues; any other status ends the activity with the server's
            // own status message, and that status becomes the error code.
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                if (getAadhaarConsentModule.getResult() != null && !getAadhaarConsentModule.getResult().equals("")) {

                    // Four values must each be non-null and non-empty, checked in this order:
                    // consent token, key, customer id, customer id key; the first one that fails
                    // ends with DB011.
                    if (getAadhaarConsentModule.getResult().getCustomerConsentToken() != null && !getAadhaarConsentModule.getResult().getCustomerConsentToken().equals("")) {

                        if (getAadhaarConsentModule.getResult().getKey() != null && !getAadhaarConsentModule.getResult().getKey().equals("")) {

                            if (getAadhaarConsentModule.getResult().getCustId() != null && !getAadhaarConsentModule.getResult().getCustId().equals("")) {

                                if (getAadhaarConsentModule.getResult().getCustIdKey() != null && !getAadhaarConsentModule.getResult().getCustIdKey().equals("")) {

                                    // The key and random values go into gcmKey and gcmIv, and the
                                    // customer id pair into customerId and custIdKey; nothing in
                                    // this callback reads them again.
                                    activity.gcmKey = getAadhaarConsentModule.getResult().getKey();
                                    activity.gcmIv = getAadhaarConsentModule.getResult().getRandom();
                                    activity.customerId = getAadhaarConsentModule.getResult().getCustId();
                                    activity.custIdKey = getAadhaarConsentModule.getResult().getCustIdKey();

                                    // A new list replaces any earlier one, so a second response
                                    // starts from an empty list instead of appending to old
                                    // entries.
                                    activity.consentList = new ArrayList<CustomerConsentList>();
                                    String consentToken = getAadhaarConsentModule.getResult().getCustomerConsentToken();
                                    // The token is itself JSON text; getString returns the
                                    // etbConsentText member as text whether it was sent as a
                                    // string or as a nested array, so the JSONArray parse below
                                    // works for both.
                                    JSONObject con_jsonObject = new JSONObject(consentToken);

                                    if (con_jsonObject.has("etbConsentText")) {
                                        if (con_jsonObject.getString("etbConsentText") != null && !con_jsonObject.getString("etbConsentText").equals("")) {

                                            String consentTextString = con_jsonObject.getString("etbConsentText");

                                            JSONArray consentText = new JSONArray(consentTextString);
                                            if (consentText.length() > 0) {
                                                // The first pass keeps entries whose languageCode
                                                // equals activity.language, ignoring case, and skips
                                                // entries without a languageCode; a kept entry
                                                // missing isCheckboxRequired, consentTitle or
                                                // consentText throws and ends as DB011. Example:
                                                // language hin with entries HIN and ENG keeps only
                                                // the HIN entry.
                                                for (int j = 0; j < consentText.length(); j++) {
                                                    JSONObject text_jsonObject = new JSONObject(String.valueOf(consentText.get(j)));
                                                    if (text_jsonObject.has("languageCode")) {
                                                        if (activity.language.equalsIgnoreCase((text_jsonObject.getString("languageCode")))) {
                                                            CustomerConsentList list = new CustomerConsentList();
                                                            list.setIsCheckboxRequired(text_jsonObject.getString("isCheckboxRequired"));
                                                            // Any kept entry whose isCheckboxRequired is "true",
                                                            // in any case, sets consentMandatory; nothing here
                                                            // sets it back to false.
                                                            if (text_jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                activity.consentMandatory = true;
                                                            }
                                                            list.setLanguageCode(text_jsonObject.getString("languageCode"));
                                                            list.setConsentTitle(text_jsonObject.getString("consentTitle"));
                                                            list.setConsentText(text_jsonObject.getString("consentText"));
                                                            activity.consentList.add(list);
                                                        }
                                                    }
                                                }

                                                // This fallback runs when the first pass kept
                                                // nothing. Unless the language is exactly "ENG" (the
                                                // test is case-sensitive, so "eng" also falls back),
                                                // activity.language is switched to "ENG" for good
                                                // and the array is scanned again. Example: language
                                                // TAM with only an ENG entry keeps that entry and
                                                // leaves ENG as the language passed to the adapter.
                                                if (activity.consentList.size() == 0) {
                                                    if (!activity.language.equals("ENG")) {
                                                        activity.language = "ENG";
                                                        for (int j = 0; j < consentText.length(); j++) {
                                                            JSONObject text_jsonObject = new JSONObject(String.valueOf(consentText.get(j)));
                                                            if (text_jsonObject.has("languageCode")) {

                                                                if (activity.language.equalsIgnoreCase((text_jsonObject.getString("languageCode")))) {
                                                                    CustomerConsentList list = new CustomerConsentList();
                                                                    list.setIsCheckboxRequired(text_jsonObject.getString("isCheckboxRequired"));
                                                                    if (text_jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                        activity.consentMandatory = true;
                                                                    }
                                                                    list.setLanguageCode(text_jsonObject.getString("languageCode"));
                                                                    list.setConsentTitle(text_jsonObject.getString("consentTitle"));
                                                                    list.setConsentText(text_jsonObject.getString("consentText"));
                                                                    list.setIschecked(false);
                                                                    activity.consentList.add(list);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // populateAccounts runs even when both passes kept
                                                // nothing, and before the button tint and the list
                                                // are set up.
                                                ETBCustomerConsentActivity.populateAccounts(activity);

                                                // With no mandatory entry, the proceed button gets
                                                // the active tint at once; otherwise its tint is not
                                                // changed here.
                                                if (!activity.consentMandatory) {
                                                    activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                                }

                                                // The RecyclerView is bound only when at least one
                                                // entry was kept; with none, no rows are shown, no
                                                // error is raised and fetchHashKey still runs.
                                                if (activity.consentList.size() > 0) {
                                                    SDKETBConsentAdapter sdketbConsentAdapter = new SDKETBConsentAdapter(activity.consentList, activity.self, activity, activity.language);
                                                    activity.consentRecycler.setLayoutManager(new LinearLayoutManager(activity.self, LinearLayoutManager.VERTICAL, false));
                                                    activity.consentRecycler.setAdapter(sdketbConsentAdapter);
                                                    activity.consentRecycler.setNestedScrollingEnabled(false);
                                                }
                                                ETBCustomerConsentActivity.fetchHashKey(activity);
                                            } else {
                                                // Reached when the etbConsentText array is empty;
                                                // the else branches below cover an empty
                                                // etbConsentText, a missing etbConsentText key and
                                                // each missing field, all with the same message and
                                                // DB011.
                                                activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                                            }
                                        } else {
                                            activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                                        }
                                    } else {
                                        activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                                    }
                                } else {
                                    activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                                }
                            } else {
                                activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                            }
                        } else {
                            activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                        }

                    } else {
                        activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                    }

                } else {
                    activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                }


            } else {
                activity.finishWithError(getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
            }

        } catch (Exception e) {
            // Any exception in the try, whether from JSON parsing, the cast, a missing field or a
            // null result, ends here, with ExceptionMessages building the text after the "Unknown
            // Error - " prefix.
            activity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        // A transport failure ends the activity with DB011 and text that ThrowableMessages builds
        // from the throwable.
        activity.finishWithError(ThrowableMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
        activity.loader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        // An expired token is not retried here; it ends the activity with DB011 and the given
        // message, unlike GetCustomerConsentCallback, which resends the request.
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.loader.hideProgress();
    }

    @Override
    public void onError(String code, String message) {
        // The code argument is not used; every error reported this way ends with DB011.
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.loader.hideProgress();
    }
}
