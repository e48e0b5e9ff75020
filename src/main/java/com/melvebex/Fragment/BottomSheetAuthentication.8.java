package com.melvebex.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.melvebex.listeners.AccountNumberCallback;
import com.melvebex.listeners.AuthenticationErrorHandler;
import com.melvebex.listeners.BottomSheetAuthenticationCallback;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Bottom sheet that validates the transaction details passed in its bundle, shows them, and sends
 * the encrypted consent requests. Errors go out through sendFailure with a DB code.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    /**
     * Sent as-is in the hash key request, and stays empty unless set before requestHashKey runs.
     */
    public String purpose = "";
    public EditText pin_digit_2;
    public EditText pin_digit_3;
    public EditText pin_digit_4;
    public EditText edit_box_13;
    public EditText card_digit_2;
    public TextView info_text;
    public TextView title_text;
    public TextView card_number_text;
    public RecyclerView details_recycler;
    public final SDKCustomLoader customLoader = SDKCustomLoader.getInstance();
    public final SDKCustomLoader accLoader = SDKCustomLoader.getInstance();
    public Bundle bundle;
    public boolean dataLoaded;
    public String hashKey;

    /**
     * Validates a modify of a standing instruction from the TransactionDetails JSON and the bundle
     * ids, then shows the details in details_recycler. Any failure reports DB034 and returns
     * without touching the list.
     */
    public final void loadModifyInstructions() {
        try {
            // A missing or unparsable TransactionDetails string throws here and is reported
            // through the catch as DB034.
            JSONObject jsonObject = new JSONObject(bundle.getString("TransactionDetails"));
            if (jsonObject.has("beneficiaryId") && !jsonObject.getString("beneficiaryId").isEmpty() && jsonObject.has("beneficiaryName") && !jsonObject.getString("beneficiaryName").isEmpty() && jsonObject.has("beneficiaryAccountKey") && !jsonObject.getString("beneficiaryAccountKey").isEmpty() && jsonObject.has("beneficiaryIfsc") && !jsonObject.getString("beneficiaryIfsc").isEmpty() && jsonObject.has("neftSiId") && !jsonObject.getString("neftSiId").isEmpty()
            ) {
                // Both bundle values must be present, non-null and non-empty. Either one missing
                // fails the whole request with DB034.
                if (!bundle.containsKey("customerId") || bundle.getString("customerId") == null || bundle.getString("customerId").equals("") || !bundle.containsKey("accountKey") || bundle.getString("accountKey") == null || bundle.getString("accountKey").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                // startDate and endDate must parse as day-month-four-digit-year, separated by
                // dashes.
                String date_format = "dd-MM-yyyy";
                // In the modify flow only the five identifying fields are mandatory. IFSC, amount,
                // dates and frequency are checked only when present and non-empty, and any failure
                // sets condition. The IFSC must be exactly 11 characters, alphanumeric, with four
                // letters first. Because || short-circuits, substring(0, 4) runs only on an
                // 11-character value.
                boolean condition = jsonObject.has("beneficiaryIfsc") && !jsonObject.getString("beneficiaryIfsc").isEmpty() && (jsonObject.getString("beneficiaryIfsc").length() != 11 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryIfsc")) || !ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4)));
                if (jsonObject.has("creditAmount") && !jsonObject.getString("creditAmount").isEmpty() && !ConstantMethods.isDecimal(jsonObject.getString("creditAmount"))) {
                    condition = true;
                }
                if (jsonObject.has("startDate") && !jsonObject.getString("startDate").isEmpty() && !ConstantMethods.isValidDate(jsonObject.getString("startDate"), date_format)) {
                    condition = true;
                }
                if (jsonObject.has("endDate") && !jsonObject.getString("endDate").isEmpty() && !ConstantMethods.isValidDate(jsonObject.getString("endDate"), date_format)) {
                    condition = true;
                }
                // The code must be one of the exact strings "0" to "8", so values such as "08" or
                // " 1" are rejected.
                if (jsonObject.has("frequencyCode") && !jsonObject.getString("frequencyCode").isEmpty() && !Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(jsonObject.getString("frequencyCode"))) {
                    condition = true;
                }
                if (condition) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            details_recycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < 6; i++) {
                PartnerDetailsModule drawerItem = new PartnerDetailsModule();
                drawerItem.setNeftSiId(jsonObject.getString("neftSiId"));
                drawerItem.setBeneficiaryId(jsonObject.getString("beneficiaryId"));
                drawerItem.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
                drawerItem.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
                // creditAmount is optional in the check above, but getString throws JSONException
                // when the key is absent. That ends in the catch below as DB034 before any row is
                // shown.
                drawerItem.setCreditAmount(jsonObject.getString("creditAmount"));
                // Every code accepted above has a label. frequency stays empty only if
                // frequencyCode is present but empty.
                if (jsonObject.has("frequencyCode")) {
                    String frequency = "";
                    if (jsonObject.getString("frequencyCode").equals("0")) {
                        frequency = "At Maturity";
                    } else if (jsonObject.getString("frequencyCode").equals("1")) {
                        frequency = "Daily";
                    } else if (jsonObject.getString("frequencyCode").equals("2")) {
                        frequency = "WEEKLY";
                    } else if (jsonObject.getString("frequencyCode").equals("3")) {
                        frequency = "Fortnightly";
                    } else if (jsonObject.getString("frequencyCode").equals("4")) {
                        frequency = "Monthly";
                    } else if (jsonObject.getString("frequencyCode").equals("5")) {
                        frequency = "Bimonthly";
                    } else if (jsonObject.getString("frequencyCode").equals("6")) {
                        frequency = "Quarterly";
                    } else if (jsonObject.getString("frequencyCode").equals("7")) {
                        frequency = "Half Yearly";
                    } else if (jsonObject.getString("frequencyCode").equals("8")) {
                        frequency = "Yearly";
                    }
                    drawerItem.setFrequencyCode(frequency);
                } else {
                    drawerItem.setFrequencyCode("");
                }
                arrayList.add(drawerItem);
            }
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "MODIFY_STANDING_INSTRUCTIONS");
            details_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            details_recycler.setAdapter(partnerDetailsAdapter);
        } catch (Exception e) {
            // Parse errors and missing keys both surface with the same DB034 code as the explicit
            // validation failures.
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Validates a delete of a standing instruction, then shows its details in details_recycler.
     * Any failure reports DB034 and leaves the list untouched.
     */
    public final void loadDeleteInstructions() {
        try {
            JSONObject jsonObject = new JSONObject(bundle.getString("TransactionDetails"));
            if (jsonObject.has("beneficiaryId") && !jsonObject.getString("beneficiaryId").isEmpty() && jsonObject.has("beneficiaryName") && !jsonObject.getString("beneficiaryName").isEmpty() && jsonObject.has("beneficiaryAccountKey") && !jsonObject.getString("beneficiaryAccountKey").isEmpty() && jsonObject.has("beneficiaryIfsc") && !jsonObject.getString("beneficiaryIfsc").isEmpty() && jsonObject.has("creditAmount") && !jsonObject.getString("creditAmount").isEmpty() && jsonObject.has("frequencyCode") && !jsonObject.getString("frequencyCode").isEmpty() && jsonObject.has("startDate") && !jsonObject.getString("startDate").isEmpty() && jsonObject.has("endDate") && !jsonObject.getString("endDate").isEmpty() && jsonObject.has("neftSiId") && !jsonObject.getString("neftSiId").isEmpty()
            ) {
                if (!bundle.containsKey("customerId") || bundle.getString("customerId") == null || bundle.getString("customerId").equals("") || !bundle.containsKey("accountKey") || bundle.getString("accountKey") == null || bundle.getString("accountKey").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                String date_format = "dd-MM-yyyy";
                // Every field is mandatory here, so each check runs unconditionally. The length
                // test comes first, so substring(0, 4) never sees a value shorter than four
                // characters.
                if (jsonObject.getString("beneficiaryIfsc").length() != 11 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryIfsc")) || !ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4)) || !ConstantMethods.isDecimal(jsonObject.getString("creditAmount")) || !ConstantMethods.isValidDate(jsonObject.getString("startDate"), date_format) || !ConstantMethods.isValidDate(jsonObject.getString("endDate"), date_format) || !Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(jsonObject.getString("frequencyCode"))) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            details_recycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < 6; i++) {
                PartnerDetailsModule drawerItem = new PartnerDetailsModule();
                drawerItem.setNeftSiId(jsonObject.getString("neftSiId"));
                drawerItem.setBeneficiaryId(jsonObject.getString("beneficiaryId"));
                drawerItem.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
                drawerItem.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
                drawerItem.setCreditAmount(jsonObject.getString("creditAmount"));
                if (jsonObject.has("frequencyCode")) {
                    String frequency = "";
                    if (jsonObject.getString("frequencyCode").equals("0")) {
                        frequency = "At Maturity";
                    } else if (jsonObject.getString("frequencyCode").equals("1")) {
                        frequency = "Daily";
                    } else if (jsonObject.getString("frequencyCode").equals("2")) {
                        frequency = "WEEKLY";
                    } else if (jsonObject.getString("frequencyCode").equals("3")) {
                        frequency = "Fortnightly";
                    } else if (jsonObject.getString("frequencyCode").equals("4")) {
                        frequency = "Monthly";
                    } else if (jsonObject.getString("frequencyCode").equals("5")) {
                        frequency = "Bimonthly";
                    } else if (jsonObject.getString("frequencyCode").equals("6")) {
                        frequency = "Quarterly";
                    } else if (jsonObject.getString("frequencyCode").equals("7")) {
                        frequency = "Half Yearly";
                    } else if (jsonObject.getString("frequencyCode").equals("8")) {
                        frequency = "Yearly";
                    }
                    drawerItem.setFrequencyCode(frequency);
                } else {
                    drawerItem.setFrequencyCode("");
                }
                arrayList.add(drawerItem);
            }
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "DELETE_STANDING_INSTRUCTIONS");
            details_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            details_recycler.setAdapter(partnerDetailsAdapter);
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Shows the card being activated. It needs non-empty customerId, accountKey and deviceToken in
     * the bundle, and cclast4Digits of exactly four numeric characters.
     */
    public final void showCardNumber() {
        try {
            JSONObject jsonObject = new JSONObject(bundle.getString("TransactionDetails"));
            if (bundle.containsKey("customerId") && bundle.getString("customerId") != null && !bundle.getString("customerId").equals("") && bundle.containsKey("accountKey") && bundle.getString("accountKey") != null && !bundle.getString("accountKey").equals("") && bundle.containsKey("deviceToken") && bundle.getString("deviceToken") != null && !bundle.getString("deviceToken").equals("")
            ) {
                if (!jsonObject.has("cclast4Digits") || jsonObject.getString("cclast4Digits").isEmpty()) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                if (jsonObject.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                title_text.setText(R.string.CC_ACTIVATION_tpt);
                // The last four digits "1234" are shown as " (XX1234)".
                String xxxx = "XX" + jsonObject.getString("cclast4Digits");
                card_number_text.setText(" (" + xxxx + ")");
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Sends customerId, purpose, partnerReferenceNumber and accountKey, AES-encrypted with the
     * bundle's encryptionkey. The result goes to BottomSheetAuthenticationCallback with this
     * fragment.
     */
    public final void requestHashKey(){
        customLoader.showProgress(getContext(), "", false,R.raw.clockwithborders_tpt);
        JsonObject jsonObject = new JsonObject();
        JsonObject envelope = new JsonObject();
        jsonObject.addProperty("customerId", bundle.getString("customerId"));
        jsonObject.addProperty("purpose", purpose);
        jsonObject.addProperty("partnerReferenceNumber", bundle.getString("PartnerReferenceNumber"));
        jsonObject.addProperty("accountKey", bundle.getString("accountKey"));
        String encryptedBody;
        String ivString;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A fresh 16-byte random IV is drawn for every request and sent alongside the
            // ciphertext, so the receiver can decrypt with the same key.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            encryptedBody = constantMethods.aesNewEncrypt(jsonObject.toString(), bundle.getString("encryptionkey"), iv);
            // An empty result from aesNewEncrypt is treated as an unusable encryption key, and
            // nothing is sent.
            if (encryptedBody.equals(""))
                sendFailure("Unknown Error - invalid encryption key passed", "DB011");
            else {
                // java.util.Base64 is only available from API 26. Below that, NO_WRAP keeps
                // android.util.Base64 from adding line breaks, so both branches give the same
                // text. The 16 IV bytes always encode to 24 characters, ending in "==".
                if (Build.VERSION.SDK_INT >= 26) {
                    ivString = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                // Encrypted request body wrapped with its IV and key
                envelope.addProperty("iv", ivString);
                // key is passed through from the bundle unchanged. Only body is encrypted.
                envelope.addProperty("key", bundle.getString("key"));
                envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                envelope.addProperty("body", encryptedBody);
                ApiServices apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call call = apiServices.gethashkey(envelope);
                ApiClient.hitServer(getContext(),call, new BottomSheetAuthenticationCallback(this));
            }
        } catch (Exception e) {
            // Any exception while encrypting or building the call is reported as DB011 with its
            // message, and the loader is closed.
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            customLoader.hideProgress();
        }
    }

    /**
     * Same envelope as requestHashKey, but the payload holds only accountKey and the response goes
     * to AccountNumberCallback.
     */
    public final void requestAccountNumber(){
        accLoader.showProgress(getContext(), "", false,R.raw.clockwithborders_tpt);
        JsonObject jsonObject = new JsonObject();
        JsonObject envelope = new JsonObject();
        jsonObject.addProperty("accountKey", bundle.getString("accountKey"));
        String encryptedBody;
        String ivString;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            encryptedBody = constantMethods.aesNewEncrypt(jsonObject.toString(), bundle.getString("encryptionkey"), iv);
            if (encryptedBody.equals(""))
                sendFailure("Unknown Error - invalid encryption key passed", "DB011");
            else {
                if (Build.VERSION.SDK_INT >= 26) {
                    ivString = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                envelope.addProperty("iv", ivString);
                envelope.addProperty("key", bundle.getString("key"));
                envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                envelope.addProperty("body", encryptedBody);
                ApiServices apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call call = apiServices.fetchaccountnumber(envelope);
                ApiClient.hitServer(getContext(),call, new AccountNumberCallback(this));
            }
        } catch (Exception e) {
            // The loader is closed here so a failed request does not leave the progress view
            // showing.
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            accLoader.hideProgress();
        }
    }
}
