/*
 * Handles the result of the customer-consent request for GetCustomerConsentActivity. A successful
 * response carries a consent token that is itself a JSON string. Its ntbConsentText field is a
 * second JSON string holding an array of consent entries. Entries whose languageCode matches the
 * activity's language become CustomerConsentList items shown in the activity's RecyclerView, with
 * English as the fallback. A bad status, a missing token, a network error or a parsing exception
 * all end in the activity's finishWithError with a code, while an expired token resends the same
 * request with this callback.
 */
package com.melvebex;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melvebex.listeners.ExceptionMessages;
import com.melvebex.listeners.MessageConcat;
import com.melvebex.listeners.ThrowableMessages;
import com.melvebex.Adapter.SDKCustomerConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.Modules.GetCustomerConsentModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CustomerConsentCallback implements ServiceCallBack {
    /**
     * Request this callback was created for, kept so the token-expiry path can clone and resend
     * it.
     */
    public final Call call;
    public final GetCustomerConsentActivity activity;

    public CustomerConsentCallback(final GetCustomerConsentActivity activity, final Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A null body serializes to "null", which JSONObject rejects, so it ends in the catch
            // below with DB011.
            String jsonInString = new Gson().toJson(response.body());
            JSONObject mObject = new JSONObject(jsonInString);
            GetCustomerConsentModule getCustomerConsentModule = (GetCustomerConsentModule) response.body();
            // "00" is the only success status. Any other status is handed to the activity with the
            // server's own message and code.
            if (getCustomerConsentModule.getResult().getApiStatus().equals("00")) {
                activity.loader.hideProgress();
                if (!(getCustomerConsentModule.getResult() == null || getCustomerConsentModule.getResult().equals(""))) {
                    if (getCustomerConsentModule.getResult().getCustomerConsentToken() == null || getCustomerConsentModule.getResult().getCustomerConsentToken().equals("")) {
                        activity.finishWithError("Unable to process, please try again later", "DB025");
                    } else {
                        // A fresh list replaces any earlier one, so a repeated response does not
                        // append to old entries.
                        activity.consentList = new ArrayList<CustomerConsentList>();
                        // The token string must parse as a JSON object; any other text throws and
                        // ends in the catch with DB011.
                        JSONObject jSONObject = new JSONObject(getCustomerConsentModule.getResult().getCustomerConsentToken());
                        if (jSONObject.has("ntbConsentText")) {
                            if (jSONObject.getString("ntbConsentText") == null || jSONObject.getString("ntbConsentText").equals("")) {
                                activity.finishWithError("Unable to process, please try again later", "DB025");
                            } else {
                                JSONArray jsonArray = new JSONArray(jSONObject.getString("ntbConsentText"));
                                int totalMandatoryConsent = 0;
                                // An empty array does nothing further: no items, no adapter and no
                                // error, with the loader already hidden.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Going through String.valueOf lets an element be either a
                                        // nested object or a string that contains one.
                                        JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                        if (jsonObject.has("languageCode")) {
                                            if (activity.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                                if (activity.language.equals("ENG")) {
                                                    // consentCaptured is set only when the selected
                                                    // language is exactly "ENG" and an entry matched,
                                                    // which keeps the fallback below from running.
                                                    activity.consentCaptured = true;
                                                }
                                                CustomerConsentList customerConsentList = new CustomerConsentList();
                                                // getString throws when a key is missing, so an
                                                // entry without isCheckboxRequired, consentTitle or
                                                // consentText fails the whole response with DB011. A
                                                // JSON boolean true comes back as "true".
                                                customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                                if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                    totalMandatoryConsent = totalMandatoryConsent + 1;
                                                }
                                                customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                                customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                                customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                                customerConsentList.setIschecked(false);
                                                activity.consentList.add(customerConsentList);
                                            }
                                        }
                                    }
                                    // Fall back to the English consents when none match the selected language
                                    if (activity.consentList.size() == 0 && !activity.consentCaptured) {
                                        // The activity's language stays "ENG" after this, so the
                                        // adapter below is built for English too. For example,
                                        // with language "HIN" and only ENG entries, the first pass
                                        // adds nothing and this pass adds the ENG ones.
                                        activity.language = "ENG";
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(i)));
                                            if (jsonObject.has("languageCode")) {
                                                if (activity.language.equalsIgnoreCase(jsonObject.getString("languageCode"))) {
                                                    CustomerConsentList customerConsentList = new CustomerConsentList();
                                                    customerConsentList.setIsCheckboxRequired(jsonObject.getString("isCheckboxRequired"));
                                                    if (jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                        totalMandatoryConsent = totalMandatoryConsent + 1;
                                                    }
                                                    customerConsentList.setLanguageCode(jsonObject.getString("languageCode"));
                                                    customerConsentList.setConsentTitle(jsonObject.getString("consentTitle"));
                                                    customerConsentList.setConsentText(jsonObject.getString("consentText"));
                                                    activity.consentList.add(customerConsentList);
                                                }
                                            }
                                        }
                                    }
                                    // With no mandatory entry the consents count as given; the
                                    // button's enabled state is not touched.
                                    if (totalMandatoryConsent == 0) {
                                        activity.allConsentsChecked = true;
                                        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                    }
                                    // If neither the selected language nor English had entries,
                                    // the list stays empty and no adapter is set, with no error
                                    // shown.
                                    if (activity.consentList.size() > 0) {
                                        SDKCustomerConsentAdapter sdkCustomerConsentAdapter = new SDKCustomerConsentAdapter(activity.consentList,
                                                activity.activity, activity, activity.language);
                                        activity.consentRecyclerView.setLayoutManager(new LinearLayoutManager(activity.activity,
                                                LinearLayoutManager.VERTICAL, false));
                                        activity.consentRecyclerView.setAdapter(sdkCustomerConsentAdapter);
                                    }
                                }
                            }
                        } else {
                            activity.finishWithError("Unable to process, please try again later", "DB025");
                        }
                    }
                }
            } else {
                activity.finishWithError(getCustomerConsentModule.getResult().getApiStatusMessage(), getCustomerConsentModule.getResult().getApiStatus());
            }
        } catch (final Exception ex) {
            // Any exception above, including a failed cast or JSON parse, reaches the activity as
            // DB011 with a message prefixed "Unknown Error - ".
            activity.finishWithError(ExceptionMessages.buildMessage(ex, new StringBuilder("Unknown Error - ")), "DB011");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.finishWithError(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")), "DB011");
    }

    @Override
    public void ontokenexpired(final Response response, final String message) {
        // Only a 401 whose message is "Token expired" triggers a retry. A Retrofit Call can run
        // only once, so it is cloned. The retry reuses this callback and activity, which stays
        // open for its result.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            call.clone().enqueue(this);
            // The loader is hidden right after the resend is queued. When the code or message
            // differs, this method does nothing and no error reaches the activity.
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onError(final String code, final String message) {
        // Whatever code arrives, the activity receives DB011, with the given message after
        // "Unknown Error - ".
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }
}
