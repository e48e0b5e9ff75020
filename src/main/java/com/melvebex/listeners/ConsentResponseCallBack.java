package com.melvebex.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.google.gson.Gson;
import com.melvebex.Fragment.BottomViewcardDetails;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentResponseCallBack
        implements ServiceCallBack {
    public final boolean isSetupMode;
    public final BottomViewcardDetails details;

    public ConsentResponseCallBack(BottomViewcardDetails details, boolean isSetupMode) {
        this.details = details;
        this.isSetupMode = isSetupMode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            this.details.animationView.setVisibility(View.GONE);
            this.details.verticaltxtload.setVisibility(View.GONE);
            this.details.progressBar.setVisibility(View.GONE);
            this.details.verticalProgressBar.setVisibility(View.GONE);
            String jsonString = new Gson().toJson(response.body());
            JSONObject responseObject = new JSONObject(jsonString);
            GetAadhaarConsentModule module = (GetAadhaarConsentModule) response.body();
            if (module.getResult() == null || module.getResult().getApi_status().equals("00")) {
                String key = "";
                String random = "";
                if (module.getResult() != null && !module.getResult().equals("")) {
                    if (module.getResult().getKey() != null && !module.getResult().getKey().equals("")) {
                        key = module.getResult().getKey();
                        random = module.getResult().getRandom();
                    } else {
                        this.details.showError("UnKnown Error - Unable to process, please try again later", "DB011");
                        return;
                    }
                } else {
                    this.details.showError("UnKnown Error - Unable to process, please try again later", "DB011");
                    return;
                }
                if (!this.isSetupMode) {
                    this.details.txtcardnumber.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.verticaltxtcardnumber.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.validTillLabel.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.verticaltxtlabelvalidtill.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.txtvalidtill.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.verticaltxtvalidtill.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.cvvLabel.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.verticaltxtlabelcvv.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.cvvText.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.verticalCvvText.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.txtName.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.verticaltxtName.setTextColor(Color.parseColor(this.details.bundle.getString("textColor")));
                    this.details.validTillLabel.setVisibility(View.VISIBLE);
                    this.details.verticaltxtlabelvalidtill.setVisibility(View.VISIBLE);
                    this.details.cvvText.setVisibility(View.VISIBLE);
                    this.details.verticalCvvText.setVisibility(View.VISIBLE);
                    this.details.cvvLabel.setVisibility(View.VISIBLE);
                    this.details.verticaltxtlabelcvv.setVisibility(View.VISIBLE);
                    this.details.img_eye.setVisibility(View.VISIBLE);
                    this.details.verticalimg_eye.setVisibility(View.VISIBLE);
                    this.details.imgcopy.setVisibility(View.VISIBLE);
                    this.details.verticalimgcopy.setVisibility(View.VISIBLE);
                    this.details.img_eye.setColorFilter(Color.parseColor(this.details.bundle.getString("textColor")), PorterDuff.Mode.SRC_IN);
                    this.details.verticalimg_eye.setColorFilter(Color.parseColor(this.details.bundle.getString("textColor")), PorterDuff.Mode.SRC_IN);
                    this.details.imgcopy.setColorFilter(Color.parseColor(this.details.bundle.getString("textColor")), PorterDuff.Mode.SRC_IN);

                    this.details.verticalimgcopy.getBackground().setColorFilter(Color.parseColor(this.details.bundle.getString("textColor")), PorterDuff.Mode.SRC_ATOP);

                    BottomViewcardDetails.populateCardDetails(this.details, key, random, this.details.bundle.getString("purpose"));
                } else {
                    this.details.progressBar.setVisibility(View.GONE);
                    this.details.verticalProgressBar.setVisibility(View.GONE);
                    this.details.cvvText.setVisibility(View.VISIBLE);
                    this.details.verticalCvvText.setVisibility(View.VISIBLE);
                    BottomViewcardDetails.revealCardDetails(this.details, key, random, this.details.encryptedCvv);
                }
            } else {
                this.details.showError(module.getResult().getApi_status_message(), module.getResult().getApi_status());
            }
        } catch (Exception e) {
            this.details.showError(ExceptionMessages.buildMessage(e, new StringBuilder().append("Unknown Error - ")), "DB011");
            this.details.progressBar.setVisibility(View.GONE);
            this.details.verticalProgressBar.setVisibility(View.GONE);
            this.details.cvvText.setVisibility(View.VISIBLE);
            this.details.verticalCvvText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.details.showError(ThrowableMessages.buildMessage(throwable, new StringBuilder().append("Unknown Error - ")), "DB011");
        this.details.progressBar.setVisibility(View.GONE);
        this.details.verticalProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void ontokenexpired(Response response, String message) {
        this.details.showError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        this.details.progressBar.setVisibility(View.GONE);
        this.details.verticalProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String code, String message) {
        this.details.showError(MessageConcat.concat("Unknown Error - ", message), "DB011");
        this.details.progressBar.setVisibility(View.GONE);
        this.details.verticalProgressBar.setVisibility(View.GONE);
    }
}
