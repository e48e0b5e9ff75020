/*
 * Handles the server reply to the CKYC verification sheet's request and turns it into one call to
 * the sheet's callback, or into an OTP error shown on the sheet. A status of 00 leads to parsing
 * the ckycAddress string, whose ckycAddressType holds corresponding and permanent address objects,
 * each of them also a JSON string. Every section present must carry six non-empty fields, and
 * BottomSheetCKYCVerification.buildAddress turns it into text. Apart from the invalid-OTP case and
 * a token-expired reply that is not a 401 "Token expired", each failure path dismisses the sheet
 * and passes "Fail" with an empty second value.
 */
package com.melvebex.Fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CkycResponseHandler implements ServiceCallBack {
    /**
     * The sheet whose loader, callback, dismiss and OTP error view this handler drives; it is the
     * only state the handler holds.
     */
    public final BottomSheetCKYCVerification verificationScreen;

    public CkycResponseHandler(BottomSheetCKYCVerification verificationScreen) {
        this.verificationScreen = verificationScreen;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            String correspondingAddress;
            String permanentAddress;

            // The loader is hidden before any parsing so it goes away whichever branch follows.
            verificationScreen.loader.hideProgress();
            final String res = new Gson().toJson(response.body());
            Log.d("TAG", "onResponse: received");
            new JSONObject(res);
            // The body is cast to GetAadhaarConsentModule; a body of another type, a null body or
            // a null result throws and ends in the catch below as Fail.
            GetAadhaarConsentModule panResponse = (GetAadhaarConsentModule) response.body();
            if (panResponse.getResult().getApi_status().equals("00")) {
                if (panResponse.getResult() != null && !panResponse.getResult().equals("") && panResponse.getResult().getCkycAddress() != null) {
                    String ckycAddress = panResponse.getResult().getCkycAddress();
                    // ckycAddress is itself a JSON string, and so are the ckycAddressType value
                    // and each address inside it, so each level is parsed again from text.
                    JSONObject ckycAddressJsonObject = new JSONObject(ckycAddress);
                    // Both start empty, so a section missing from ckycAddressType reaches the
                    // callback as an empty string, while a section that is present but incomplete
                    // fails the whole response.
                    correspondingAddress = "";
                    permanentAddress = "";
                    if (ckycAddressJsonObject.has("ckycAddressType")) {
                        ckycAddress = ckycAddressJsonObject.getString("ckycAddressType");
                        JSONObject ckycAddressTypeJsonObject = new JSONObject(ckycAddress);
                        if (ckycAddressTypeJsonObject.has("ckycCorrespondingAddress")) {
                            String correspondingAddressString = ckycAddressTypeJsonObject.getString("ckycCorrespondingAddress");
                            JSONObject correspondingAddressJsonObject = new JSONObject(correspondingAddressString);
                            // All six fields (first address line, city, district, state, country
                            // and pin) must exist and be non-empty; a blank pin here fails the
                            // response even if the permanent address is complete.
                            if (correspondingAddressJsonObject.has("ckycCorrespondingAddress1") && !correspondingAddressJsonObject.getString("ckycCorrespondingAddress1").equals("") &&
                                    correspondingAddressJsonObject.has("ckycCorrespondingAddressCity") && !correspondingAddressJsonObject.getString("ckycCorrespondingAddressCity").equals("") &&
                                    correspondingAddressJsonObject.has("ckycCorrespondingAddressDistrict") && !correspondingAddressJsonObject.getString("ckycCorrespondingAddressDistrict").equals("") &&
                                    correspondingAddressJsonObject.has("ckycCorrespondingAddressState") && !correspondingAddressJsonObject.getString("ckycCorrespondingAddressState").equals("") &&
                                    correspondingAddressJsonObject.has("ckycCorrespondingAddressCountry") && !correspondingAddressJsonObject.getString("ckycCorrespondingAddressCountry").equals("") &&
                                    correspondingAddressJsonObject.has("ckycCorrespondingAddressPin") && !correspondingAddressJsonObject.getString("ckycCorrespondingAddressPin").equals("")) {
                                correspondingAddress = BottomSheetCKYCVerification.buildAddress(correspondingAddressJsonObject, "ckycCorrespondingAddress");
                            } else {
                                // The return skips the permanent address check, so the callback
                                // gets exactly one Fail.
                                verificationScreen.dismiss();
                                verificationScreen.callback.onDataSelected("Fail", "");
                                return;
                            }
                        }
                        if (ckycAddressTypeJsonObject.has("ckycPermanentAddress")) {
                            String permanentAddressString = ckycAddressTypeJsonObject.getString("ckycPermanentAddress");
                            JSONObject permanentAddressJsonObject = new JSONObject(permanentAddressString);
                            if (permanentAddressJsonObject.has("ckycPermanentAddress1") && !permanentAddressJsonObject.getString("ckycPermanentAddress1").equals("") &&
                                    permanentAddressJsonObject.has("ckycPermanentAddressCity") && !permanentAddressJsonObject.getString("ckycPermanentAddressCity").equals("") &&
                                    permanentAddressJsonObject.has("ckycPermanentAddressDistrict") && !permanentAddressJsonObject.getString("ckycPermanentAddressDistrict").equals("") &&
                                    permanentAddressJsonObject.has("ckycPermanentAddressState") && !permanentAddressJsonObject.getString("ckycPermanentAddressState").equals("") &&
                                    permanentAddressJsonObject.has("ckycPermanentAddressCountry") && !permanentAddressJsonObject.getString("ckycPermanentAddressCountry").equals("") &&
                                    permanentAddressJsonObject.has("ckycPermanentAddressPin") && !permanentAddressJsonObject.getString("ckycPermanentAddressPin").equals("")) {
                                permanentAddress = BottomSheetCKYCVerification.buildAddress(permanentAddressJsonObject, "ckycPermanentAddress");
                            } else {
                                verificationScreen.dismiss();
                                verificationScreen.callback.onDataSelected("Fail", "");
                                return;
                            }
                        }
                        // On success the sheet is not dismissed here; only the two address strings
                        // are passed on.
                        if (verificationScreen.callback != null) {
                            verificationScreen.callback.onDataSelected(correspondingAddress, permanentAddress);
                        }
                    } else {
                        verificationScreen.dismiss();
                        verificationScreen.callback.onDataSelected("Fail", "");
                    }
                } else {
                    verificationScreen.dismiss();
                    verificationScreen.callback.onDataSelected("Fail", "");
                }
            } else if (panResponse.getResult().getApi_status().equals("P128") && panResponse.getResult().getApi_status_message().equals("Invalid OTP")) {
                // A P128 status with the message Invalid OTP keeps the sheet open and shows the
                // OTP error so the user can retry; P128 with any other message falls to the
                // generic Fail branch.
                verificationScreen.updateOtpErrorView(true);
            } else {
                verificationScreen.dismiss();
                verificationScreen.callback.onDataSelected("Fail", "");
            }
        } catch (Exception e) {
            // hideProgress is repeated in case the exception came from the first hideProgress
            // call.
            verificationScreen.loader.hideProgress();
            verificationScreen.dismiss();
            verificationScreen.callback.onDataSelected("Fail", "");
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A transport failure is reported the same way as a bad response.
        verificationScreen.dismiss();
        verificationScreen.callback.onDataSelected("Fail", "");
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Only a 401 whose message equals "Token expired", ignoring case, closes the sheet; any
        // other combination leaves it open and calls nothing.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            verificationScreen.dismiss();
            verificationScreen.callback.onDataSelected("Fail", "");
        }
    }

    @Override
    public final void onError(String code, String message) {
        // Service errors are not told apart; the code and message are dropped and only Fail is
        // passed on.
        verificationScreen.dismiss();
        verificationScreen.callback.onDataSelected("Fail", "");
    }
}
