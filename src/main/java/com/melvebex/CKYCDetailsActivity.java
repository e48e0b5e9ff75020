/*
 * Shows a customer's CKYC record from the Serializable "data" extra, then lets the user either
 * request a CKYC OTP or switch to the EKYC route. The record's fields are written once in init:
 * the name is masked, the photo is decoded from base64, and empty fields keep their layout text.
 * The proceed button is enabled only while both consent checkboxes are ticked. Tapping it sends an
 * AES-encrypted request whose response goes to CkycDetailsCallback. Progress is reported through
 * the CkycCallBack taken from ActivityCKYCAadhaarConsent, and the outcome goes back to the caller
 * through setResult.
 */
package com.melvebex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melvebex.listeners.CkycDetailsCallback;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.Fragment.BottomSheetCKYCVerification;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityCkycVerificationBinding;
import com.melvebex.interfaces.CkycCallBack;

import java.security.SecureRandom;
import java.util.Base64;

import retrofit2.Call;

public class CKYCDetailsActivity extends AppCompatActivity {

    public ActivityCkycVerificationBinding activityCkycVerificationBinding;
    public final CKYCDetailsActivity activity = this;
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    /**
     * Assigned in onCreate after init succeeds; every call on it sits in its own try/catch, so a
     * null or failing callback never stops the flow it reports on.
     */
    public CkycCallBack callBack;

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * reaches STARTED. Only RESULT_OK from the launched screen is passed on, with an empty intent,
     * and closes this one; any other result leaves this screen open.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            });

    /**
     * Keeps each word's first letter upper-cased and replaces the rest with '*', e.g. "ravi kumar"
     * gives "R*** K****". Runs of spaces produce empty tokens, which are skipped, and the trailing
     * space is trimmed. A null name throws, so callers check for null and empty first.
     */
    public static String maskName(String name) {
        StringBuilder maskedName2 = new StringBuilder();
        String[] names = name.split(" ");
        for (String sep : names) {
            if (sep.length() > 0) {
                maskedName2.append(Character.toUpperCase(sep.charAt(0)));
                for (int i = 1; i < sep.length(); i++) {
                    maskedName2.append("*");
                }
                maskedName2.append(" ");
            }
        }

        return maskedName2.toString().trim();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init, which writes to its views.
        activityCkycVerificationBinding = ActivityCkycVerificationBinding.inflate(getLayoutInflater());
        setContentView(activityCkycVerificationBinding.getRoot());

        // Both steps share one try, so an exception inside init (for example a missing "data"
        // extra) also leaves callBack unassigned.
        try {
            init();
            callBack = ActivityCKYCAadhaarConsent.ckycCallBack;

        } catch (Exception ignored) {
        }

    }

    public void init() {
        // If the "data" extra is absent this is null and the first getter throws, which onCreate's
        // catch absorbs.
        GetAadhaarConsentModule.CkycDetails details = (GetAadhaarConsentModule.CkycDetails) getIntent().getSerializableExtra("data");

        if (details.getCustomerName() != null && !details.getCustomerName().isEmpty()) {
            activityCkycVerificationBinding.txtCustomerNameValueText.setText(maskName(details.getCustomerName()));
        }
        if (details.getCkycId() != null && !details.getCkycId().isEmpty()) {
            activityCkycVerificationBinding.txtCKYCIdValueText.setText(details.getCkycId());
        }
        if (details.getFatherName() != null && !details.getFatherName().isEmpty()) {
            activityCkycVerificationBinding.txtFatherNameValueText.setText(details.getFatherName());
        }
        if (details.getCkycAge() != null && !details.getCkycAge().isEmpty()) {
            activityCkycVerificationBinding.txtAgeValueText.setText(details.getCkycAge());
        }
        // base64ToBitmap returns null for bad base64 or bytes BitmapFactory cannot decode; the
        // image view then keeps its layout image.
        if (details.getCustomerPhoto() != null && !details.getCustomerPhoto().isEmpty()) {
            Bitmap rotateJP2Base64 = base64ToBitmap(details.getCustomerPhoto());
            if (rotateJP2Base64 != null) {
                activityCkycVerificationBinding.imageView.setImageBitmap(rotateJP2Base64);
            }
        }

        // The status report is attempted first, but its failure is ignored so the OTP request is
        // still sent.
        activityCkycVerificationBinding.btnProcced.setOnClickListener(v -> {
            try {
                callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB052", "CKYC OTP Request Initiated");
            } catch (Exception ignored) {
            }

            generateOTP();
        });

        // Shared by both checkboxes: any change re-checks both, enabling and tinting the button
        // active only when both are ticked. It fires only on changes, so the starting state comes
        // from the layout.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (activityCkycVerificationBinding.checkbox.isChecked() && activityCkycVerificationBinding.checkbox2.isChecked()) {
                activityCkycVerificationBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
                activityCkycVerificationBinding.btnProcced.setEnabled(true);
            } else {
                activityCkycVerificationBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
                activityCkycVerificationBinding.btnProcced.setEnabled(false);
            }
        };

        activityCkycVerificationBinding.checkbox.setOnCheckedChangeListener(listener);
        activityCkycVerificationBinding.checkbox2.setOnCheckedChangeListener(listener);

        // Tapping either row flips its checkbox, which in turn runs the listener above.
        activityCkycVerificationBinding.lnr1.setOnClickListener(view -> activityCkycVerificationBinding.checkbox.setChecked(!activityCkycVerificationBinding.checkbox.isChecked()));
        activityCkycVerificationBinding.lnr2.setOnClickListener(view -> activityCkycVerificationBinding.checkbox2.setChecked(!activityCkycVerificationBinding.checkbox2.isChecked()));

        // The EKYC choice returns RESULT_OK with an empty intent, the same result the launcher
        // path returns.
        activityCkycVerificationBinding.lnrNo.setOnClickListener(view -> {
            try {
                callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB048", "EKYC Based Onboarding Initiated");
            } catch (Exception ignored) {
            }
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });

    }

    /**
     * Uses the "customloader" animation if given, else the default raw resource. It sends the
     * partner reference number, mobile number and instrument token, encrypted with the
     * "encryptionkey" extra and a new random 16-byte IV. The IV goes base64-encoded in the header
     * next to the partner "key" and service name.
     */
    public void generateOTP() {
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            int customloader = bundle.getInt("customloader");
            loader.showProgress(activity, "", false, customloader);
        } else {
            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }

        JsonObject jsonObject = new JsonObject();
        JsonObject tptheader = new JsonObject();

        jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("instrumentIssuanceNumber", getIntent().getStringExtra("instrumentToken"));

        try {
            ConstantMethods enc = new ConstantMethods();
            byte[] Iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(Iv);
            String encReq = enc.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), Iv);

            if (!encReq.equals("")) {
                String key = getIntent().getStringExtra("key");
                // Both encoders give the same unwrapped standard base64; java.util.Base64 exists
                // only from API 26.
                tptheader.addProperty("iv", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? Base64.getEncoder().encodeToString(Iv) : android.util.Base64.encodeToString(Iv, android.util.Base64.NO_WRAP));
                tptheader.addProperty("key", key);
                tptheader.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                tptheader.addProperty("body", encReq);

                ApiServices intf = ApiClient.getClient(activity).create(ApiServices.class);
                Call call = intf.generateOtp(tptheader);
                // The loader shown above is not hidden here; the request's outcome is left to
                // CkycDetailsCallback.
                ApiClient.hitServer(activity, call, new CkycDetailsCallback(this));


            } else {
                // An empty encrypted body ends the screen as an error with an empty status code.
                finishActivity("error", "invalid encryption key passed", "");

            }
        } catch (Exception e) {
            loader.hideProgress();

            // Reached when IV generation, encryption or request setup throws; the user gets the
            // error sheet instead of a closed screen.
            showErrorSheet();
        }
    }

    /**
     * Always toasts the message and hides the loader. "result" returns RESULT_OK with the message
     * under "result", and "error" returns RESULT_CANCELED with "status_code" and "error_msg". Any
     * other status leaves the activity open.
     */
    public void finishActivity(String status, String message, String status_code) {
        Toast.makeText(activity, "message " + message, Toast.LENGTH_SHORT).show();
        loader.hideProgress();
        if (status.equals("result")) {
            Intent intent = new Intent();
            intent.putExtra("result", message);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (status.equals("error")) {
            Intent intent = new Intent();
            intent.putExtra("status_code", status_code);
            intent.putExtra("error_msg", message);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * super is not called, so the system back action does nothing here.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * DEFAULT accepts input with line breaks. Malformed base64 throws IllegalArgumentException,
     * which yields null.
     */
    public Bitmap base64ToBitmap(String base64String) {
        try {
            byte[] decodedBytes = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public BottomSheetCKYCVerification verificationSheet;
    public BottomSheetCKYCError errorSheet;

    /**
     * Sends both the OTP-failure (DB053) and the EKYC (DB048) reports as the sheet is built,
     * before the user acts on it. Only a "callback" event from the sheet closes this screen, with
     * RESULT_OK.
     */
    public final void showErrorSheet() {
        try {
            callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB053", "CKYC OTP Request Fail");
        } catch (Exception ignored) {
        }
        errorSheet = new BottomSheetCKYCError(activity, true, "");
        try {
            callBack.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB048", "EKYC Based Onboarding Initiated");
        } catch (Exception ignored) {
        }
        errorSheet.setListener(type -> {
            if (type.equals("callback")) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        });
        errorSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
    }

}
