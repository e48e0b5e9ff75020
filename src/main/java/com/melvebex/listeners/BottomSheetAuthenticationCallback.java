/*
 * Processes the reply that a BottomSheetAuthentication sheet receives and, when the reply is
 * complete, copies its values onto the sheet and calls submitAuthentication. The progress loader
 * is hidden before the body is read. A "00" status must carry eight non-null, non-empty strings,
 * plus two more for CC_TXN_EMI_CONVERSION, and any missing value yields DB031 with no submission.
 * Status DB036 resubmits with values the sheet already holds. Network, token and service errors
 * all report DB011.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class BottomSheetAuthenticationCallback implements ServiceCallBack {
    public final BottomSheetAuthentication authentication;

    public BottomSheetAuthenticationCallback(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // Hiding the loader first means it is gone on every path out of onResponse, including
            // the early return and each failure below.
            authentication.progressLoader.hideProgress();
            String jsonData = new Gson().toJson(response.body());
            JSONObject jObjResCallback = new JSONObject(jsonData);
            // Each check reads response.body() again and casts it. A body of another type throws
            // ClassCastException and ends in the catch with DB011.
            if (((GetAadhaarConsentModule) response.body()).getResult().getApi_status().equals("00")) {
                // Null checks run before the empty-string checks in the next branch, so equals is
                // only reached when all eight values are non-null.
                if (((GetAadhaarConsentModule) response.body()).getResult().getCertificate() == null || ((GetAadhaarConsentModule) response.body()).getResult().getExpiryDate() == null || ((GetAadhaarConsentModule) response.body()).getResult().getHashKey() == null || ((GetAadhaarConsentModule) response.body()).getResult().getYppRefNum() == null || ((GetAadhaarConsentModule) response.body()).getResult().getMsKey() == null || ((GetAadhaarConsentModule) response.body()).getResult().getMsLocalTime() == null || ((GetAadhaarConsentModule) response.body()).getResult().getCcKey() == null || ((GetAadhaarConsentModule) response.body()).getResult().getCcLocalTime() == null) {
                    authentication.sendFailure("Unable to complete authentication, please try again later", "DB031");
                } else if (
                        ((GetAadhaarConsentModule) response.body()).getResult().getCertificate().equals("")
                                || ((GetAadhaarConsentModule) response.body()).getResult().getExpiryDate().equals("")
                                || ((GetAadhaarConsentModule) response.body()).getResult().getYppRefNum().equals("")
                                || ((GetAadhaarConsentModule) response.body()).getResult().getHashKey().equals("")

                                || ((GetAadhaarConsentModule) response.body()).getResult().getMsKey().equals("")
                                || ((GetAadhaarConsentModule) response.body()).getResult().getMsLocalTime().equals("")
                                || ((GetAadhaarConsentModule) response.body()).getResult().getCcKey().equals("")
                                || ((GetAadhaarConsentModule) response.body()).getResult().getCcLocalTime().equals("")
                ) {
                    authentication.sendFailure("Unable to complete authentication, please try again later", "DB031");
                } else {
                    // The sheet's fields differ from the reply's names. hashKey goes to
                    // accountNumber2, yppRefNum to customerId, certificate to beneficiaryName and
                    // expiryDate to confirmPinValue. The getMsKey and getMsLocalTime values go to
                    // cardNumber2 and accountKey.
                    authentication.accountNumber2 = ((GetAadhaarConsentModule) response.body()).getResult().getHashKey();
                    authentication.customerId = ((GetAadhaarConsentModule) response.body()).getResult().getYppRefNum();
                    authentication.beneficiaryName = ((GetAadhaarConsentModule) response.body()).getResult().getCertificate();
                    authentication.confirmPinValue = ((GetAadhaarConsentModule) response.body()).getResult().getExpiryDate();
                    authentication.cardNumber2 = ((GetAadhaarConsentModule) response.body()).getResult().getMsKey();
                    authentication.accountKey = ((GetAadhaarConsentModule) response.body()).getResult().getMsLocalTime();

                    // For these eight purposes, the getCcKey and getCcLocalTime values overwrite
                    // the two values just set, so cardNumber2 and accountKey end up holding the Cc
                    // pair.
                    if (authentication.purpose.equals("FETCH_CC_DETAILS") || authentication.purpose.equals("SET_CC_CONTROLS") || authentication.purpose.equals("GENERATE_CC_PIN") || authentication.purpose.equals("BLOCK_CC") || authentication.purpose.equals("UNBLOCK_CC") || authentication.purpose.equals("HOTLIST_CC") || authentication.purpose.equals("CC_TXN_EMI_CONVERSION") || authentication.purpose.equals("CC_ACTIVATION")) {
                        authentication.cardNumber2 = ((GetAadhaarConsentModule) response.body()).getResult().getCcKey();
                        authentication.accountKey = ((GetAadhaarConsentModule) response.body()).getResult().getCcLocalTime();
                    }

                    // pendingMessage takes the reply's customer id. It is one of the five sheet
                    // fields that the DB036 branch below requires to be non-empty.
                    authentication.pendingMessage = ((GetAadhaarConsentModule) response.body()).getResult().getCustomerId();
                    ((GetAadhaarConsentModule) response.body()).getResult().getCustomerIdKey();

                    // Only this purpose needs the two extra values. If either is null or empty,
                    // the method reports DB031 and returns before submitAuthentication.
                    if (authentication.purpose.equals("CC_TXN_EMI_CONVERSION")) {
                        if (((GetAadhaarConsentModule) response.body()).getResult().getCcEmiMpinPubCert() == null ||
                                ((GetAadhaarConsentModule) response.body()).getResult().getCcEmiMpinLocalTime() == null ||
                                ((GetAadhaarConsentModule) response.body()).getResult().getCcEmiMpinPubCert().equals("") ||
                                ((GetAadhaarConsentModule) response.body()).getResult().getCcEmiMpinLocalTime().equals("")) {
                            authentication.sendFailure("Unable to complete authentication, please try again later", "DB031");
                            return;
                        } else {
                            authentication.accountKey2 = ((GetAadhaarConsentModule) response.body()).getResult().getCcEmiMpinPubCert();
                            authentication.expiryDate = ((GetAadhaarConsentModule) response.body()).getResult().getCcEmiMpinLocalTime();
                        }
                    }
                    authentication.submitAuthentication();
                }
            } else if (((GetAadhaarConsentModule) response.body()).getResult().getApi_status().equals("DB037") || ((GetAadhaarConsentModule) response.body()).getResult().getApi_status().equals("DB031")) {
                // DB037 and DB031 both surface as DB031 with a fixed message, in place of the
                // server's own message.
                authentication.sendFailure("Unable to complete authentication, please try again later", "DB031");
            } else if (((GetAadhaarConsentModule) response.body()).getResult().getApi_status().equals("DB036")) {
                if (authentication.accountNumber2.equals("") || authentication.beneficiaryName.equals("") || authentication.confirmPinValue.equals("") || authentication.customerId.equals("") || authentication.pendingMessage.equals("")) {
                    authentication.sendFailure(((GetAadhaarConsentModule) response.body()).getResult().getApi_status_message(), ((GetAadhaarConsentModule) response.body()).getResult().getApi_status());
                } else {
                    authentication.submitAuthentication();
                }
            } else {
                // Any other status forwards the server's message and code as given.
                authentication.sendFailure(((GetAadhaarConsentModule) response.body()).getResult().getApi_status_message(), ((GetAadhaarConsentModule) response.body()).getResult().getApi_status());
            }
        } catch (Exception e) {
            // Failures from the casts, from null values or from JSON parsing all end here as
            // DB011.
            authentication.sendFailure(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            authentication.progressLoader.hideProgress();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Transport failures report DB011 with the throwable's message after the fixed prefix.
        authentication.sendFailure(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")), "DB011");
        authentication.progressLoader.hideProgress();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        authentication.sendFailure(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

    /**
     * Service-layer errors become DB011; the given code is not forwarded.
     */
    @Override
    public final void onError(String code, String message) {
        authentication.sendFailure(MessageConcat.concat("Unknown Error - ", message), "DB011");
        authentication.progressLoader.hideProgress();
    }
}
