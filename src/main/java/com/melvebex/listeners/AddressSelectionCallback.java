/*
 * Handles the result of a network call made from ActivityAddressSelection, and drives that
 * screen's loader, callBack, activity and error sheet through its public fields. A response with
 * status "00" reports a successful CKYC onboarding through callBack and closes the screen with
 * RESULT_OK. If the result is judged empty, a CKYC error sheet is shown instead; its "callback"
 * action reports an EKYC fallback and also finishes with RESULT_OK. Any other status, a thrown
 * exception, a failed call or an error shows the screen's error sheet.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvebex.ActivityAddressSelection;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AddressSelectionCallback implements ServiceCallBack {
    public final ActivityAddressSelection selection;

    public AddressSelectionCallback(ActivityAddressSelection selection) {
        this.selection = selection;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // The loader is hidden before any branch runs, so only the catch and failure paths
            // hide it again.
            selection.loader.hideProgress();
            String jsonResponse = new Gson().toJson(response.body());
            Log.d("TAG", "onResponse: received");
            // throws when the body is not valid JSON
            new JSONObject(jsonResponse);
            // The cast assumes the call returns a GetAadhaarConsentModule body; any other type
            // throws ClassCastException, and the outer catch turns that into the error sheet.
            GetAadhaarConsentModule mobileModule = (GetAadhaarConsentModule) response.body();
            // "00" is the only status treated as success; any other string goes straight to the
            // error sheet.
            if (mobileModule.getResult().getApi_status().equals("00")) {
                if (mobileModule.getResult() != null && !mobileModule.getResult().equals("")) {
                    try {
                        // Reporting to callBack is wrapped on its own, so an exception there
                        // cannot stop the screen from returning its result.
                        selection.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "SUCCESS", "DB059", "CKYC Based Onboarding Successful");
                    } catch (Exception ignored) {
                    }
                    try {
                        Log.d("TAG", "onResponse: Success");
                        Intent intent = new Intent();
                        // The Intent is empty, so the caller learns of success from RESULT_OK
                        // alone, with no extras to read.
                        selection.setResult(Activity.RESULT_OK, intent);
                        selection.finish();
                    } catch (Exception e) {
                        // If setting the result or finishing throws, the user gets the error sheet
                        // rather than a screen that never closes.
                        selection.loader.hideProgress();
                        selection.showErrorSheet();
                    }
                } else {
                    BottomSheetCKYCError errorSheet = new BottomSheetCKYCError(selection.activity, true, "");
                    errorSheet.setListener(action -> {
                        // Only the "callback" action reports and closes the screen; any other
                        // action string leaves it open.
                        if (action.equals("callback")) {
                            try {
                                selection.callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB048", "EKYC Based Onboarding Initiated");
                            } catch (Exception ignored) {
                            }
                            Intent intent = new Intent();
                            selection.setResult(Activity.RESULT_OK, intent);
                            selection.finish();
                        }
                    });
                    // The cast requires selection.activity to be an AppCompatActivity, which is
                    // what supplies the support fragment manager.
                    errorSheet.show(((AppCompatActivity) selection.activity).getSupportFragmentManager(), "addBottomDialogFragment");
                }
            } else {
                selection.showErrorSheet();
            }
        } catch (Exception e) {
            selection.loader.hideProgress();
            selection.showErrorSheet();
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        selection.loader.hideProgress();
        selection.showErrorSheet();
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Only a 401 whose message equals "Token expired", ignoring case, shows the error sheet;
        // any other code or message is ignored here.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            selection.showErrorSheet();
        }

    }

    @Override
    public final void onError(String code, String message) {
        selection.loader.hideProgress();
        selection.showErrorSheet();
    }
}
