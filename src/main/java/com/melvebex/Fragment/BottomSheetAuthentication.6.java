package com.melvebex.Fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.listeners.AuthenticationErrorHandler;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that checks the "TransactionDetails" JSON string in arguments and fills the title,
 * the masked card number and the details list. The show methods read arguments and the view fields
 * directly, so both must be set first. Every rejected input goes through sendFailure with the same
 * message and code "DB034", so the caller cannot tell which check failed.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner,
        AuthenticationMpinCallBack {
    public String purpose = "";
    public EditText mpinDigit1, mpinDigit2, mpinDigit3, mpinDigit4, mpinDigit5, mpinDigit6;
    public TextView titleText, cardNumberText;
    public LinearLayout detailsLayout;
    public RecyclerView detailsRecycler;
    public Bundle arguments;
    public TextView digitLabel1, digitLabel2, digitLabel3, digitLabel4, digitLabel5,
            atmPrimaryStatus, atmDomSingleTxnLimitText, atmIntFlagText, atmIntTxnText, digitLabel10, digitLabel11, digitLabel12,
            digitLabel13, digitLabel14, contactlessPrimaryStatus, contactlessDomSingleTxnLimitText, contactIntFlagText, contactIntTxnText;

    /**
     * Sets the label pair for one channel from a status code. "0" enables both, "1" disables both,
     * "2" disables only the first and "3" disables only the second. Any other cardCondition or
     * code changes nothing, and a null cardCondition throws before any branch runs.
     */
    public final void applyProductStatus(String cardCondition, String productStatus) {
        // The face is loaded from assets on every call, so getContext() must be non-null, meaning
        // the fragment is attached.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");

        //POS
        if (cardCondition.equals("pos")) {
            // Views are only ever set to GONE here and never back to VISIBLE, and the bold face is
            // never removed. A second call with a different code leaves earlier changes in place.
            if (productStatus.equals("0")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel1.setText("Enabled");
                digitLabel3.setText("Enabled");
                digitLabel1.setTypeface(face);
                digitLabel3.setTypeface(face);
            } else if (productStatus.equals("1")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel1.setText("Disabled");
                digitLabel3.setText("Disabled");
                // digitLabel2 belongs with digitLabel1 and digitLabel4 with digitLabel3. Whichever
                // side is disabled has its companion hidden, as in every channel below.
                digitLabel2.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel1.setText("Disabled");
                digitLabel3.setText("Enabled");
                digitLabel3.setTypeface(face);
                digitLabel2.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel1.setText("Enabled");
                digitLabel3.setText("Disabled");
                digitLabel1.setTypeface(face);
                digitLabel4.setVisibility(View.GONE);
            }
        }

        //ATM
        if (cardCondition.equals("atm")) {
            if (productStatus.equals("0")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmPrimaryStatus.setText("Enabled");
                atmIntFlagText.setText("Enabled");
                atmPrimaryStatus.setTypeface(face);
                atmIntFlagText.setTypeface(face);
            } else if (productStatus.equals("1")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmPrimaryStatus.setText("Disabled");
                atmIntFlagText.setText("Disabled");
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
                atmIntTxnText.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmPrimaryStatus.setText("Disabled");
                atmIntFlagText.setText("Enabled");
                atmIntFlagText.setTypeface(face);
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmPrimaryStatus.setText("Enabled");
                atmIntFlagText.setText("Disabled");
                atmPrimaryStatus.setTypeface(face);
                atmIntTxnText.setVisibility(View.GONE);
            }
        }

        //ECOMMERCE
        if (cardCondition.equals("ecom")) {
            if (productStatus.equals("0")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel11.setText("Enabled");
                digitLabel13.setText("Enabled");
                digitLabel11.setTypeface(face);
                digitLabel13.setTypeface(face);
            } else if (productStatus.equals("1")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel11.setText("Disabled");
                digitLabel13.setText("Disabled");
                digitLabel12.setVisibility(View.GONE);
                digitLabel14.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel11.setText("Disabled");
                digitLabel13.setText("Enabled");
                digitLabel13.setTypeface(face);
                digitLabel12.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel11.setText("Enabled");
                digitLabel13.setText("Disabled");
                digitLabel11.setTypeface(face);
                digitLabel14.setVisibility(View.GONE);
            }
        }

        //CONTACTLESS
        if (cardCondition.equals("contactless")) {
            if (productStatus.equals("0")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactlessPrimaryStatus.setText("Enabled");
                contactIntFlagText.setText("Enabled");
                contactlessPrimaryStatus.setTypeface(face);
                contactIntFlagText.setTypeface(face);
            } else if (productStatus.equals("1")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactlessPrimaryStatus.setText("Disabled");
                contactIntFlagText.setText("Disabled");
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
                contactIntTxnText.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactlessPrimaryStatus.setText("Disabled");
                contactIntFlagText.setText("Enabled");
                contactIntFlagText.setTypeface(face);
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactlessPrimaryStatus.setText("Enabled");
                contactIntFlagText.setText("Disabled");
                contactlessPrimaryStatus.setTypeface(face);
                contactIntTxnText.setVisibility(View.GONE);
            }
        }

        //UPI
        if (cardCondition.equals("upi")) {
            // UPI has a single status label, so "2" is drawn the same as "1" and "3" the same as
            // "0".
            if (productStatus.equals("0")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel5.setText("Enabled");
                digitLabel5.setTypeface(face);
            } else if (productStatus.equals("1")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel5.setText("Disabled");
                digitLabel10.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel5.setText("Disabled");
                digitLabel10.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel5.setText("Enabled");
                digitLabel5.setTypeface(face);
            }
        }
    }


    /**
     * Needs cardProductCode, cardType, reasonCode and cardNumber in the JSON, plus customerId and
     * accountKey in arguments, all non-empty.
     */
    public final void showReissueDebitCardDetails() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // has() is checked first because getString throws JSONException on an absent key. That
            // exception would still land in the catch below with the same failure code.
            if (jsonObject.has("cardProductCode") && jsonObject.has("cardType") && jsonObject.has("reasonCode")) {
                if (jsonObject.getString("cardProductCode") == null || jsonObject.getString("cardProductCode").equals("") ||
                        jsonObject.getString("cardType") == null || jsonObject.getString("cardType").equals("") ||
                        jsonObject.getString("reasonCode") == null || jsonObject.getString("reasonCode").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                } else if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                        !jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("") ||
                        !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                    // Reached when any of customerId, cardNumber or accountKey is missing or
                    // empty.
                    sendFailure("Invalid transaction details", "DB034");
                } else {
                    // cardNumber must be exactly four digits, and customerId must pass
                    // ConstantMethods.isAlphaNumeric.
                    if (jsonObject.getString("cardNumber").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) &&
                            ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                        ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<PartnerDetailsModule>();
                        // Keeps up to the last six characters of the trimmed number. A
                        // four-character cardNumber is kept whole.
                        String lastDigits = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                        titleText.setText(getString(R.string.Reissue_Debit_Card_tpt));
                        // Every character with at least four more after it becomes "x", so
                        // "123456" shows as "xx3456". A four-digit number such as "1234" has no
                        // such character and shows as " (1234)".
                        cardNumberText.setText(" (" + lastDigits.replaceAll(".(?=.{4})", "x") + ")");
                        // Adds jsonObject.length() + 2 identical rows. With only the four required
                        // keys that is 6 rows, and each extra key in the JSON adds one more.
                        for (int i = 0; i < jsonObject.length() + 2; i++) {
                            PartnerDetailsModule module = new PartnerDetailsModule();
                            module.setCustomerId(arguments.getString("customerId"));
                            module.setCardNumber(jsonObject.getString("cardNumber"));
                            module.setCardProductCode(jsonObject.getString("cardProductCode"));
                            module.setCardType(jsonObject.getString("cardType"));
                            module.setReasonCode(jsonObject.getString("reasonCode"));
                            partnerDetailsModuleArrayList.add(module);
                        }
                        // The "REISSUE_DEBIT_CARD" tag tells PartnerDetailsAdapter which layout to
                        // use for these rows.
                        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "REISSUE_DEBIT_CARD");
                        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        detailsRecycler.setAdapter(partnerDetailsAdapter);
                    } else {
                        sendFailure("Invalid transaction details", "DB034");
                    }
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (JSONException e) {
            sendFailure("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Accepts only a cclast4Digits of exactly four digits. For example, "1234" is shown as "
     * (XX1234)".
     */
    public final void showUnblockCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    titleText.setText(getString(R.string.UnBlock_CC_tpt));
                    String fourDigits = "XX" + jsonObject.getString("cclast4Digits");
                    cardNumberText.setText(" (" + fourDigits + ")");
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            sendFailure("Invalid transaction details", "DB034");
        }
    }

    /**
     * Validates the same way as showUnblockCreditCard, but failures in the catch go through
     * AuthenticationErrorHandler.reportError together with the exception.
     */
    public final void showBlockReplaceCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    titleText.setText(R.string.block_replace_cc_tpt);
                    String fourDigits = "XX" + jsonObject.getString("cclast4Digits");
                    cardNumberText.setText(" (" + fourDigits + ")");
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            String message = "Invalid transaction details";
            String error = "DB034";
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, message, error, e, "JsonException : ");
        }
    }

    /**
     * Validates the same way as showBlockReplaceCreditCard and differs only in the title string.
     */
    public final void showBlockCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    titleText.setText(getString(R.string.Block_Credit_Card_tpt));
                    String fourDigits = "XX" + jsonObject.getString("cclast4Digits");
                    cardNumberText.setText(" (" + fourDigits + ")");
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            String message = "Invalid transaction details";
            String error = "DB034";
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, message, error, e, "JsonException : ");
        }
    }

    /**
     * All eight keys must be present. Only depositAmt, productCode, tenorInMonths, tenorInDays and
     * addNomineeFlg must also be non-empty. The three nominee fields may be empty as long as they
     * agree with addNomineeFlg.
     */
    public final void showRequestFixedDeposit() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (!jsonObject.has("depositAmt") || !jsonObject.has("productCode") || !jsonObject.has("tenorInMonths") ||
                    !jsonObject.has("tenorInDays") || !jsonObject.has("addNomineeFlg") ||
                    !jsonObject.has("nomineeName") || !jsonObject.has("nomineeRelationship") || !jsonObject.has("nomineeDob")) {
                sendFailure("Invalid transaction details", "DB034");
                // Returning here stops the list loop below from reading absent keys and reporting
                // a second failure.
                return;
            } else if (jsonObject.getString("depositAmt") == null || jsonObject.getString("depositAmt").equals("") ||
                    jsonObject.getString("productCode") == null || jsonObject.getString("productCode").equals("") ||
                    jsonObject.getString("tenorInMonths") == null || jsonObject.getString("tenorInMonths").equals("") ||
                    jsonObject.getString("tenorInDays") == null || jsonObject.getString("tenorInDays").equals("") ||
                    jsonObject.getString("addNomineeFlg") == null || jsonObject.getString("addNomineeFlg").equals("")) {
                sendFailure("Invalid transaction details", "DB034");
                // Returns for the same reason: each rejected input should produce only one failure
                // report.
                return;
            } else if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null ||
                    arguments.getString("accountKey").equals("")) {
                sendFailure("Invalid transaction details", "DB034");
                return;
            }
            // Nominee checks report failures but the details list is still shown
            if (!jsonObject.getString("addNomineeFlg").equals("Yes") && !jsonObject.getString("addNomineeFlg").equals("No")) {
                sendFailure("Invalid transaction details", "DB034");
            } else if (jsonObject.getString("addNomineeFlg").equals("No")) {
                // With "No", all three nominee fields must be empty. Any single non-empty one is a
                // failure.
                if (jsonObject.getString("nomineeName").equals("") && jsonObject.getString("nomineeRelationship").equals("") &&
                        jsonObject.getString("nomineeDob").equals("")) {
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else if (jsonObject.getString("nomineeName").equals("") ||
                    jsonObject.getString("nomineeRelationship").equals("") ||
                    jsonObject.getString("nomineeDob").equals("")) {
                sendFailure("Invalid transaction details", "DB034");
            } else {
                SimpleDateFormat sdf = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Non-lenient parsing rejects out-of-range parts instead of rolling them over.
                    // "31-02-2000" fails, while "05-11-1990" parses.
                    sdf = new SimpleDateFormat("dd-MM-yyyy");
                    sdf.setLenient(false);
                }
                Date date = null;
                try {
                    date = sdf.parse(jsonObject.getString("nomineeDob"));
                } catch (ParseException e) {
                    sendFailure("Invalid transaction details", "DB034");
                    e.getMessage();
                }
                if (date == null) {
                    sendFailure("Invalid transaction details", "DB034");
                }
            }
        } catch (JSONException e) {
            sendFailure("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
            // Unlike the nominee checks, a JSON error here stops the method before the list is
            // built.
            return;
        }
        try {
            // The recycler is made visible before the rows are built, so a JSON error in the loop
            // leaves it visible but without an adapter.
            detailsRecycler.setVisibility(View.VISIBLE);
            ArrayList<PartnerDetailsModule> nomineeModulesList = new ArrayList<PartnerDetailsModule>();
            // Adds one identical row per key in the JSON. With exactly the eight required keys
            // that is 8 rows, and with guardianName and relationToNominee also present it is 10.
            for (int i = 0; i < jsonObject.length(); i++) {
                PartnerDetailsModule detailsModule = new PartnerDetailsModule();
                detailsModule.setDepositAmt(jsonObject.getString("depositAmt"));
                detailsModule.setProductCode(jsonObject.getString("productCode"));
                detailsModule.setTenorInMonths(jsonObject.getString("tenorInMonths"));
                detailsModule.setTenorInDays(jsonObject.getString("tenorInDays"));
                detailsModule.setAddNomineeFlg(jsonObject.getString("addNomineeFlg"));
                detailsModule.setNomineeName(jsonObject.getString("nomineeName"));
                detailsModule.setNomineeDob(jsonObject.getString("nomineeDob"));
                detailsModule.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
                // guardianName and relationToNominee are optional. They are only set when present
                // and non-empty; otherwise the module keeps whatever default PartnerDetailsModule
                // gives them.
                if (jsonObject.has("guardianName")){
                    if(!jsonObject.getString("guardianName").equals("")) {
                        detailsModule.setGuardianName(jsonObject.getString("guardianName"));
                    }
                }
                if (jsonObject.has("relationToNominee")){
                    if(!jsonObject.getString("relationToNominee").equals("")) {
                        detailsModule.setRelationToNominee(jsonObject.getString("relationToNominee"));
                    }
                }
                nomineeModulesList.add(detailsModule);
            }
            // The "REQUEST_FD" tag tells PartnerDetailsAdapter which layout to use for these rows.
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(nomineeModulesList, getContext(), "REQUEST_FD");
            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            detailsRecycler.setAdapter(partnerDetailsAdapter);
        } catch (JSONException e) {
            sendFailure("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

}
