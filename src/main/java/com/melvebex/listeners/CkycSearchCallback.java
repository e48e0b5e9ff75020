/*
 * Handles the reply to a CKYC search made from the Aadhaar consent screen. A reply passes only
 * when api_status is "00", a result with CKYC details is present, and customer name, CKYC id,
 * father name, photo and age are all non-empty. Then the static ckycCallBack is told the search
 * succeeded and CKYCDetailsActivity is started through the activity's resultLauncher. Every other
 * outcome, including a failed call, an error callback or any exception, hides the loader and shows
 * the error bottom sheet.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.melvebex.ActivityCKYCAadhaarConsent;
import com.melvebex.CKYCDetailsActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CkycSearchCallback implements ServiceCallBack {

    public final ActivityCKYCAadhaarConsent consentActivity;

    public CkycSearchCallback(ActivityCKYCAadhaarConsent consentActivity) {
        this.consentActivity = consentActivity;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        try {
            // The loader is hidden before any check, so it is already hidden on every path that
            // follows.
            consentActivity.loader.hideProgress();
            Log.d("TAG", "onResponse: received");
            JSONObject jsonObject = new JSONObject((new Gson()).toJson(response.body()));
            GetAadhaarConsentModule processingMethodUpdateCKYCModule = (GetAadhaarConsentModule) response.body();

            // A null result or status throws here and falls to the outer catch, which shows the
            // same error sheet.
            if(!processingMethodUpdateCKYCModule.getResult().getApi_status().equals("00")) {
                consentActivity.showErrorBottomSheet();
                return;
            }

            if (processingMethodUpdateCKYCModule.getResult() != null &&
                    !(processingMethodUpdateCKYCModule.getResult().equals(""))) {

                if (processingMethodUpdateCKYCModule.getResult().getCkycDetails() != null) {

                    GetAadhaarConsentModule.CkycDetails _CkycDetails = processingMethodUpdateCKYCModule.getResult().getCkycDetails();

                    // Every CKYC detail field is required
                    if(_CkycDetails.getCustomerName() == null || _CkycDetails.getCustomerName().isEmpty()
                            || _CkycDetails.getCkycId()== null  ||  _CkycDetails.getCkycId().isEmpty()
                            || _CkycDetails.getFatherName()==null || _CkycDetails.getFatherName().isEmpty()
                            || _CkycDetails.getCustomerPhoto()== null ||  _CkycDetails.getCustomerPhoto().isEmpty()
                            || _CkycDetails.getCkycAge()== null ||  _CkycDetails.getCkycAge().isEmpty()) {
                        consentActivity.showErrorBottomSheet();
                        return;
                    }

                    try{
                        // Any exception from the progress callback is swallowed, so the details
                        // screen still opens.
                        ActivityCKYCAadhaarConsent.ckycCallBack.getCkycCAllBack("CKYC_BASED_ONBOARDING","IN_PROCESSS","DB051","CKYC Search Successful");
                    }catch (Exception e){
                    }

                    try{
                        Log.d("TAG", "ckycDetails: "+processingMethodUpdateCKYCModule.getResult().getCkycDetails());
                        Intent intent = new Intent(consentActivity.context, CKYCDetailsActivity.class);
                        // Copies five values unchanged from the intent that opened the consent
                        // screen, and adds the details object under "data".
                        intent.putExtra("encryptionkey", ((Activity)consentActivity).getIntent().getStringExtra("encryptionkey"));
                        intent.putExtra("key", ((Activity)consentActivity).getIntent().getStringExtra("key"));
                        intent.putExtra("instrumentToken", ((Activity)consentActivity).getIntent().getStringExtra("instrumentToken"));
                        intent.putExtra("mobileNumber", ((Activity)consentActivity).getIntent().getStringExtra("mobileNumber"));
                        intent.putExtra("PartnerReferenceNumber", ((Activity)consentActivity).getIntent().getStringExtra("PartnerReferenceNumber"));
                        intent.putExtra("data", processingMethodUpdateCKYCModule.getResult().getCkycDetails());

                        // Started through resultLauncher; if building or launching the intent
                        // throws, the catch below shows the error sheet.
                        consentActivity.resultLauncher.launch(intent);

                    }catch (Exception e){
                        consentActivity.loader.hideProgress();
                        consentActivity.showErrorBottomSheet();
                        return;
                    }

                } else {
                    consentActivity.showErrorBottomSheet();
                    return;
                }
            } else {
                consentActivity.showErrorBottomSheet();
                return;
            }
        } catch (Exception e) {
            consentActivity.loader.hideProgress();
            consentActivity.showErrorBottomSheet();
            return;
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // The call itself failed: hide the loader and show the error sheet.
        consentActivity.loader.hideProgress();
        consentActivity.showErrorBottomSheet();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Only a 401 whose message equals "Token expired", ignoring case, shows the sheet; the
        // loader is not touched here.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            consentActivity.showErrorBottomSheet();
        }
    }

    @Override
    public final void onError(String code, String message) {
        // Handled the same way as onFailure; the code and message are not shown to the user.
        consentActivity.loader.hideProgress();
        consentActivity.showErrorBottomSheet();
    }
}
