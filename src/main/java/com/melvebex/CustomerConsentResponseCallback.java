/*
 * Handles the reply to the customer-consent request for ETBCustomerConsentActivity. On success it
 * stores the returned key material and customer identifiers on the activity, builds the list of
 * consent texts for the activity's language, and sets up the screen. That setup runs in a fixed
 * order: populateAccounts, the proceed-button tint, the consent list adapter, and finally
 * fetchHashKey. Every failure path ends in finishWithError; a non-"00" status passes on the
 * server's own message and status, and all other failures use code DB011.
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

public final class CustomerConsentResponseCallback implements ServiceCallBack {

    private final ETBCustomerConsentActivity activity;

    public CustomerConsentResponseCallback(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The loader is hidden first, so it is gone whichever branch follows.
            activity.loader.hideProgress();
            // The body is turned back into JSON text with Gson only so it can be parsed as a
            // check; the parsed object is discarded and the typed body is used below.
            String stringJSON = new Gson().toJson(response.body());
            // Throws if the body is not valid JSON
            new JSONObject(stringJSON);

            // A body of another type throws ClassCastException here, and a null body or result
            // throws on the status check below; both land in the catch and finish with DB011.
            GetAadhaarConsentModule  getObject = (GetAadhaarConsentModule) response.body();

            // Only status "00" counts as success; any other status finishes with the server's
            // message and uses the status itself as the error code.
            if(getObject.getResult().getApi_status().equals("00")) {

                if (getObject.getResult() != null && !getObject.getResult().equals("")) {
                    // The consent token, key, customer ID and customer-ID key must each be
                    // non-null and non-empty; the first one missing finishes with DB011 before
                    // anything is stored on the activity.
                    if (getObject.getResult().getCustomerConsentToken() != null && !getObject.getResult().getCustomerConsentToken().equals("")) {
                        if (getObject.getResult().getKey() != null && !getObject.getResult().getKey().equals("")) {
                            if (getObject.getResult().getCustId() != null && !getObject.getResult().getCustId().equals("")) {
                                if (getObject.getResult().getCustIdKey() != null && !getObject.getResult().getCustIdKey().equals("")) {

                                    activity.gcmKey = getObject.getResult().getKey();
                                    activity.gcmIv = getObject.getResult().getRandom();
                                    activity.customerId = getObject.getResult().getCustId();
                                    activity.custIdKey = getObject.getResult().getCustIdKey();
                                    // A fresh list replaces any earlier one, so a repeated
                                    // response does not add to old entries.
                                    activity.consentList = new ArrayList<>();
                                    // The consent token is itself JSON text, and its
                                    // etbConsentText value is read as text and parsed again into
                                    // an array; malformed text throws and finishes with DB011
                                    // through the catch.
                                    JSONObject newObject1 = new JSONObject(getObject.getResult().getCustomerConsentToken());
                                    if (newObject1.has("etbConsentText")) {

                                        if (newObject1.getString("etbConsentText") != null && !newObject1.getString("etbConsentText").equals("")) {

                                            JSONArray jSONArray = new JSONArray(newObject1.getString("etbConsentText"));

                                            // An empty array finishes with DB011.
                                            if (jSONArray.length() > 0) {

                                                for (int i = 0; i < jSONArray.length(); i++) {

                                                    // Each element is turned into text and parsed again,
                                                    // which works whether the array holds objects or
                                                    // strings of JSON.
                                                    JSONObject jSONObject = new JSONObject(String.valueOf(jSONArray.get(i)));

                                                    if (jSONObject.has("languageCode")) {
                                                        // Language codes match case-insensitively, so "eng"
                                                        // in the data matches "ENG". A missing
                                                        // isCheckboxRequired, consentTitle or consentText
                                                        // throws JSONException and aborts the whole response
                                                        // with DB011.
                                                        if (activity.language.equalsIgnoreCase(jSONObject.getString("languageCode"))) {
                                                            activity.language.equals("ENG");

                                                            CustomerConsentList customerConsentList = new CustomerConsentList();
                                                            customerConsentList.setIsCheckboxRequired(jSONObject.getString("isCheckboxRequired"));
                                                            // Any single entry with isCheckboxRequired "true",
                                                            // in any case, makes consent mandatory; nothing in
                                                            // this callback sets it back to false.
                                                            if (jSONObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                activity.consentMandatory = true;
                                                            }
                                                            customerConsentList.setLanguageCode(jSONObject.getString("languageCode"));
                                                            customerConsentList.setConsentTitle(jSONObject.getString("consentTitle"));
                                                            customerConsentList.setConsentText(jSONObject.getString("consentText"));
                                                            activity.consentList.add(customerConsentList);
                                                        }
                                                    }
                                                }

                                                // Fall back to English when nothing matched the requested language
                                                if (activity.consentList.size() == 0 && !activity.language.equals("ENG")) {
                                                    // Example: with language "HIN" and only ENG entries,
                                                    // the first loop adds nothing, so the language
                                                    // becomes "ENG" and this loop adds the English
                                                    // entries. The changed language stays on the
                                                    // activity and goes to the adapter below. If the
                                                    // language was already ENG, the list stays empty.
                                                    activity.language = "ENG";
                                                    for (int i = 0; i < jSONArray.length(); i++) {
                                                        JSONObject jSONObject = new JSONObject(String.valueOf(jSONArray.get(i)));

                                                        if (jSONObject.has("languageCode")) {
                                                            if (activity.language.equalsIgnoreCase(jSONObject.getString("languageCode"))) {

                                                                CustomerConsentList customerConsentList = new CustomerConsentList();
                                                                customerConsentList.setIsCheckboxRequired(jSONObject.getString("isCheckboxRequired"));
                                                                if (jSONObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                    activity.consentMandatory = true;
                                                                }
                                                                customerConsentList.setLanguageCode(jSONObject.getString("languageCode"));
                                                                customerConsentList.setConsentTitle(jSONObject.getString("consentTitle"));
                                                                customerConsentList.setConsentText(jSONObject.getString("consentText"));
                                                                // Fallback entries are marked unchecked explicitly;
                                                                // entries from the first loop get no such call.
                                                                customerConsentList.setIschecked(false);
                                                                activity.consentList.add(customerConsentList);
                                                            }
                                                        }
                                                    }
                                                }

                                                ETBCustomerConsentActivity.populateAccounts(activity);

                                                // When no entry requires a checkbox the button is
                                                // tinted active at once; otherwise its tint is left
                                                // unchanged here.
                                                if (!activity.consentMandatory) {
                                                    activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                                }

                                                // The adapter is attached only when at least one
                                                // consent text matched; accounts and fetchHashKey
                                                // still run when the list is empty.
                                                if (activity.consentList.size() > 0) {

                                                    SDKETBConsentAdapter rejectCaseListAdapter = new SDKETBConsentAdapter(activity.consentList, activity.self, activity, activity.language);
                                                    activity.consentRecycler.setLayoutManager(new LinearLayoutManager(activity.self, LinearLayoutManager.VERTICAL, false));
                                                    activity.consentRecycler.setAdapter(rejectCaseListAdapter);
                                                    activity.consentRecycler.setNestedScrollingEnabled(false);
                                                }

                                                ETBCustomerConsentActivity.fetchHashKey(activity);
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
                    activity.finishWithError("UnKnown Error - Unable to process, please try again later", "DB011");
                }
            }else {
                activity.finishWithError(getObject.getResult().getApi_status_message(), getObject.getResult().getApi_status());
            }
        } catch (Exception e) {

            // Any exception, including parse errors, a wrong body type or a null result, finishes
            // with a message that ExceptionMessages builds under the "Unknown Error - " prefix and
            // code DB011; the loader is hidden again afterwards.
            activity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure reported as a Throwable finishes the same way, with the throwable's message
        // and code DB011.
        activity.finishWithError(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")), "DB011");
        activity.loader.hideProgress();
    }

    /**
     * An expired token is treated as fatal: the screen finishes with code DB011, and no retry is
     * made here.
     */
    @Override
    public void ontokenexpired(Response response, String message) {

        // The server's message is appended.
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.loader.hideProgress();
    }

    /**
     * The code passed in is not used; every error reported here finishes with DB011 and the
     * message after the "Unknown Error - " prefix.
     */
    @Override
    public void onError(String code, String message) {

        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.loader.hideProgress();
    }

}
