/*
 * Collects a proof-of-address type and either a document number or, for Aadhaar, a name and date
 * of birth, then asks the server for CKYC details in an encrypted request. init builds the type
 * list and wires the spinner, date picker, text watchers and buttons, each given this activity.
 * The static updateProceedButtonState decides from selectedDocumentType and the field contents
 * whether Proceed is enabled. The server answer goes to CkycResponseCallback, and failures go to
 * the error sheet. A RESULT_OK from a child started via resultLauncher is passed straight up.
 */
package com.melvebex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.CkycResponseCallback;
import com.melvebex.listeners.DateOfBirthTextWatcher;
import com.melvebex.listeners.DocumentNumberTextWatcher;
import com.melvebex.listeners.DocumentTypeSelectedListener;
import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.listeners.EditTextUtils;
import com.melvebex.listeners.VerificationTextWatcher;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityDocumentVerificationBinding;
import com.melvebex.interfaces.CkycCallBack;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ActivityDocumentVerification extends AppCompatActivity {

    /**
     * Public so the static updateProceedButtonState and the listener classes can reach the views
     * through the activity.
     */
    public ActivityDocumentVerificationBinding activityDocumentVerificationBinding;

    /**
     * Spinner labels taken from documentTypeLabels.values(), so their order follows HashMap
     * iteration, not the order of the put calls.
     */
    public ArrayList documentTypes = new ArrayList();

    /**
     * Keys are the poaType codes sent to the server; values are the labels shown in the spinner.
     */
    public final HashMap<String, String> documentTypeLabels = new HashMap<>();
    /**
     * Code of the current choice; init sets it from list item 0, the item the spinner is given as
     * selected, so the two agree at start.
     */
    public String selectedDocumentType = "";
    /**
     * Registered as a field initializer, since the Activity Result API requires registration
     * before the activity starts. A RESULT_OK from the launched activity finishes this one with
     * RESULT_OK too; any other code leaves this screen open.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
    );
    public final ActivityDocumentVerification activity = this;
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();

    /**
     * Kept in a field so the sheet last shown stays reachable from the activity.
     */
    public BottomSheetCKYCError bottomSheet;
    public CkycCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDocumentVerificationBinding = ActivityDocumentVerificationBinding.inflate(getLayoutInflater());
        setContentView(activityDocumentVerificationBinding.getRoot());
        // Any exception from init is swallowed here, leaving callBack null; the later event
        // reports then fail inside their own try/catch and are skipped.
        try {
            init();
            callBack = ActivityCKYCAadhaarConsent.ckycCallBack;
        } catch (Exception e) {

        }
    }

    public void init() {


        try {
            // A missing aadhaarNumber extra makes getStringExtra return null and this line throw,
            // skipping every put below; documentTypes then stays empty and the get(0) after the
            // try throws to onCreate.
            if (!getIntent().getStringExtra("aadhaarNumber").equals("")) {
                documentTypeLabels.put("AADHAAR", "Aadhaar Card");
            }

            documentTypeLabels.put("DRIVING_LICENCE", "Driving Licence");
            documentTypeLabels.put("VOTER_ID", "Voter Id");
            documentTypeLabels.put("PASSPORT", "Passport");
            documentTypeLabels.put("CKYC_ID", "CKYC ID");

            documentTypes = new ArrayList(documentTypeLabels.values());


        } catch (Exception e) {
            Log.e("TAG", "init: " + e.getMessage());
        }


        // Reverse lookup from the first label to its code, first match wins; with the labels all
        // distinct, exactly one key matches.
        String firstItem = (String) documentTypes.get(0);

        for (Map.Entry<String, String> entry : ((Map<String, String>)
                documentTypeLabels).entrySet()) {
            if (entry.getValue().equals(firstItem)) {
                selectedDocumentType = entry.getKey();
                break;
            }
        }


        activityDocumentVerificationBinding.spnDocument.setItem(documentTypes, 0);


        activityDocumentVerificationBinding.spnDocument.setOnItemSelectedListener(new DocumentTypeSelectedListener(this));

        // Declining reports DB048 and closes with RESULT_OK and no extras, the same exit as the
        // error sheet's callback path.
        activityDocumentVerificationBinding.lnrNo.setOnClickListener(v -> {

            try {
                callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                        , "IN_PROCESSS"
                        , "DB048"
                        , "EKYC Based Onboarding Initiated");
            } catch (Exception e) {

            }

            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        activityDocumentVerificationBinding.imgCalendar.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            // The dialog opens on today's date.
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            // DatePicker months are zero-based, hence month + 1: picking 7 January 2001 gives
            // 07-01-2001, the dd-MM-yyyy shape that isValidDate accepts and getCKYCDetails sends
            // as dob. setText also fires the DateOfBirthTextWatcher added below.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, year, month, day) -> {
                        // Handle the selected date

                        String selectedDate = String.format("%02d-%02d-%04d", (day), (month + 1), (year));

                        activityDocumentVerificationBinding.edtDOB.setText(selectedDate);


                    }, mYear, mMonth, mDay);
            // Today is the latest date the picker offers, so a future birth date cannot be picked
            // there.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        // Reports DB049 before the request; the request itself runs even when the report fails.
        activityDocumentVerificationBinding.btnProcced.setOnClickListener(v -> {

            try {
                callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                        , "IN_PROCESSS"
                        , "DB049"
                        , "POA Based CKYC Search Initiated");
            } catch (Exception e) {

            }

            getCKYCDetails();
        });

        // Each watcher gets this activity, so any field change can re-check the Proceed state.
        activityDocumentVerificationBinding.edtDocumentNo.addTextChangedListener(new DocumentNumberTextWatcher(this));

        activityDocumentVerificationBinding.edtFullNameText.addTextChangedListener(new VerificationTextWatcher(this));
        activityDocumentVerificationBinding.edtDOB.addTextChangedListener(new DateOfBirthTextWatcher(this));
    }


    /**
     * Enables Proceed only when the input fits the selected type. Passport, voter id and driving
     * licence need a document number of 5 to 20 characters; CKYC_ID needs 5 to 14, so a
     * 14-character id enables and a 15-character one disables. Aadhaar ignores the number field
     * and needs a non-empty name and a date of birth in dd-mm-yyyy form. Anything else greys the
     * button and disables it.
     */
    public static void updateProceedButtonState(ActivityDocumentVerification button) {
        if (button.selectedDocumentType.equals("PASSPORT") && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) >= 5 && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) <= 20) {
            button.activityDocumentVerificationBinding.btnProcced.setBackgroundTintList(button.getResources().getColorStateList(R.color.tpt_btn_active_color));
            button.activityDocumentVerificationBinding.btnProcced.setEnabled(true);
        } else if (button.selectedDocumentType.equals("VOTER_ID") && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) >= 5 && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) <= 20) {
            button.activityDocumentVerificationBinding.btnProcced.setBackgroundTintList(button.getResources().getColorStateList(R.color.tpt_btn_active_color));
            button.activityDocumentVerificationBinding.btnProcced.setEnabled(true);
        } else if (button.selectedDocumentType.equals("DRIVING_LICENCE") && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) >= 5 && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) <= 20) {
            button.activityDocumentVerificationBinding.btnProcced.setBackgroundTintList(button.getResources().getColorStateList(R.color.tpt_btn_active_color));
            button.activityDocumentVerificationBinding.btnProcced.setEnabled(true);
        } else if (button.selectedDocumentType.equals("CKYC_ID") && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) >= 5 && EditTextLengthUtils.getTextLength(button.activityDocumentVerificationBinding.edtDocumentNo) <= 14) {
            button.activityDocumentVerificationBinding.btnProcced.setBackgroundTintList(button.getResources().getColorStateList(R.color.tpt_btn_active_color));
            button.activityDocumentVerificationBinding.btnProcced.setEnabled(true);
        } else if (button.selectedDocumentType.equals("AADHAAR") && !EditTextUtils.isTextEmpty(button.activityDocumentVerificationBinding.edtFullNameText) && !EditTextUtils.isTextEmpty(button.activityDocumentVerificationBinding.edtDOB) && button.isValidDate(button.activityDocumentVerificationBinding.edtDOB.getText().toString())) {
            button.activityDocumentVerificationBinding.btnProcced.setBackgroundTintList(button.getResources().getColorStateList(R.color.tpt_btn_active_color));
            button.activityDocumentVerificationBinding.btnProcced.setEnabled(true);
        } else {
            button.activityDocumentVerificationBinding.btnProcced.setBackgroundTintList(button.getResources().getColorStateList(R.color.tpt_btn_disable_color));
            button.activityDocumentVerificationBinding.btnProcced.setEnabled(false);
        }

    }

    /**
     * Checks the shape alone: two digits, dash, two digits, dash, four digits. 05-03-1990 passes
     * and 5-3-1990 fails; field values are not range-checked.
     */
    public boolean isValidDate(String date) { //check if date is valid string format
        String DATE_FORMAT_REGEX = "\\d{2}-\\d{2}-\\d{4}";
        return date != null && date.matches(DATE_FORMAT_REGEX);
    }

    /**
     * Shows the loader, builds and encrypts the request, and hands it to ApiClient.hitServer;
     * CkycResponseCallback, holding this activity, takes the answer.
     */
    public void getCKYCDetails() {

        // A raw resource id in the customloader extra replaces the default loader animation.
        if (getIntent().hasExtra("customloader")) {
            Bundle extras = getIntent().getExtras();
            loader.showProgress(activity, "", false, extras.getInt("customloader"));
        } else {
            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }


        JsonObject req = new JsonObject();
        JsonObject subReq = new JsonObject();

        subReq.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        subReq.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        subReq.addProperty("instrumentIssuanceNumber", getIntent().getStringExtra("instrumentToken"));
        subReq.addProperty("poaType", selectedDocumentType);


        // For Aadhaar, poaValue is the number from the launching intent, with the typed name and
        // date; gender is always sent empty. For other types, poaValue is the typed document
        // number.
        if (selectedDocumentType.equals("AADHAAR")) {
            subReq.addProperty("poaValue", getIntent().getStringExtra("aadhaarNumber"));
            subReq.addProperty("name", activityDocumentVerificationBinding.edtFullNameText.getText().toString());
            subReq.addProperty("dob", activityDocumentVerificationBinding.edtDOB.getText().toString());
            subReq.addProperty("gender", "");
        } else {
            subReq.addProperty("poaValue", activityDocumentVerificationBinding.edtDocumentNo.getText().toString());
        }


        // Logs only the document type, not the encrypted payload.
        Log.e("TAG", "request: " + selectedDocumentType);

        String requestData;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new random 16-byte IV for each request, sent Base64-encoded as iv so the server
            // can decrypt body.
            byte[] ivBytes = new byte[16];
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.nextBytes(ivBytes);

            requestData = ConstantMethods.aesNewEncrypt(subReq.toString(), getIntent().getStringExtra("encryptionkey"), ivBytes);
            String encodedString = "";
            // An empty result from aesNewEncrypt is taken as a bad encryptionkey extra and ends
            // the activity with RESULT_CANCELED before any server call.
            if (requestData.equals("")) {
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
            req.addProperty("body", requestData);
            // The loader stays visible here; CkycResponseCallback receives the server answer.
            Call call = ApiClient.getClient(activity).create(ApiServices.class).getCKYCDetails(req);
            ApiClient.hitServer(activity, call, new CkycResponseCallback(this));
        } catch (Exception e) {
            // Any exception while building or sending hides the loader and reports the failure
            // through the error sheet.
            loader.hideProgress();

            showErrorSheet();
        }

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

    /**
     * Reports DB050, then offers the error sheet. Only its "callback" value reports DB048 and
     * closes with RESULT_OK; other values are ignored here.
     */
    public final void showErrorSheet() {
        try {
            callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING"
                    , "IN_PROCESSS"
                    , "DB050"
                    , "POA Based CKYC Search Fail");
        } catch (Exception e) {

        }
        ActivityDocumentVerification activity = ActivityDocumentVerification.this;
        bottomSheet = new BottomSheetCKYCError(activity, true, "");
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
