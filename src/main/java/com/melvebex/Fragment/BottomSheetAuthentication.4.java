package com.melvebex.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.listeners.AuthenticationErrorHandler;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that reads a JSON string from arguments under "TransactionDetails", checks it for
 * one flow, and fills the title, masked card text or details list. Every rejected field, and every
 * parse error, ends in "Invalid transaction details" with code DB034, so callers cannot tell which
 * check failed.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

  public String customerId = "";
  public EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5;
  public TextView titleText, cardNumberText;

  public String title = "Authentication";

  public CreateSrActivity activity;

  public String accountNumber2 = "";
  public String purpose = "";
  public LinearLayout detailsLayout;
  public RecyclerView detailsRecycler;
  public Bundle arguments;

  /**
   * Checks run in a fixed order: keys present, values non-empty, transfer mode, lengths, character
   * classes, then the IFSC prefix. The first failing check reports DB034 and stops.
   */
  public final void showBeneficiaryDetails() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      // All five beneficiary keys must be present. A missing key fails here, before any getString
      // call can throw.
      if (!jsonObject.has("beneficiaryId") || !jsonObject.has("beneficiaryTransferMode") || !jsonObject.has("beneficiaryName") || !jsonObject.has("beneficiaryAccountNo") || !jsonObject.has("beneficiaryIfsc")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("beneficiaryId") == null || jsonObject.getString("beneficiaryId").equals("") || jsonObject.getString("beneficiaryTransferMode") == null || jsonObject.getString("beneficiaryTransferMode").equals("") || jsonObject.getString("beneficiaryName") == null || jsonObject.getString("beneficiaryName").equals("") || jsonObject.getString("beneficiaryAccountNo") == null || jsonObject.getString("beneficiaryAccountNo").equals("") || jsonObject.getString("beneficiaryIfsc") == null || jsonObject.getString("beneficiaryIfsc").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (!jsonObject.getString("beneficiaryTransferMode").equals("NEFT") && !jsonObject.getString("beneficiaryTransferMode").equals("IMPS") && !jsonObject.getString("beneficiaryTransferMode").equals("RTGS")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("beneficiaryName").length() > 35 || jsonObject.getString("beneficiaryIfsc").length() != 11 || jsonObject.getString("beneficiaryAccountNo").length() > 34) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (!ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryName")) || !ConstantMethods.isPRNAlphaNumeric(jsonObject.getString("beneficiaryAccountNo"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (!ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        detailsRecycler.setVisibility(View.VISIBLE);
        // The row count comes from the object's key count minus two. With exactly the five
        // required keys that gives three rows, all holding the same beneficiary values.
        for (int i = 0; i < jsonObject.length() - 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
          partnerDetailsModule.setBeneficiaryAccountNo(jsonObject.getString("beneficiaryAccountNo"));
          partnerDetailsModule.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("Bene Name", jsonObject.getString("beneficiaryName"));
        data.put("Bene Account No", jsonObject.getString("beneficiaryAccountNo"));
        data.put("Bene IFSC", jsonObject.getString("beneficiaryIfsc"));
        data.put("Transfer Mode", jsonObject.getString("beneficiaryTransferMode"));
        BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(partnerDetailsModules, getContext(), "BENE");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (JSONException e) {
      sendFailure("Invalid transaction details", "DB034");
      Log.e("JsonException : ", e.getMessage());
    }
  }


  /**
   * Nominee name, relationship and date of birth are required and must be non-empty. Guardian
   * fields are checked only when both guardianName and guardianRelationship keys are present.
   */
  public final void validateNomineeDetails() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("nomineeName") || !jsonObject.has("nomineeRelationship") || !jsonObject.has("nomineeDob")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("nomineeName") == null || jsonObject.getString("nomineeName").equals("") || jsonObject.getString("nomineeRelationship") == null || jsonObject.getString("nomineeRelationship").equals("") || jsonObject.getString("nomineeDob") == null || jsonObject.getString("nomineeDob").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("nomineeName").length() > 35) {
        // The nominee name limit of 35 characters matches the beneficiary name limit.
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.has("guardianName") && jsonObject.has("guardianRelationship")) {
        // Guardian details are optional, but must be valid when present
        if (jsonObject.getString("guardianName") != null && !jsonObject.getString("guardianName").equals("") && jsonObject.getString("guardianRelationship") != null && !jsonObject.getString("guardianRelationship").equals("")) {
          if (jsonObject.getString("guardianName").length() > 35 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("guardianName"))) {
            sendFailure("Invalid transaction details", "DB034");
          } else {
            final List<String> relationshipList = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER", "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW", "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW", "WIFE", "COUSIN", "GUARDIAN");
            // The list is matched exactly and case-sensitively, so only the upper-case spellings
            // listed pass.
            if (!relationshipList.contains(jsonObject.getString("guardianRelationship"))) {
              sendFailure("Invalid transaction details", "DB034");
            } else {
              showNomineeDetails(jsonObject);
            }
          }
        } else {
          sendFailure("Invalid transaction details", "DB034");
        }
      } else {
        // This branch is also reached when only one of the two guardian keys is present. In that
        // case no guardian value is checked.
        showNomineeDetails(jsonObject);
      }
    } catch (JSONException e) {
      sendFailure("Invalid transaction details", "DB034");
      Log.e("JsonException : ", e.getMessage());
    }
  }

  /**
   * Shared final step for both nominee paths. Checks the name characters, the relationship list
   * and the date of birth, then fills the list. A JSONException here propagates to
   * validateNomineeDetails, which reports DB034.
   */
  public final void showNomineeDetails(JSONObject jsonObject) throws JSONException {
    if (!ConstantMethods.isAlphaNumeric(jsonObject.getString("nomineeName"))) {
      sendFailure("Invalid transaction details", "DB034");
    } else {
      final List<String> relationshipList = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER", "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW", "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW", "WIFE", "COUSIN", "GUARDIAN");
      if (!relationshipList.contains(jsonObject.getString("nomineeRelationship"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (!checkDateFormat(jsonObject.getString("nomineeDob"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        detailsRecycler.setVisibility(View.VISIBLE);
        // The row count is the key count minus three. For example, the three nominee keys plus
        // both guardian keys give five keys and therefore two identical rows.
        for (int i = 0; i < jsonObject.length() - 3; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setNomineeName(jsonObject.getString("nomineeName"));
          partnerDetailsModule.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(partnerDetailsModules, getContext(), "NOMINEE");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    }
  }

  /**
   * Debit card PIN generation. Needs cardNumber, yppMetadata and decRefNumber as non-empty values,
   * and an alphanumeric customerId in the arguments bundle.
   */
  public final void showDebitCardSetPin() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || !jsonObject.has("yppMetadata") || !jsonObject.has("decRefNumber")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("") || jsonObject.getString("yppMetadata").equals("") || jsonObject.getString("decRefNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        // The card number must be exactly four characters after trimming and numeric. Any other
        // length fails here.
        if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
          sendFailure("Invalid transaction details", "DB034");
        } else {
          List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
          titleText.setText(getString(R.string.Generate_PIN_tpt));
          // Keeps at most the last six characters. With the four-character number required above,
          // this is the whole trimmed value.
          String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
          // Mask every character except the last four
          cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
          // The decRefNumber is passed with a debit-specific tag. The credit card flow passes
          // "FETCH_SET_PIN_REF_NUMBER" instead.
          requestSymmetricKey(jsonObject.getString("decRefNumber"), "FETCH_DC_SET_PIN_REF_NUMBER");
          // Always builds two rows holding the same customer ID and card number.
          for (int i = 0; i < 2; i++) {
            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
            partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
            partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
            partnerDetailsModules.add(partnerDetailsModule);
          }
          PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
          detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
          detailsRecycler.setAdapter(partnerDetailsAdapter);
        }
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Credit card PIN generation. Needs non-empty cclast4Digits, yppMetadata and decRefNumber.
   * Unlike the debit flows, the customerId from the arguments is not validated.
   */
  public final void showCreditCardSetPin() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cclast4Digits") || !jsonObject.has("yppMetadata") || !jsonObject.has("decRefNumber")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cclast4Digits") == null || jsonObject.getString("yppMetadata") == null || jsonObject.getString("decRefNumber") == null || jsonObject.getString("cclast4Digits").equals("") || jsonObject.getString("yppMetadata").equals("") || jsonObject.getString("decRefNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        // As in the debit flow, the trimmed value must be four characters, and the numeric check
        // runs on the untrimmed value.
        if (jsonObject.getString("cclast4Digits").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
          sendFailure("Invalid transaction details", "DB034");
        } else {
          List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
          titleText.setText(getString(R.string.Generate_PIN_tpt));
          // The key request runs before the rows are built. A failure after this call is still
          // caught below.
          requestSymmetricKey(jsonObject.getString("decRefNumber"), "FETCH_SET_PIN_REF_NUMBER");
          for (int i = 0; i < 2; i++) {
            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
            partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
            partnerDetailsModule.setCardNumber(jsonObject.getString("cclast4Digits"));
            partnerDetailsModules.add(partnerDetailsModule);
          }
          PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "CreditCard");
          detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
          detailsRecycler.setAdapter(partnerDetailsAdapter);
        }
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Same checks and rows as debit PIN generation, without the key request. Only the title differs.
   */
  public final void showHotlistDebitCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        // For a four-digit number the regex below finds no character followed by four more. For
        // example, "1234" is shown as " (1234)".
        String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
        titleText.setText(getString(R.string.Hotlist_Debit_Card_tpt));
        cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
        for (int i = 0; i < 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
          partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Only cclast4Digits is required. This flow sets the title and card text and leaves the details
   * list untouched.
   */
  public final void showHotlistCreditCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cclast4Digits") || jsonObject.getString("cclast4Digits").isEmpty()) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        titleText.setText(getString(R.string.Hotlist_Credit_Card_tpt));
        // The fixed "XX" prefix is prepended. For example, "1234" is shown as " (XX1234)".
        String cardNumber = "XX" + jsonObject.getString("cclast4Digits");
        cardNumberText.setText(" (" + cardNumber + ")");
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Same checks and rows as hotlisting a debit card. Only the title resource differs.
   */
  public final void showUnblockDebitCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
        titleText.setText(getString(R.string.Unblock_Debit_Cards_tpt));
        cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
        for (int i = 0; i < 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
          partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Same checks and rows as hotlisting a debit card. Only the title resource differs.
   */
  public final void showBlockDebitCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        List<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
        titleText.setText(getString(R.string.Block_Debit_Card_tpt));
        cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
        for (int i = 0; i < 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
          partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }
}
