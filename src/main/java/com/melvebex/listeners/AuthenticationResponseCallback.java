/*
 * Stores keys and reference values from a consent-service response into a
 * BottomSheetAuthentication, choosing which key pair to keep by the sheet's purpose string.
 * onResponse writes fields only when the status is "00" and eight values are non-empty. For
 * credit-card purposes the cc pair replaces the ms pair. For CC_TXN_EMI_CONVERSION an extra
 * certificate and time are also stored when present. Failures, token expiry and errors do nothing,
 * and any exception in onResponse is swallowed.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AuthenticationResponseCallback implements ServiceCallBack {
    public final BottomSheetAuthentication authentication;

    public AuthenticationResponseCallback(BottomSheetAuthentication bottomSheetAuthentication) {
        this.authentication = bottomSheetAuthentication;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The JSONObject is discarded; a null body throws here and skips every assignment.
            new JSONObject(new Gson().toJson(response.body()));
            GetAadhaarConsentModule getAadhaarConsentModule = (GetAadhaarConsentModule) response.body();
            // The eight tested values are the six copied unconditionally plus the cc pair.
            // getCustomerId is copied below but not tested, so pendingMessage may be null.
            if (getAadhaarConsentModule.getResult().getApi_status().equals("00") && getAadhaarConsentModule.getResult().getCertificate() != null && getAadhaarConsentModule.getResult().getExpiryDate() != null && getAadhaarConsentModule.getResult().getYppRefNum() != null && getAadhaarConsentModule.getResult().getHashKey() != null && getAadhaarConsentModule.getResult().getMsKey() != null && getAadhaarConsentModule.getResult().getMsLocalTime() != null && getAadhaarConsentModule.getResult().getCcKey() != null && getAadhaarConsentModule.getResult().getCcLocalTime() != null && !getAadhaarConsentModule.getResult().getCertificate().equals("") && !getAadhaarConsentModule.getResult().getExpiryDate().equals("") && !getAadhaarConsentModule.getResult().getYppRefNum().equals("") && !getAadhaarConsentModule.getResult().getHashKey().equals("") && !getAadhaarConsentModule.getResult().getMsKey().equals("") && !getAadhaarConsentModule.getResult().getMsLocalTime().equals("") && !getAadhaarConsentModule.getResult().getCcKey().equals("") && !getAadhaarConsentModule.getResult().getCcLocalTime().equals("")) {
                this.authentication.accountNumber2 = getAadhaarConsentModule.getResult().getHashKey();
                this.authentication.customerId = getAadhaarConsentModule.getResult().getYppRefNum();
                this.authentication.beneficiaryName = getAadhaarConsentModule.getResult().getCertificate();
                this.authentication.confirmPinValue = getAadhaarConsentModule.getResult().getExpiryDate();
                // cardNumber2 and accountKey first take the ms pair; the purpose check below may
                // overwrite both.
                this.authentication.cardNumber2 = getAadhaarConsentModule.getResult().getMsKey();
                this.authentication.accountKey = getAadhaarConsentModule.getResult().getMsLocalTime();
                // For any of these eight credit-card purposes the cc pair replaces the ms pair;
                // for example, purpose BLOCK_CC ends with cardNumber2 = ccKey. A null purpose
                // throws here, after the six fields above are already set, and the exception is
                // swallowed.
                if (this.authentication.purpose.equals("FETCH_CC_DETAILS") || this.authentication.purpose.equals("SET_CC_CONTROLS") || this.authentication.purpose.equals("GENERATE_CC_PIN") || this.authentication.purpose.equals("BLOCK_CC") || this.authentication.purpose.equals("UNBLOCK_CC") || this.authentication.purpose.equals("HOTLIST_CC") || this.authentication.purpose.equals("CC_TXN_EMI_CONVERSION") || this.authentication.purpose.equals("CC_ACTIVATION")) {
                    this.authentication.cardNumber2 = getAadhaarConsentModule.getResult().getCcKey();
                    this.authentication.accountKey = getAadhaarConsentModule.getResult().getCcLocalTime();
                }
                // Set after the purpose branch, so it is written for every purpose.
                this.authentication.pendingMessage = getAadhaarConsentModule.getResult().getCustomerId();
                getAadhaarConsentModule.getResult().getCustomerIdKey();
                // Only CC_TXN_EMI_CONVERSION with both EMI values non-empty sets accountKey2 and
                // expiryDate; otherwise those two fields keep their previous values.
                if (this.authentication.purpose.equals("CC_TXN_EMI_CONVERSION") && getAadhaarConsentModule.getResult().getCcEmiMpinPubCert() != null && getAadhaarConsentModule.getResult().getCcEmiMpinLocalTime() != null && !getAadhaarConsentModule.getResult().getCcEmiMpinPubCert().equals("") && !getAadhaarConsentModule.getResult().getCcEmiMpinLocalTime().equals("")) {
                    this.authentication.accountKey2 = getAadhaarConsentModule.getResult().getCcEmiMpinPubCert();
                    this.authentication.expiryDate = getAadhaarConsentModule.getResult().getCcEmiMpinLocalTime();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * No action on failure, token expiry or error; the sheet's fields stay as they were.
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
