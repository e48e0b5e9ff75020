/*
 * Handles the reply to a customer consent request for GetCustomerConsentActivity and builds its
 * consent list from the token's consentText array, using entries for the activity's language and
 * falling back to ENG when none match. Kept entries go to the activity's RecyclerView through
 * SDKCustomerConsentAdapter; when none of them requires a checkbox, allConsentsChecked is set and
 * the proceed button gets the active tint. A missing token or consent text ends with DB025,
 * exceptions and failures end with DB011, and a non-"00" status ends with the server's own code.
 * The Call given at construction is kept so that an expired token can resend the request to this
 * same callback.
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

public final class GetCustomerConsentCallback implements ServiceCallBack {

    /**
     * Kept so that ontokenexpired can resend the same request: a Retrofit Call runs only once, so
     * clone() is what allows a second send.
     */
    public final Call call;
    public final GetCustomerConsentActivity activity;

    public GetCustomerConsentCallback(GetCustomerConsentActivity activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A null body becomes the text null, which the JSONObject check rejects, so it lands
            // in the catch as DB011.
            String responseJson = new Gson().toJson(response.body());
            // Throws if the body does not serialize to a JSON object
            new JSONObject(responseJson);
            GetCustomerConsentModule getCustomerConsentModule = (GetCustomerConsentModule) response.body();
            // The loader is hidden only on the "00" path of onResponse; elsewhere in this class,
            // only ontokenexpired hides it.
            if (getCustomerConsentModule.getResult().getApiStatus().equals("00")) {
                activity.loader.hideProgress();
                // When this test fails there is no else branch, so nothing more happens for this
                // response.
                if (getCustomerConsentModule.getResult() != null && !getCustomerConsentModule.getResult().equals("")) {
                    if (getCustomerConsentModule.getResult().getCustomerConsentToken() != null && !getCustomerConsentModule.getResult().getCustomerConsentToken().equals("")) {

                        // A new list replaces any earlier one, so a request resent after token
                        // expiry starts empty instead of adding to old entries.
                        activity.consentList = new ArrayList<CustomerConsentList>();
                        String consentToken = getCustomerConsentModule.getResult().getCustomerConsentToken();
                        JSONObject con_jsonObject = new JSONObject(consentToken);


                        if (con_jsonObject.has("consentText")) {

                            if (con_jsonObject.getString("consentText") != null && !con_jsonObject.getString("consentText").equals("")) {

                                // getString gives the member's text whether it was sent as a
                                // string or as a nested array, so this second parse works in both
                                // cases.
                                JSONArray consentText = new JSONArray(con_jsonObject.getString("consentText"));
                                // ingflag becomes true once any kept entry, from any pass, has
                                // isCheckboxRequired equal to "true", ignoring case.
                                boolean ingflag = false;
                                // An empty array skips everything inside, including the tint and
                                // the DB025 check, so the activity is left with an empty list and
                                // no adapter.
                                if (consentText.length() > 0) {
                                    // The first pass keeps entries whose languageCode matches
                                    // activity.language, ignoring case, and marks each one
                                    // unchecked; a kept entry missing isCheckboxRequired,
                                    // consentTitle or consentText throws and ends as DB011.
                                    for (int j = 0; j < consentText.length(); j++) {
                                        JSONObject text_jsonObject = new JSONObject(String.valueOf(consentText.get(j)));
                                        if (text_jsonObject.has("languageCode")) {
                                            if (activity.language.equalsIgnoreCase((text_jsonObject.getString("languageCode")))) {
                                                CustomerConsentList list = new CustomerConsentList();
                                                list.setIsCheckboxRequired(text_jsonObject.getString("isCheckboxRequired"));
                                                if (text_jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                    ingflag = true;
                                                }
                                                list.setLanguageCode(text_jsonObject.getString("languageCode"));
                                                list.setConsentTitle(text_jsonObject.getString("consentTitle"));
                                                list.setConsentText(text_jsonObject.getString("consentText"));
                                                list.setIschecked(false);
                                                activity.consentList.add(list);
                                            }
                                        }
                                    }

                                    // If the first pass kept nothing and the language is not
                                    // exactly "ENG" (case-sensitive), activity.language switches
                                    // to "ENG" and the array is scanned again. Example: language
                                    // MAR with one ENG entry whose isCheckboxRequired is "false"
                                    // keeps that entry and leaves ingflag false, so
                                    // allConsentsChecked is set and one row is shown.
                                    if (activity.consentList.size() == 0) {
                                        if (!activity.language.equals("ENG")) {
                                            activity.language = "ENG";
                                            for (int j = 0; j < consentText.length(); j++) {
                                                JSONObject text_jsonObject = new JSONObject(String.valueOf(consentText.get(j)));
                                                if (text_jsonObject.has("languageCode")) {

                                                    if (activity.language.equalsIgnoreCase((text_jsonObject.getString("languageCode")))) {
                                                        // The language is already ENG at this point, so
                                                        // every match in this pass sets consentCaptured
                                                        // before its entry is added.
                                                        if (activity.language.equals("ENG")) {
                                                            activity.consentCaptured = true;
                                                        }
                                                        CustomerConsentList list = new CustomerConsentList();
                                                        list.setIsCheckboxRequired(text_jsonObject.getString("isCheckboxRequired"));
                                                        if (text_jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                            ingflag = true;
                                                        }
                                                        list.setLanguageCode(text_jsonObject.getString("languageCode"));
                                                        list.setConsentTitle(text_jsonObject.getString("consentTitle"));
                                                        list.setConsentText(text_jsonObject.getString("consentText"));
                                                        list.setIschecked(false);
                                                        activity.consentList.add(list);
                                                    }
                                                }
                                            }

                                            // A third ENG scan over the same array runs only when
                                            // the second kept nothing and consentCaptured is still
                                            // false; its entries are added without setting
                                            // ischecked.
                                            if (activity.consentList.size() == 0) {
                                                if (!activity.consentCaptured) {
                                                    activity.language = "ENG";

                                                    for (int j = 0; j < consentText.length(); j++) {
                                                        JSONObject text_jsonObject = new JSONObject(String.valueOf(consentText.get(j)));

                                                        if (text_jsonObject.has("languageCode")) {

                                                            if (activity.language.equalsIgnoreCase((text_jsonObject.getString("languageCode")))) {
                                                                CustomerConsentList list = new CustomerConsentList();
                                                                list.setIsCheckboxRequired(text_jsonObject.getString("isCheckboxRequired"));
                                                                if (text_jsonObject.getString("isCheckboxRequired").equalsIgnoreCase("true")) {
                                                                    ingflag = true;
                                                                }
                                                                list.setLanguageCode(text_jsonObject.getString("languageCode"));
                                                                list.setConsentTitle(text_jsonObject.getString("consentTitle"));
                                                                list.setConsentText(text_jsonObject.getString("consentText"));
                                                                activity.consentList.add(list);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The proceed button gets the active tint, and the consents
                                    // count as given, only when no kept entry requires a checkbox.
                                    if (!ingflag) {
                                        activity.allConsentsChecked = true;
                                        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                                    }

                                    // An empty list ends as DB025.
                                    if (activity.consentList.size() > 0) {
                                        // The adapter is given activity.language as it stands
                                        // after any switch to ENG.
                                        SDKCustomerConsentAdapter sdkCustomerConsentAdapter = new SDKCustomerConsentAdapter(activity.consentList, activity.activity, activity, activity.language);
                                        activity.consentRecyclerView.setLayoutManager(new LinearLayoutManager(activity.activity, LinearLayoutManager.VERTICAL, false));
                                        activity.consentRecyclerView.setAdapter(sdkCustomerConsentAdapter);
                                    } else {
                                        activity.finishWithError("Unable to process, please try again later", "DB025");
                                    }
                                }
                            } else {
                                // Reached when consentText is empty; the next two else branches
                                // cover a missing consentText key and a null or empty token, all
                                // ending with DB025.
                                activity.finishWithError("Unable to process, please try again later", "DB025");
                            }
                        } else {
                            activity.finishWithError("Unable to process, please try again later", "DB025");
                        }
                    } else {
                        activity.finishWithError("Unable to process, please try again later", "DB025");
                    }
                }
            } else {
                // Any status other than "00" ends the activity with the server's status message,
                // using the status as the error code.
                activity.finishWithError(getCustomerConsentModule.getResult().getApiStatusMessage(), getCustomerConsentModule.getResult().getApiStatus());
            }

        } catch (Exception e) {
            // Exceptions from parsing, the cast, a missing field or a null result end here as
            // DB011, with the text built by ExceptionMessages.
            activity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        // A transport failure ends the activity with DB011 and text built from the throwable.
        activity.finishWithError(ThrowableMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        // Only a 401 whose message is "Token expired", in any case, is retried: the stored call is
        // cloned and enqueued with this callback, so the new reply arrives at onResponse again.
        // Any other expiry report does nothing here.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            call.clone().enqueue(this);
            activity.loader.hideProgress();
        }
    }

    @Override
    public void onError(String code, String message) {
        // The code argument is not used; errors reported this way always end with DB011.
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }
}
