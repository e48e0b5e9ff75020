/*
 * Handles the certificate reply for EncryptInfoActivity and either hands the data to
 * EncryptInfoActivity.encryptAndReturn or reports a failure through returnError. A status "00"
 * reply needs a non-empty certificate and expiry date. The expiry is then compared with the
 * current time, both read with the pattern yyyy-MM-dd'T'HH:mm:ss, and only an expiry strictly
 * later than now leads to encryption with the certificate, refNumber and that current timestamp.
 * Other statuses pass the server's message and code through, and exceptions, connection failures,
 * token expiry and errors become DB011.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.EncryptInfoActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class EncryptInfoConsentCallback implements ServiceCallBack {
    /**
     * Passed unchanged to encryptAndReturn; nothing else in this class reads it.
     */
    public final String refNumber;
    public final EncryptInfoActivity activity;

    public EncryptInfoConsentCallback(EncryptInfoActivity encryptInfoActivity, String str) {
        activity = encryptInfoActivity;
        refNumber = str;
    }

    public final void onResponse(Call call, Response response) {
        try {
            activity.progressLoader.hideProgress();
            String json = new Gson().toJson(response.body());
            new JSONObject(json);
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                if (getAadhaarConsentModule.getResult() == null || getAadhaarConsentModule.getResult().equals("")) {
                    activity.returnError("UnKnown Error - Unable to process, please try again later", "DB011");
                    return;
                } else if (getAadhaarConsentModule.getResult().getCertificate() == null || getAadhaarConsentModule.getResult().getExpiryDate() == null || getAadhaarConsentModule.getResult().getCertificate().equals("") || getAadhaarConsentModule.getResult().getExpiryDate().equals("")) {
                    // A result without a certificate or expiry date is reported as an unknown
                    // error, DB011, not as a status failure.
                    activity.returnError("UnKnown Error - Unable to process, please try again later", "DB011");
                    return;
                } else {
                    String certificate = getAadhaarConsentModule.getResult().getCertificate();
                    String expiryDate = getAadhaarConsentModule.getResult().getExpiryDate();
                    // Both times use this one formatter in the device's default time zone.
                    // Formatting now and parsing it back drops milliseconds, so the comparison is
                    // to the second. An expiry that does not start with text in this pattern
                    // throws ParseException and ends in DB011.
                    DateFormat iSO_8601DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    String format = iSO_8601DateFormat.format(new Date());
                    // Encrypt only while the certificate has not expired
                    if (iSO_8601DateFormat.parse(expiryDate).after(iSO_8601DateFormat.parse(format))) {
                        // The timestamp passed on is the same now value used in the check. An
                        // expiry equal to the current second is not after it, so that reply ends
                        // with DB038 instead.
                        EncryptInfoActivity.encryptAndReturn(activity, certificate, refNumber, format);
                    } else
                        activity.returnError("Unable to Encrypt Data, please try again later", "DB038");
                }
            } else {
                activity.returnError(getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
                return;
            }
        } catch (Exception e) {
            EncryptInfoActivity encryptInfoActivity = activity;
            StringBuilder sb = new StringBuilder();
            int i = EncryptInfoActivity.count;
            encryptInfoActivity.returnError(ExceptionMessages.buildMessage(e,
                    sb.append("Unknown Error - ")), "DB011");
            activity.progressLoader.hideProgress();
        }
    }

    public final void onFailure(Call call, Throwable th) {
        EncryptInfoActivity encryptInfoActivity = activity;
        StringBuilder sb = new StringBuilder();
        int i = EncryptInfoActivity.count;
        encryptInfoActivity.returnError(ThrowableMessages.buildMessage(th, sb.append("Unknown Error - ")), "DB011");
        activity.progressLoader.hideProgress();
    }

    public final void ontokenexpired(Response response, String message) {
        EncryptInfoActivity encryptInfoActivity = activity;
        int i = EncryptInfoActivity.count;
        // Token expiry is not retried here: whatever the response code, it ends with DB011 and the
        // message.
        encryptInfoActivity.returnError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

    public final void onError(String code, String message) {
        EncryptInfoActivity encryptInfoActivity = activity;
        int i = EncryptInfoActivity.count;
        encryptInfoActivity.returnError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        activity.progressLoader.hideProgress();
    }
}
