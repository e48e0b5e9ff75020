/*
 * Lets the user choose which of up to two CKYC address texts, passed in as intent extras, is the
 * permanent address and which is the correspondence address, then sends that choice to the server
 * in an encrypted request. init fills both spinners from one shared label list and derives the
 * starting keys. The spinner listeners are given this activity, and Proceed reads permanentAddress
 * and correspondenceAddress as they stand when it is tapped. Progress events go to the
 * CkycCallBack copied from ActivityCKYCAadhaarConsent. Back does nothing, so the user leaves
 * through the No option, a finishActivity result or error, or the error sheet.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.AddressSelectionCallback;
import com.melvebex.listeners.SecondSpinnerListener;
import com.melvebex.listeners.SpinnerSelectionListener;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityAddressSelectionBinding;
import com.melvebex.interfaces.CkycCallBack;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ActivityAddressSelection extends AppCompatActivity {

    /**
     * Public so the listener and callback classes built with this activity can reach the views
     * through it.
     */
    public ActivityAddressSelectionBinding activityAddressSelectionBinding;

    /**
     * Lets lambdas and helper calls pass the activity without writing
     * ActivityAddressSelection.this.
     */
    public final ActivityAddressSelection activity = this;
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Display texts of the addresses, ordered by HashMap iteration rather than by the order of the
     * put calls; both spinners show this same list, and the indexes 0 and 1 used in init refer to
     * it.
     */
    public ArrayList addressItems = new ArrayList();
    public static int PENDING_RESULT_CODE;
    /**
     * Null until onCreate copies it; each call on it sits in a try/catch, so a null or failing
     * callback never stops the flow.
     */
    public CkycCallBack callBack;

    /**
     * Maps each intent extra name to its address text; the extra names, not the texts, are what
     * the request sends as permanentAddress and correspondenceAddress.
     */
    public final HashMap<String, String> addressLabels = new HashMap<>();

    public String permanentAddress = "", correspondenceAddress = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddressSelectionBinding = ActivityAddressSelectionBinding.inflate(getLayoutInflater());
        setContentView(activityAddressSelectionBinding.getRoot());
        try {
            init();
            // This is set after init(). The handlers wired in init read callBack only when tapped.
            callBack = ActivityCKYCAadhaarConsent.ckycCallBack;
        } catch (Exception e) {
            // If init throws, the address update fails as it does on a bad server answer.
            callBack = ActivityCKYCAadhaarConsent.ckycCallBack;
            showErrorSheet();
        }
    }

    public void init() {
        activityAddressSelectionBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
        try {
            // An extra is kept only when present and non-empty, so a blank address is never
            // offered as a choice.
            if (getIntent().hasExtra("ckycCorrespondingAddress") && !getIntent().getStringExtra("ckycCorrespondingAddress").isEmpty())
                addressLabels.put("ckycCorrespondingAddress", getIntent().getStringExtra("ckycCorrespondingAddress"));
            if (getIntent().hasExtra("ckycPermanentAddress") && !getIntent().getStringExtra("ckycPermanentAddress").isEmpty())
                addressLabels.put("ckycPermanentAddress", getIntent().getStringExtra("ckycPermanentAddress"));
            addressItems = new ArrayList(addressLabels.values());
        } catch (Exception e) {
            Log.d("TAG", "init: " + e.getMessage());
        }

        // The permanent spinner gets index 1 and the correspondence spinner index 0, matching the
        // two lookups below; with fewer than two labels the get(1) call below throws
        // IndexOutOfBoundsException, which reaches onCreate and shows the error sheet.
        activityAddressSelectionBinding.spnPermanentAddress.setItem(addressItems, 1);
        activityAddressSelectionBinding.spnCorresAddress.setItem(addressItems, 0);

        // Example: labels {ckycCorrespondingAddress=A, ckycPermanentAddress=B} iterated as [A, B]
        // give permanentAddress = ckycPermanentAddress and correspondenceAddress =
        // ckycCorrespondingAddress.
        String secondFirstItem = (String) addressItems.get(1);

        // Reverse lookup from display text to extra name; the first match wins, so if both
        // addresses carry the same text both fields get whichever key the map yields first.
        for (Map.Entry<String, String> entry : ((Map<String, String>)
                addressLabels).entrySet()) {
            if (entry.getValue().equals(secondFirstItem)) {
                permanentAddress = entry.getKey();
                break;
            }
        }


        String firstItem = (String) addressItems.get(0);

        for (Map.Entry<String, String> entry : ((Map<String, String>)
                addressLabels).entrySet()) {
            if (entry.getValue().equals(firstItem)) {
                correspondenceAddress = entry.getKey();
                break;
            }
        }


        activityAddressSelectionBinding.spnPermanentAddress.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        activityAddressSelectionBinding.spnCorresAddress.setOnItemSelectedListener(new SecondSpinnerListener(this));

        activityAddressSelectionBinding.btnProcced.setOnClickListener(this::onProceedClicked);

        // Declining reports the DB048 event and closes with RESULT_OK and no extras, the same exit
        // as the error sheet's callback path.
        activityAddressSelectionBinding.lnrNo.setOnClickListener(v -> {
            try {
                callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                        , "IN_PROCESSS"
                        , "DB048"
                        , "EKYC Based Onboarding Initiated");
            } catch (Exception e) {

            }
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    /**
     * type "result" returns RESULT_OK with the message under "result"; "error" returns
     * RESULT_CANCELED with status_code and error_msg; any other type only shows the toast and
     * hides the loader, leaving the activity open.
     */
    public void finishActivity(String type, String message, String status_code) {

        Toast.makeText(activity, "message " + message, Toast.LENGTH_SHORT).show();
        loader.hideProgress();

        if (type.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", message);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (type.equals("error")) {
            Intent intent = new Intent();
            intent.putExtra("status_code", status_code);
            intent.putExtra("error_msg", message);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Empty on purpose, so Back never closes the screen without a result.
     */
    @Override
    public void onBackPressed() {
        // Disable back button
    }

    public final void onProceedClicked(View view) {
        try {
            callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                    , "IN_PROCESSS"
                    , "DB058"
                    , "Customer Address Update Initiated");
        } catch (Exception e) {

        }
        // A raw resource id in the customloader extra replaces the default loader animation.
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(activity, "", false, extras.getInt("customloader"));
        } else {
            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }

        JsonObject req = new JsonObject();

        JsonObject subReq = new JsonObject();

        // Inner payload: identifiers from the launching intent plus the two chosen extra names; it
        // is encrypted whole and sent as body.
        subReq.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        subReq.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        subReq.addProperty("instrumentIssuanceNumber", getIntent().getStringExtra("instrumentToken"));
        subReq.addProperty("permanentAddress", permanentAddress);
        subReq.addProperty("correspondenceAddress", correspondenceAddress);

        Log.d("TAG", "updateAadhaarAddress");

        String data; //request data in string form to be passed in api call
        try {
            ConstantMethods constantMethods = new ConstantMethods();

            // A new random 16-byte IV for each request; it travels Base64-encoded as iv so the
            // server can decrypt body.
            byte[] ivBytes = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(ivBytes);


            data = ConstantMethods.aesNewEncrypt(subReq.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);
            String encodedString = "";
            // An empty result from aesNewEncrypt is taken as a bad encryptionkey extra and ends
            // the activity with RESULT_CANCELED before any server call.
            if (data.equals("")) {
                finishActivity("error", "invalid encryption key passed", "");
                return;
            }
            // encode iv in form of string to pass it with the request
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                encodedString = Base64.getEncoder().encodeToString(ivBytes);
            else
                encodedString = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64
            // with NO_WRAP; both give one unwrapped line.
            req.addProperty("iv", encodedString);
            req.addProperty("key", getIntent().getStringExtra("key"));
            req.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            req.addProperty("body", data);
            // The loader stays visible here; AddressSelectionCallback, holding this activity,
            // receives the server answer.
            Call call = ApiClient.getClient(activity).create(ApiServices.class).updateAddress(req);
            ApiClient.hitServer(activity, call, new AddressSelectionCallback(this));

        } catch (Exception e) {
            // Any exception while building or sending the request hides the loader and reports
            // failure through the error sheet.
            loader.hideProgress();
            showErrorSheet();
        }
    }

    public final void showErrorSheet() {
        try {
            callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                    , "IN_PROCESSS"
                    , "DB060"
                    , "Customer Address Update Failed");
        } catch (Exception e) {

        }
        ActivityAddressSelection activity = ActivityAddressSelection.this;
        BottomSheetCKYCError bottomSheet = new BottomSheetCKYCError(activity, true, "");
        // Only the value "callback" ends the activity, with RESULT_OK; other values are ignored
        // here.
        bottomSheet.setListener(value -> {
            if (value.equals("callback")) {

                try {
                    callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                            , "IN_PROCESSS"
                            , "DB048"
                            , "EKYC Based Onboarding Initiated");
                } catch (Exception e) {

                }

                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        });
        bottomSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");


    }

}
