/*
 * Handles the reply to the account number request made for a BottomSheetAuthentication sheet. A
 * "00" status with a non-empty account number stores that number on the sheet, then fills FD or RD
 * details according to the sheet's purpose. Every other outcome goes through sendFailure,
 * including a bad status, network failure, token expiry and service errors. Each path ends by
 * hiding the sheet's accountLoader.
 */
package com.melvebex.listeners;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AccountNumberCallback implements ServiceCallBack {
    public final BottomSheetAuthentication authentication;

    public AccountNumberCallback(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onResponse(Call call, Response response) {
        try {
            String jsonData = new Gson().toJson(response.body());
            JSONObject jObjResCallback = new JSONObject(jsonData);
            GetAadhaarConsentModule accountNumber = (GetAadhaarConsentModule) response.body();
            // Any status other than "00" forwards the server's own message and status code
            // unchanged, instead of the generic DB011.
            if (!accountNumber.getResult().getApi_status().equals("00")) {
                authentication.accountLoader.hideProgress();
                authentication.sendFailure(accountNumber.getResult().getApi_status_message(), accountNumber.getResult().getApi_status());
            } else if (accountNumber.getResult().getAccountNumber() == null || accountNumber.getResult().getAccountNumber().equals("")) {
                // A success status whose account number is null or empty is still a failure,
                // reported with the generic DB011 code.
                authentication.sendFailure("Unknown Error - Account number not received", "DB011");
                authentication.accountLoader.hideProgress();
            } else {
                authentication.partnerAccountNumber = accountNumber.getResult().getAccountNumber();

                // Only the exact purpose CLOSE_FD selects FD details, and any other purpose takes
                // the RD branch. A null purpose throws here and ends in the catch below.
                if (authentication.purpose.equals("CLOSE_FD")) {
                    BottomSheetAuthentication.populateFdDetails(authentication);
                } else {
                    BottomSheetAuthentication.populateRdDetails(authentication);
                }

                authentication.accountLoader.hideProgress();
            }
        } catch (Exception e) {
            // A null body also lands here. Gson turns it into the text null, which JSONObject
            // rejects. A body of another type lands here too, through the cast's
            // ClassCastException. Both are reported as DB011 with the exception message.
            authentication.sendFailure(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
            authentication.accountLoader.hideProgress();
        }
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onFailure(Call call, Throwable t) {
        authentication.sendFailure(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")), "DB011");
        authentication.accountLoader.hideProgress();
    }

    @Override // com.melvebex.ServiceCallBack
    public final void ontokenexpired(Response response, String message) {
        authentication.sendFailure(MessageConcat.concat("Unknown Error - ", message), "DB011");
        authentication.accountLoader.hideProgress();
    }

    @Override // com.melvebex.ServiceCallBack
    public final void onError(String code, String message) {
        authentication.sendFailure(MessageConcat.concat("Unknown Error - ", message), "DB011");
        authentication.accountLoader.hideProgress();
    }
}
