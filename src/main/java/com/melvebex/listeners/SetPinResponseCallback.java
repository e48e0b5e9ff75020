/*
 * Handles the reply that precedes setting an MPIN on BottomSheetSetPin. On status "00" with all
 * eight required values non-empty, it copies nine values into the sheet and calls submitSetPin.
 * Otherwise it calls finishWithError with DB031, the server's own message and code, or DB011. The
 * loader is hidden on every path: at the start of onResponse, and after the error report in the
 * catch and in the other three callbacks.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class SetPinResponseCallback implements ServiceCallBack {
    public final BottomSheetSetPin pin;

    public SetPinResponseCallback(BottomSheetSetPin bottomSheetSetPin) {
        this.pin = bottomSheetSetPin;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Hidden before parsing. The catch hides it again, since an exception may come from
            // this point on.
            this.pin.loader.hideProgress();
            // The JSONObject is discarded; a null body throws here and ends in the DB011 branch.
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00")) {
                // Any null or empty value among the eight ends with DB031 before any field is
                // written, so the sheet never holds a partial set from this response. getYppRefNum
                // is not part of the test.
                if (getAadhaarConsentModule.getResult().getCertificate() == null || getAadhaarConsentModule.getResult().getExpiryDate() == null || getAadhaarConsentModule.getResult().getUidiaKey() == null || getAadhaarConsentModule.getResult().getCustomerId() == null || getAadhaarConsentModule.getResult().getUidiaLocalTime() == null || getAadhaarConsentModule.getResult().getMsKey() == null || getAadhaarConsentModule.getResult().getMsLocalTime() == null || getAadhaarConsentModule.getResult().getHashKey() == null || getAadhaarConsentModule.getResult().getCertificate().equals("") || getAadhaarConsentModule.getResult().getExpiryDate().equals("") || getAadhaarConsentModule.getResult().getUidiaKey().equals("") || getAadhaarConsentModule.getResult().getHashKey().equals("") || getAadhaarConsentModule.getResult().getUidiaLocalTime().equals("") || getAadhaarConsentModule.getResult().getMsKey().equals("") || getAadhaarConsentModule.getResult().getMsLocalTime().equals("") || getAadhaarConsentModule.getResult().getCustomerId().equals("")) {
                    this.pin.finishWithError("Unable to Reset MPIN, please try again later", "DB031");
                    return;
                }
                // Every assignment comes before submitSetPin, so the fields already hold this
                // response's values when it runs.
                this.pin.ypRequestNumber = getAadhaarConsentModule.getResult().getYppRefNum();
                this.pin.transactionId = getAadhaarConsentModule.getResult().getCertificate();
                this.pin.sessionExpiry = getAadhaarConsentModule.getResult().getExpiryDate();
                this.pin.pinBlockKey = getAadhaarConsentModule.getResult().getMsKey();
                this.pin.otpExpiry = getAadhaarConsentModule.getResult().getMsLocalTime();
                this.pin.publicKeyCert = getAadhaarConsentModule.getResult().getUidiaKey();
                this.pin.certExpiry = getAadhaarConsentModule.getResult().getUidiaLocalTime();
                this.pin.mpinSalt = getAadhaarConsentModule.getResult().getHashKey();
                this.pin.deviceId = getAadhaarConsentModule.getResult().getCustomerId();
                this.pin.submitSetPin();
                return;
            }
            // For a non-"00" status, the server's message and status code are passed through
            // unchanged as the error.
            this.pin.finishWithError(getAadhaarConsentModule.getResult().getApi_status_message(), getAadhaarConsentModule.getResult().getApi_status());
        } catch (Exception e) {
            BottomSheetSetPin bottomSheetSetPin = this.pin;
            // The message comes from ExceptionMessages.buildMessage, given the exception and a
            // builder that starts with "Unknown Error - ". The code is DB011.
            bottomSheetSetPin.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            this.pin.loader.hideProgress();
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        BottomSheetSetPin bottomSheetSetPin = this.pin;
        // Same as the onResponse catch, but built from the throwable by
        // ThrowableMessages.buildMessage.
        bottomSheetSetPin.finishWithError(ThrowableMessages.buildMessage(th, new StringBuilder("Unknown Error - ")), "DB011");
        this.pin.loader.hideProgress();
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        BottomSheetSetPin bottomSheetSetPin = this.pin;
        // Token expiry is reported as DB011 like any other error, with the message joined after
        // "Unknown Error - ". The response is not examined.
        bottomSheetSetPin.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        this.pin.loader.hideProgress();
    }

    @Override
    public void onError(String code, String message) {
        BottomSheetSetPin bottomSheetSetPin = this.pin;
        // The code argument is not used; DB011 is reported for every error.
        bottomSheetSetPin.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        this.pin.loader.hideProgress();
    }
}
