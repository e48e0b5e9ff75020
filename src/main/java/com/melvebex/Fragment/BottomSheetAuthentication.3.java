package com.melvebex.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.listeners.AuthenticationErrorHandler;
import com.melvebex.listeners.AuthenticationTextHelper;
import com.melvebex.Adapter.BottomPartnerDetailsAdapter;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that sets itself up from the arguments bundle according to authenticationPurpose.
 * Every failure is reported through sendFailure as a message and code pair: P006 for a missing or
 * empty parameter, DB032 for an unknown purpose, DB033 for a mode other than MPIN, and DB034 for
 * invalid transaction details.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner,
        BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    /**
     * Stays "" until dispatchPurpose reaches the switch with a non-empty value.
     */
    public String purpose = "";
    public EditText pinDigit1, pinDigit2, pinDigit4, pinDigit5, cardDigit1, cardDigit2, cardDigit3, cardDigit4, editBox11, editBox12, editBox13, editBox14;
    public TextView infoText1, beneficiaryNameText, titleText, cardNumberText;
    /**
     * Defaults to "Authentication"; only the PIN-generation purposes overwrite it.
     */
    public String title = "Authentication";
    public CreateSrActivity activity;
    public String cardNumber = "", beneficiaryName = "", customerId = "", accountKey = "", mobileNumber = "";
    public LinearLayout buttonLayout, mpinButton, pwdButton;
    public ImageView closeIcon;
    public RecyclerView detailsRecycler;
    public LinearLayout keypadLayout, footerLayout;
    /**
     * Read by every check in this class. It must be set before dispatchPurpose,
     * hasTransactionDetails or isMpinMode is called, since none of them test it for null.
     */
    public Bundle arguments;


    // Sets up the sheet for the requested authentication purpose, reporting a failure for missing or unknown purposes.
    public final void dispatchPurpose() {
        // Precondition: arguments and every view field used by the chosen case must be assigned
        // before this runs, because they are dereferenced without null checks. An absent, null or
        // empty purpose all yield P006; only a non-empty value reaches the switch.
        if (arguments.containsKey("authenticationPurpose")) {
            if (arguments.getString("authenticationPurpose") == null || arguments.getString("authenticationPurpose").equals("")) {
                sendFailure("Parameter Missing", "P006");
            } else {
                purpose = arguments.getString("authenticationPurpose");
                // Matching is exact and case-sensitive, and any value not listed falls to the
                // default. The switch never sees null because the check above runs first.
                switch (purpose) {
                    case "ADD_BENE":
                        infoText1.setText(getString(R.string.Beneficiary_Details_tpt));
                        closeIcon.setVisibility(View.GONE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        // In each case that calls setTextAndCheck, the follow-up step runs only
                        // when it returns true. Otherwise this method shows no details for the
                        // purpose.
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Add_Beneficiary_tpt,
                                titleText)) {
                            showBeneficiaryDetails();
                        }
                        break;

                    case "MODIFY_BENE":
                        infoText1.setText(getString(R.string.Beneficiary_Details_tpt));
                        closeIcon.setVisibility(View.GONE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Modify_Beneficiary_tpt, titleText)) {
                            showBeneficiaryDetails();
                        }
                        break;

                    case "DEL_BENE":
                        infoText1.setText(getString(R.string.Beneficiary_Details_tpt));
                        closeIcon.setVisibility(View.GONE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Delete_Beneficiary_tpt, titleText)) {
                            showBeneficiaryDetails();
                        }
                        break;

                    case "ADD_NOMINEE":
                        infoText1.setText(getString(R.string.Nominee_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.ADD_NOMINEE_tpt,
                                titleText)) {
                            validateNomineeDetails();
                        }
                        break;

                    case "MODIFY_NOMINEE":
                        infoText1.setText(getString(R.string.Nominee_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Modify_Nominee_tpt,
                                titleText)) {
                            validateNomineeDetails();
                        }
                        break;

                    case "DEL_NOMINEE":
                        infoText1.setText(getString(R.string.Nominee_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Delete_Nominee_tpt,
                                titleText)) {
                            validateNomineeDetails();
                        }
                        break;

                    case "BENE_FUND_TRANSFER":
                        infoText1.setText(getString(R.string.Fund_Transfer_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fund_Transfer_tpt,
                                titleText)) {
                            // TransactionDetails is parsed directly here, without going through
                            // hasTransactionDetails. An empty value therefore fails the parse with
                            // JSONException and is reported as DB034, not P006.
                            try {
                                JSONObject validate = new JSONObject(arguments.getString("TransactionDetails"));

                                // All seven keys must be present before any getString call. A
                                // missing key therefore lands in the DB034 branch below instead of
                                // the exception handler, and both paths report the same message
                                // and code.
                                if ((validate.has("beneficiaryId") && validate.has("beneficiaryTransferMode") && validate.has("beneficiaryName")
                                        && validate.has("beneficiaryAccountNo") && validate.has("beneficiaryIfsc") && validate.has("transferAmount")
                                        && validate.has("transferRemarks"))) {
                                    // Every field must also be non-empty. For example, an empty
                                    // transferRemarks fails here even though remarks are otherwise
                                    // free text of up to 120 characters.
                                    if ((validate.getString("beneficiaryId") != null && !validate.getString("beneficiaryId").equals("")) &&
                                            validate.getString("beneficiaryTransferMode") != null && !validate.getString("beneficiaryTransferMode").equals("") &&
                                            validate.getString("beneficiaryName") != null && !validate.getString("beneficiaryName").equals("") &&
                                            validate.getString("beneficiaryAccountNo") != null && !validate.getString("beneficiaryAccountNo").equals("") &&
                                            validate.getString("transferAmount") != null && !validate.getString("transferAmount").equals("") &&
                                            validate.getString("transferRemarks") != null && !validate.getString("transferRemarks").equals("") &&
                                            validate.getString("beneficiaryIfsc") != null && !validate.getString("beneficiaryIfsc").equals("")) {
                                        // The transfer mode must exactly match one of four values,
                                        // case included, so "neft" is rejected with DB034.
                                        if (!(validate.getString("beneficiaryTransferMode").equals("NEFT") || validate.getString("beneficiaryTransferMode").equals("IMPS")
                                                || validate.getString("beneficiaryTransferMode").equals("RTGS")
                                                || validate.getString("beneficiaryTransferMode").equals("FT"))) {
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!(validate.getString("beneficiaryName").length() <= 35) ||
                                                !((validate.getString("beneficiaryIfsc").length() == 11)) ||
                                                !(validate.getString("beneficiaryAccountNo").length() <= 34)) {
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!(ConstantMethods.isAlphaNumeric(validate.getString("beneficiaryName")) && ConstantMethods.isPRNAlphaNumeric(validate.getString("beneficiaryAccountNo"))
                                                && ConstantMethods.isPRNAlphaNumeric(validate.getString("beneficiaryIfsc")) && ConstantMethods.isRemarkAlphaNumeric(validate.getString("transferRemarks")))
                                                || !(validate.getString("transferRemarks").length() <= 120)) {
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!ConstantMethods.isAlpha(validate.getString("beneficiaryIfsc").substring(0, 4))) {
                                            sendFailure("Invalid transaction details", "DB034");

                                        } else if (!isValidAmount(validate.getString("transferAmount"))) {
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!(Float.valueOf(validate.getString("transferAmount")) > 0.0F)) {
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else {
                                            ArrayList<PartnerDetailsModule> partnerDetailsList = new ArrayList<>();
                                            // The details list becomes visible only after every
                                            // check has passed. On any failure it keeps whatever
                                            // visibility it had before.
                                            detailsRecycler.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < validate.length()-4; i++) {
                                                PartnerDetailsModule list = new PartnerDetailsModule();
                                                list.setBeneficiaryName(validate.getString("beneficiaryName"));
                                                list.setTransferAmount(validate.getString("transferAmount"));
                                                list.setBeneficiaryTransferMode(validate.getString("beneficiaryTransferMode"));
                                                partnerDetailsList.add(list);
                                            }
                                            HashMap<String, String> responseMap = new HashMap<>();
                                            responseMap.put("Bene Name", validate.getString("beneficiaryName"));
                                            responseMap.put("Bene Account No", validate.getString("beneficiaryAccountNo"));
                                            responseMap.put("Bene IFSC", validate.getString("beneficiaryIfsc"));
                                            responseMap.put("Transfer Mode", validate.getString("beneficiaryTransferMode"));
                                            // Create and attach the adapter
                                            BottomPartnerDetailsAdapter partnerDetailsDataAdapter = new BottomPartnerDetailsAdapter(partnerDetailsList, getContext(), "FUND_TRANSC");
                                            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                            detailsRecycler.setAdapter(partnerDetailsDataAdapter);
                                        }
                                    } else {
                                        sendFailure("Invalid transaction details", "DB034");
                                    }
                                } else {
                                    sendFailure("Invalid transaction details", "DB034");
                                }
                            } catch (JSONException e) {
                                sendFailure("Invalid transaction details", "DB034");
                                Log.e("JsonException : ", e.getMessage());
                            }
                        }
                        break;

                    // Only the two PIN-generation purposes hide the footer and show the keypad.
                    // They also replace the default "Authentication" title value with the purpose
                    // name before the title check runs.
                    case "GENERATE_DEBIT_CARD_PIN":
                        footerLayout.setVisibility(View.GONE);
                        keypadLayout.setVisibility(View.VISIBLE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        title = "GENERATE_DEBIT_CARD_PIN";
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Generate_Debit_Card_Pin_tpt, titleText)
                        ) {
                            showDebitCardSetPin();
                        }
                        break;

                    case "GENERATE_CC_PIN":
                        footerLayout.setVisibility(View.GONE);
                        keypadLayout.setVisibility(View.VISIBLE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        title = "GENERATE_CC_PIN";
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Generate_Debit_Card_Pin_tpt, titleText)
                        ) {
                            showCreditCardSetPin();
                        }
                        break;

                    // Card actions in this group only require TransactionDetails to be present.
                    // Their title is not set through setTextAndCheck.
                    case "HOTLIST_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showHotlistDebitCard();
                        }
                        break;

                    case "UNBLOCK_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Unblock_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showUnblockDebitCard();
                        }
                        break;

                    case "BLOCK_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Block_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showBlockDebitCard();
                        }
                        break;

                    case "SET_DEBIT_CARD_LIMITS":
                        infoText1.setText(getString(R.string.Card_Budgets_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        // Here the title is set from a fixed literal instead of through
                        // setTextAndCheck. populateTransactionLimits is therefore gated only on
                        // TransactionDetails being present.
                        titleText.setText("Set Card Limits");
                        if (hasTransactionDetails()) {
                            populateTransactionLimits();
                        }
                        break;

                    case "REISSUE_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Reissue_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showReissueDebitCardDetails();
                        }
                        break;

                    // infoText1 is not set for this purpose, so it keeps whatever text it already
                    // holds.
                    case "FETCH_DEBIT_CARD_DETAILS":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fetch_Debit_Card_Details_tpt,
                                titleText)) {
                            showCardDetails();
                        }
                        break;

                    case "FETCH_CC_DETAILS":
                        infoText1.setText(getString(R.string.Fetch_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fetch_Credit_Card_Details_tpt,
                                titleText)) {
                            try {
                                JSONObject obj = new JSONObject(arguments.getString("TransactionDetails"));
                                if (obj.has("cclast4Digits")) {
                                    // The value must be exactly four characters and numeric.
                                    // "1234" is accepted, while "123" or "12a4" is reported as
                                    // DB034.
                                    if (obj.getString("cclast4Digits") != null && !obj.getString("cclast4Digits").equals("") &&
                                            obj.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(obj.getString("cclast4Digits"))) {
                                        // One row holding only the four digits is shown. No other
                                        // field from TransactionDetails is read for this purpose.
                                        ArrayList<PartnerDetailsModule> partnerDetailsList = new ArrayList<>();
                                        PartnerDetailsModule list1 = new PartnerDetailsModule();
                                        list1.setCclast4Digits(obj.getString("cclast4Digits"));
                                        partnerDetailsList.add(list1);
                                        // Create and attach the adapter
                                        PartnerDetailsAdapter partnerDetailsDataAdapter = new PartnerDetailsAdapter(partnerDetailsList, getContext(),
                                                "cclast4Digits");
                                        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                        detailsRecycler.setAdapter(partnerDetailsDataAdapter);
                                    } else {
                                        sendFailure("Invalid transaction details", "DB034");
                                    }
                                } else {
                                    sendFailure("Invalid transaction details", "DB034");
                                }
                            } catch (Exception e) {
                                AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
                            }
                        }
                        break;

                    case "SET_CC_CONTROLS":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fetch_Debit_Card_Details_tpt,
                                titleText)
                        ) {
                            showCardControls();
                        }
                        break;

                    case "BLOCK_REPLACE_CC":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showBlockReplaceCreditCard();
                        }
                        break;

                    case "UNBLOCK_CC":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showUnblockCreditCard();
                        }
                        break;

                    case "BLOCK_CC":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showBlockCreditCard();
                        }
                        break;

                    case "REQUEST_FD":
                        infoText1.setText(getString(R.string.REQUEST_FD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.REQUEST_FD_tpt,
                                titleText)) {
                            showRequestFixedDeposit();
                        }
                        break;

                    case "REQUEST_RD":
                        infoText1.setText(getString(R.string.REQUEST_RD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.REQUEST_RD_tpt,
                                titleText)
                        ) {
                            setupRdRequest();
                        }
                        break;

                    case "CLOSE_FD":
                        infoText1.setText(getString(R.string.Close_FD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Close_FD_tpt,
                                titleText)
                        ) {
                            requestAccountNumber();
                        }
                        break;

                    case "CLOSE_RD":
                        infoText1.setText(getString(R.string.Close_RD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Close_RD_tpt,
                                titleText)
                        ) {
                            requestAccountNumber();
                        }
                        break;
                    // This purpose leaves the sheet. The incoming arguments are copied as extras
                    // to CreateSrActivity under the same keys, and the sheet is dismissed after
                    // the activity starts. Bundle.getString returns null for an absent key, so a
                    // missing argument reaches the activity as a null extra instead of failing
                    // here. No title check and no sendFailure happen on this path.
                    case "CREATE_LRS":
                        titleText.setText("");
                        Intent intent3 = new Intent(getContext(), CreateSrActivity.class);
                        intent3.putExtra("TransactionDetails", arguments.getString("TransactionDetails"));
                        intent3.putExtra("customerId", arguments.getString("customerId"));
                        intent3.putExtra("PartnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
                        intent3.putExtra("accountKey", arguments.getString("accountKey"));
                        intent3.putExtra("mobileNumber", arguments.getString("mobileNumber"));
                        intent3.putExtra("authenticationPurpose", arguments.getString("authenticationPurpose"));
                        intent3.putExtra("encryptionkey", arguments.getString("encryptionkey"));
                        intent3.putExtra("deviceToken", arguments.getString("deviceToken"));
                        intent3.putExtra("key", arguments.getString("key"));
                        startActivity(intent3);
                        dismiss();

                         break;
                    case "HOTLIST_CC":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showHotlistCreditCard();
                        }
                        break;

                    case "REQUEST_CHEQUE_BOOK":
                        infoText1.setText(getString(R.string.REQUEST_CHEQUE_BOOK));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.REQUEST_CHEQUE_BOOK,
                                titleText)
                        ) {
                            setupChequeBookRequest();
                        }
                        break;

                    case "STOP_CHEQUE":
                        infoText1.setText(getString(R.string.STOP_CHEQUE));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.STOP_CHEQUE,
                                titleText)
                        ) {
                            setupStopCheque();
                        }
                        break;

                    case "STOP_CHEQUE_SERIES":
                        infoText1.setText(getString(R.string.STOP_CHEQUE_SERIES));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.STOP_CHEQUE_SERIES,
                                titleText)
                        ) {
                            setupStopChequeSeries();
                        }
                        break;

                    case "CC_TXN_EMI_CONVERSION":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.convert_to_EMI,
                                titleText)
                        ) {
                            setupEmiConversion();
                        }
                        break;

                    case "ADD_STANDING_INSTRUCTIONS":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.add_Standing_Instructions,
                                titleText)
                        ) {
                            setupStandingInstructions();
                        }
                        break;

                    case "MODIFY_STANDING_INSTRUCTIONS":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.modify_SI,
                                titleText)
                        ) {
                            loadModifyInstructions();
                        }
                        break;

                    case "DELETE_STANDING_INSTRUCTIONS":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.delete_SI,
                                titleText)
                        ) {
                            loadDeleteInstructions();
                        }
                        break;

                    case "CC_ACTIVATION":
                        infoText1.setText(getString(R.string.CC_ACTIVATION_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showCardNumber();
                        }
                        break;

                    // An unknown purpose reports DB032. This is distinct from P006, which is used
                    // only for a missing or empty parameter.
                    default:
                        sendFailure("Invalid authentication purpose", "DB032");
                }
            }
        } else {
            sendFailure("Parameter Missing", "P006");
        }
    }

    /**
     * Checks only that TransactionDetails is present and non-empty; the text is not parsed here.
     * When this returns false, a P006 failure has already been sent, so callers only skip their
     * next step and do not report again.
     */
    public final boolean hasTransactionDetails() {
        if (arguments.containsKey("TransactionDetails")) {
            if (arguments.getString("TransactionDetails") == null || arguments.getString("TransactionDetails").equals("")) {
                sendFailure("Parameter Missing", "P006");
                return false;
            } else {
                return true;
            }
        } else {
            sendFailure("Parameter Missing", "P006");
            return false;
        }
    }

    /**
     * Accepts only the exact, case-sensitive value "MPIN". A missing or empty mode reports P006
     * and any other value reports DB033. In both cases the failure is sent before false is
     * returned.
     */
    public final boolean isMpinMode() {
        if (arguments.containsKey("authenticationMode")) {
            if (arguments.getString("authenticationMode") == null || arguments.getString("authenticationMode").equals("")) {
                sendFailure("Parameter Missing", "P006");
                return false;
            } else {
                if (arguments.getString("authenticationMode").equals("MPIN")) {
                    return true;
                } else {
                    sendFailure("Invalid authentication mode", "DB033");
                    return false;
                }
            }
        } else {
            sendFailure("Parameter Missing", "P006");
            return false;
        }
    }

}
