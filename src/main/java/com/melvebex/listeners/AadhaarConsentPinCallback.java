/*
 * Copies values from a consent-service response into a BottomSheetSetPin without showing any
 * message or loader change. onResponse writes nine public fields on the sheet, but only when the
 * status is "00" and eight of the values are non-null and non-empty. Any other reply, and every
 * failure, token-expiry or error callback, leaves the sheet's fields as they were.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AadhaarConsentPinCallback implements ServiceCallBack {
    /**
     * The sheet whose public fields this callback writes; those fields are the only state it
     * shares with the sheet.
     */
    public final BottomSheetSetPin pin;

    public AadhaarConsentPinCallback(BottomSheetSetPin bottomSheetSetPin) {
        this.pin = bottomSheetSetPin;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The JSONObject is discarded. A null body serializes to "null", which JSONObject
            // rejects, so control goes straight to the catch and nothing is assigned.
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            // The null tests come before the equals("") tests in the && chain, so no empty check
            // can throw. A null result or status throws into the catch instead. getYppRefNum is
            // copied below but not tested, so ypRequestNumber may end up null or empty.
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00") && getAadhaarConsentModule.getResult().getCertificate() != null && getAadhaarConsentModule.getResult().getExpiryDate() != null && getAadhaarConsentModule.getResult().getUidiaKey() != null && getAadhaarConsentModule.getResult().getCustomerId() != null && getAadhaarConsentModule.getResult().getUidiaLocalTime() != null && getAadhaarConsentModule.getResult().getMsKey() != null && getAadhaarConsentModule.getResult().getMsLocalTime() != null && getAadhaarConsentModule.getResult().getHashKey() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("") && !getAadhaarConsentModule.getResult().getExpiryDate().equals("") && !getAadhaarConsentModule.getResult().getUidiaKey().equals("") && !getAadhaarConsentModule.getResult().getUidiaLocalTime().equals("") && !getAadhaarConsentModule.getResult().getMsKey().equals("") && !getAadhaarConsentModule.getResult().getMsLocalTime().equals("") && !getAadhaarConsentModule.getResult().getHashKey().equals("") && !getAadhaarConsentModule.getResult().getCustomerId().equals("")) {
                this.pin.ypRequestNumber = getAadhaarConsentModule.getResult().getYppRefNum();
                this.pin.transactionId = getAadhaarConsentModule.getResult().getCertificate();
                this.pin.sessionExpiry = getAadhaarConsentModule.getResult().getExpiryDate();
                this.pin.pinBlockKey = getAadhaarConsentModule.getResult().getMsKey();
                this.pin.otpExpiry = getAadhaarConsentModule.getResult().getMsLocalTime();
                this.pin.publicKeyCert = getAadhaarConsentModule.getResult().getUidiaKey();
                this.pin.certExpiry = getAadhaarConsentModule.getResult().getUidiaLocalTime();
                this.pin.mpinSalt = getAadhaarConsentModule.getResult().getHashKey();
                this.pin.deviceId = getAadhaarConsentModule.getResult().getCustomerId();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * No action on failure, token expiry or error, so the sheet keeps any values set by an earlier
     * response.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void ontokenexpired(Response response, String message) {
    }

    @Override
    public void onError(String code, String message) {
    }
}
