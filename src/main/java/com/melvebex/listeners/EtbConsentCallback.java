/*
 * Handles the consent reply for ETBCustomerConsentActivity on the way to MPIN verification. A
 * status "00" reply carrying six non-empty values (hash key, reference number, certificate, expiry
 * date, ms key and ms local time) is copied onto the activity before verifyMpin runs with
 * consentToken. Status DB036 lets verification go ahead with values the activity already holds;
 * DB037 and an incomplete "00" reply end with DB031; any other status ends with the server's own
 * message and code. Exceptions, connection failures, token expiry and errors finish the screen
 * with DB011.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class EtbConsentCallback implements ServiceCallBack {
    /**
     * Passed to verifyMpin on each path that verifies.
     */
    public final String consentToken;
    public final ETBCustomerConsentActivity activity;

    public EtbConsentCallback(ETBCustomerConsentActivity etbCustomerConsentActivity, String str) {
        activity = etbCustomerConsentActivity;
        consentToken = str;
    }

    public final void onResponse(Call call, Response response) {
        try {
            activity.loader.hideProgress();
            String json = new Gson().toJson(response.body());
            new JSONObject(json);
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                // All six null checks come before the equals("") checks, so a missing value fails
                // the condition instead of throwing.
                if (getAadhaarConsentModule.getResult().getCertificate() != null && getAadhaarConsentModule.getResult().getExpiryDate() != null && getAadhaarConsentModule.getResult().getHashKey() != null && getAadhaarConsentModule.getResult().getYppRefNum() != null && getAadhaarConsentModule.getResult().getMsKey() != null && getAadhaarConsentModule.getResult().getMsLocalTime() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("") && !getAadhaarConsentModule.getResult().getExpiryDate().equals("") && !getAadhaarConsentModule.getResult().getYppRefNum().equals("") && !getAadhaarConsentModule.getResult().getHashKey().equals("") && !getAadhaarConsentModule.getResult().getMsKey().equals("") && !getAadhaarConsentModule.getResult().getMsLocalTime().equals("")) {
                    // Mapping: hashKey to mpinSalt, yppRefNum to pinBlockId, certificate to
                    // mpinSeed, expiryDate to blockUntilTime, msKey to pinEncryptionKey,
                    // msLocalTime to lockoutUntilTime.
                    activity.mpinSalt = getAadhaarConsentModule.getResult().getHashKey();
                    activity.pinBlockId = getAadhaarConsentModule.getResult().getYppRefNum();
                    activity.mpinSeed = getAadhaarConsentModule.getResult().getCertificate();
                    activity.blockUntilTime = getAadhaarConsentModule.getResult().getExpiryDate();
                    activity.pinEncryptionKey = getAadhaarConsentModule.getResult().getMsKey();
                    activity.lockoutUntilTime = getAadhaarConsentModule.getResult().getMsLocalTime();
                    activity.verifyMpin(consentToken);
                    return;
                }
                activity.finishWithError("Unable to complete ETB Customer Consent, please try again later", "DB031");
                return;
            } else if (getAadhaarConsentModule.getResult().getApi_status().equals("DB037")) {
                // DB037 is reported with the same DB031 text as an incomplete "00" reply, not with
                // the server's message.
                activity.finishWithError("Unable to complete ETB Customer Consent, please try again later", "DB031");
                return;
            } else if (getAadhaarConsentModule.getResult().getApi_status().equals("DB036")) {
                // Fall back to the values already held by the activity
                if (activity.mpinSalt.equals("") || activity.mpinSeed.equals("") || activity.blockUntilTime.equals("") || activity.pinBlockId.equals("")) {
                    // Only four stored values are checked here; pinEncryptionKey and
                    // lockoutUntilTime are not. A blank one of the four ends the screen with the
                    // server's DB036 message and status.
                    activity.finishWithError(getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
                    return;
                }
                // The activity's values may have been stored by an earlier reply here or by
                // EtbConsentFetchCallback, which writes the same fields.
                activity.verifyMpin(consentToken);
                return;
            } else {
                activity.finishWithError(getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
                return;
            }
        } catch (Exception e) {
            ETBCustomerConsentActivity etbCustomerConsentActivity = activity;
            StringBuilder sb = new StringBuilder();
            int i = ETBCustomerConsentActivity.sequence;
            // The text comes from ExceptionMessages.buildMessage, given the exception and a
            // builder already holding "Unknown Error - ".
            etbCustomerConsentActivity.finishWithError(ExceptionMessages.buildMessage(e, sb.append("Unknown Error - ")), "DB011");
            activity.loader.hideProgress();
        }
    }

    public final void onFailure(Call call, Throwable th) {
        ETBCustomerConsentActivity etbCustomerConsentActivity = activity;
        StringBuilder sb = new StringBuilder();
        int i = ETBCustomerConsentActivity.sequence;
        etbCustomerConsentActivity.finishWithError(ThrowableMessages.buildMessage(th, sb.append("Unknown Error - ")), "DB011");
        activity.loader.hideProgress();
    }

    public final void ontokenexpired(Response response, String message) {
        ETBCustomerConsentActivity etbCustomerConsentActivity = activity;
        int i = ETBCustomerConsentActivity.sequence;
        // Token expiry is not retried: any response code ends with DB011 and the message.
        etbCustomerConsentActivity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

    /**
     * Only message goes into the text.
     */
    public final void onError(String code, String message) {
        ETBCustomerConsentActivity etbCustomerConsentActivity = activity;
        int i = ETBCustomerConsentActivity.sequence;
        etbCustomerConsentActivity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.loader.hideProgress();
    }
}
