/*
 * Reacts to the server's reply to a verification request made from a BottomSheetCKYCVerification.
 * It either starts a new resend countdown on that sheet or closes the sheet and reports "Fail".
 * onResponse hides the sheet's loader, checks that the body serializes to a JSON object and that
 * its result has api_status "00", then swaps the resend label for the timer labels. Transport
 * failures, error callbacks, exceptions in onResponse and a 401 "Token expired" reply all dismiss
 * the sheet and send ("Fail", "") to its callback. The class keeps no state of its own and works
 * directly on the sheet's loader, binding, resendTimer and callback fields.
 */
package com.melvebex.Fragment;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.melvebex.listeners.ResendCountDownTimer;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class VerificationServiceCallback implements ServiceCallBack {
    /**
     * The sheet that every method here works on; it is set once in the constructor.
     */
    public final BottomSheetCKYCVerification verification;

    public VerificationServiceCallback(BottomSheetCKYCVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            this.verification.loader.hideProgress();
            Gson gson = new Gson();
            String json = gson.toJson(response.body());
            Log.d("TAG", "onResponse: " + response.code());
            // Throws for a body that is not a JSON object, which leads to the failure path below
            new JSONObject(json);
            GetAadhaarConsentModule otpModule = (GetAadhaarConsentModule) response.body();
            // Any status other than "00" counts as failure; a null result or null status throws
            // here instead and reaches the same handling through the catch block.
            if (!otpModule.getResult().getApi_status().equals("00")) {
                this.verification.dismiss();
                this.verification.callback.onDataSelected("Fail", "");
                return;
            }
            if (otpModule.getResult() == null) {
                return;
            }
            if (otpModule.getResult().equals("")) {
                return;
            }
            this.verification.bottomSheetCkycVerificationBinding.txtResendTitle.setVisibility(View.GONE);
            this.verification.bottomSheetCkycVerificationBinding.txtTimerTitle.setVisibility(View.VISIBLE);
            this.verification.bottomSheetCkycVerificationBinding.txtTimerValue.setVisibility(View.VISIBLE);
            // The earlier countdown is cancelled before the new one is stored, so only one timer
            // updates the timer views at a time.
            if (this.verification.resendTimer != null) {
                this.verification.resendTimer.cancel();
                this.verification.resendTimer = null;
            }
            BottomSheetCKYCVerification bottomSheetCKYCVerification = this.verification;
            ResendCountDownTimer timer = new ResendCountDownTimer(this.verification);
            bottomSheetCKYCVerification.resendTimer = timer;
            timer.start();
        } catch (Exception e) {
            // Handles a body that is not a JSON object, a body of another type and a null result
            // the same way as a failed status.
            this.verification.loader.hideProgress();
            this.verification.dismiss();
            this.verification.callback.onDataSelected("Fail", "");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.verification.dismiss();
        this.verification.callback.onDataSelected("Fail", "");
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        // Only a 401 whose message equals "Token expired", ignoring case, closes the sheet; any
        // other response leaves it open and reports nothing.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            this.verification.dismiss();
            this.verification.callback.onDataSelected("Fail", "");
        }
    }

    @Override
    public void onError(String code, String message) {
        this.verification.dismiss();
        this.verification.callback.onDataSelected("Fail", "");
    }
}
