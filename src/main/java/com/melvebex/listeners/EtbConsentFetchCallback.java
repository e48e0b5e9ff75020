/*
 * Quietly fetches the consent values for ETBCustomerConsentActivity without driving the screen. A
 * status "00" reply with all six values non-null and non-empty is copied onto the activity's
 * mpinSalt, pinBlockId, mpinSeed, blockUntilTime, pinEncryptionKey and lockoutUntilTime; every
 * other reply, exception or failure changes nothing and shows nothing. These are the fields
 * EtbConsentCallback fills and reads, so values stored here can later let its DB036 branch go on
 * to verifyMpin.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class EtbConsentFetchCallback implements ServiceCallBack {
    public final ETBCustomerConsentActivity consentActivity;

    public EtbConsentFetchCallback(ETBCustomerConsentActivity etbCustomerConsentActivity) {
        consentActivity = etbCustomerConsentActivity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            String json = new Gson().toJson(response.body());
            new JSONObject(json);
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            // Status and all six values are tested in one condition before any assignment, so an
            // incomplete reply writes none of the fields; the null checks come before the
            // equals("") checks.
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00") && getAadhaarConsentModule.getResult().getCertificate() != null && getAadhaarConsentModule.getResult().getExpiryDate() != null && getAadhaarConsentModule.getResult().getYppRefNum() != null && getAadhaarConsentModule.getResult().getHashKey() != null && getAadhaarConsentModule.getResult().getMsKey() != null && getAadhaarConsentModule.getResult().getMsLocalTime() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("") && !getAadhaarConsentModule.getResult().getExpiryDate().equals("") && !getAadhaarConsentModule.getResult().getYppRefNum().equals("") && !getAadhaarConsentModule.getResult().getHashKey().equals("") && !getAadhaarConsentModule.getResult().getMsKey().equals("") && !getAadhaarConsentModule.getResult().getMsLocalTime().equals("")) {
                ETBCustomerConsentActivity etbCustomerConsentActivity = consentActivity;
                // Same mapping as the full consent reply: hashKey to mpinSalt, yppRefNum to
                // pinBlockId, certificate to mpinSeed, expiryDate to blockUntilTime, msKey to
                // pinEncryptionKey, msLocalTime to lockoutUntilTime.
                etbCustomerConsentActivity.mpinSalt = getAadhaarConsentModule.getResult().getHashKey();
                ETBCustomerConsentActivity etbCustomerConsentActivity2 = consentActivity;
                etbCustomerConsentActivity2.pinBlockId = getAadhaarConsentModule.getResult().getYppRefNum();
                ETBCustomerConsentActivity etbCustomerConsentActivity3 = consentActivity;
                etbCustomerConsentActivity3.mpinSeed = getAadhaarConsentModule.getResult().getCertificate();
                ETBCustomerConsentActivity etbCustomerConsentActivity4 = consentActivity;
                etbCustomerConsentActivity4.blockUntilTime = getAadhaarConsentModule.getResult().getExpiryDate();
                ETBCustomerConsentActivity etbCustomerConsentActivity5 = consentActivity;
                etbCustomerConsentActivity5.pinEncryptionKey = getAadhaarConsentModule.getResult().getMsKey();
                ETBCustomerConsentActivity etbCustomerConsentActivity6 = consentActivity;
                etbCustomerConsentActivity6.lockoutUntilTime = getAadhaarConsentModule.getResult().getMsLocalTime();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Connection failures, token expiry and errors are ignored too, so the activity keeps whatever
     * values it held before.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
    }

    @Override
    public final void onError(String code, String message) {
    }
}
