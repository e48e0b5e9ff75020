/*
 * Service callback that receives authentication session data for FetchCCLoanActivity and then
 * submits the activity's MPIN. On status "00" it requires eight fields to be non-null and
 * non-empty, copies several of them into activity fields, and then requires the MPIN certificate
 * and its local time before calling submitMpin. DB037 and DB031 both end with DB031. DB036 retries
 * submitMpin using session fields kept from an earlier response. Any other status ends with the
 * server's own status and message.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.FetchCCLoanActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class FetchCcLoanAuthCallback implements ServiceCallBack {
    public final FetchCCLoanActivity activity;

    public FetchCcLoanAuthCallback(FetchCCLoanActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResponse(Call call, Response response) {
                        try {
                            // The loader is hidden before parsing, so it also disappears when the
                            // response turns out to be an error.
                            activity.loader.hideProgress();
                            String jsonString = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonString);
                            GetAadhaarConsentModule getConsentApiData = (GetAadhaarConsentModule) response.body();
                            if (getConsentApiData.getResult().getApi_status().equals("00")) {
                                // Null checks run before the empty checks so no equals call is
                                // made on a null field; any missing field ends with DB031.
                                if (getConsentApiData.getResult().getCertificate() == null || getConsentApiData.getResult().getExpiryDate() == null || getConsentApiData.getResult().getHashKey() == null || getConsentApiData.getResult().getYppRefNum() == null || getConsentApiData.getResult().getMsKey() == null || getConsentApiData.getResult().getMsLocalTime() == null || getConsentApiData.getResult().getCcKey() == null || getConsentApiData.getResult().getCcLocalTime() == null) {
                                    activity.finishWithError("Unable to complete authentication, please try again later", "DB031");
                                } else if (getConsentApiData.getResult().getCertificate().equals("") || getConsentApiData.getResult().getExpiryDate().equals("") || getConsentApiData.getResult().getYppRefNum().equals("") || getConsentApiData.getResult().getHashKey().equals("") || getConsentApiData.getResult().getMsKey().equals("") || getConsentApiData.getResult().getMsLocalTime().equals("") || getConsentApiData.getResult().getCcKey().equals("") || getConsentApiData.getResult().getCcLocalTime().equals("")) {
                                    activity.finishWithError("Unable to complete authentication, please try again later", "DB031");
                                } else {
                                    // These values persist on the activity, and the DB036 branch
                                    // below reuses them on a later response.
                                    activity.hashSalt = getConsentApiData.getResult().getHashKey();
                                    activity.requestNumber = getConsentApiData.getResult().getYppRefNum();
                                    activity.serverKey = getConsentApiData.getResult().getCertificate();
                                    activity.blockStartTimestamp = getConsentApiData.getResult().getExpiryDate();
                                    getConsentApiData.getResult().getMsKey();
                                    // blockEndTimestamp takes the msLocalTime value, while
                                    // blockStartTimestamp above takes the expiry date.
                                    activity.blockEndTimestamp = getConsentApiData.getResult().getMsLocalTime();
                                    // customerId is copied without the null or empty checks
                                    // applied to the other fields.
                                    activity.sessionId = getConsentApiData.getResult().getCustomerId();
                                    getConsentApiData.getResult().getCustomerIdKey();
                                    // The MPIN certificate and time are checked only after the
                                    // fields above are stored, so a DB031 failure here still
                                    // leaves those fields assigned on the activity.
                                    if (getConsentApiData.getResult().getCcEmiMpinPubCert() == null || getConsentApiData.getResult().getCcEmiMpinLocalTime() == null || getConsentApiData.getResult().getCcEmiMpinPubCert().equals("") || getConsentApiData.getResult().getCcEmiMpinLocalTime().equals("")) {
                                        activity.finishWithError("Unable to complete authentication, please try again later", "DB031");
                                    } else {
                                        activity.publicKeyPem = getConsentApiData.getResult().getCcEmiMpinPubCert();
                                        activity.unblockTime = getConsentApiData.getResult().getCcEmiMpinLocalTime();
                                        // This line is reached only when all ten checked values
                                        // are present and non-empty, and it then submits the
                                        // stored mpin.
                                        activity.submitMpin(activity.mpin);
                                    }
                                }
                            } else if (getConsentApiData.getResult().getApi_status().equals("DB037") || getConsentApiData.getResult().getApi_status().equals("DB031")) {
                                // DB037 is folded into DB031, so the activity sees one code for
                                // both.
                                activity.finishWithError("Unable to complete authentication, please try again later", "DB031");
                            } else if (getConsentApiData.getResult().getApi_status().equals("DB036")) {
                                // reuse the previously fetched session data if it is complete
                                if (activity.hashSalt.equals("") || activity.serverKey.equals("") || activity.blockStartTimestamp.equals("") || activity.requestNumber.equals("")
                                        || activity.sessionId.equals("")) {
                                    // If any of the five stored fields is empty, the server's
                                    // DB036 status and message are passed on instead.
                                    activity.finishWithError(getConsentApiData.getResult().getApi_status_message(), getConsentApiData.getResult().getApi_status());
                                } else {
                                    activity.submitMpin(activity.mpin);
                                }
                            } else {
                                activity.finishWithError(getConsentApiData.getResult().getApi_status_message(), getConsentApiData.getResult().getApi_status());
                            }
                        } catch (Exception e) {
                            // Any exception, including a null body or a missing result, ends with
                            // DB011; the loader was already hidden at the top.
                            activity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
                        }
                    }


    @Override
    public final void onFailure(Call call, Throwable t) {
        // Transport failures and the two callbacks below all report DB011, and none of them hides
        // the loader.
        activity.finishWithError(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")),"DB011");
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }

    @Override
    public final void onError(String code, String message) {
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message),"DB011");
    }
}
