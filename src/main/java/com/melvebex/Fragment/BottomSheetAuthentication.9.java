package com.melvebex.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.melvebex.listeners.TextInputHelper;
import com.melvebex.CreateSrActivity;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that turns the entered six-digit PIN, and for some purposes four card digits, into
 * an encrypted request body. The result goes back to the caller through a callback. The purpose
 * field selects both the metadata layout and the extra body properties.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public EditText pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6;
    public EditText cardDigit1, cardDigit2, cardDigit3, cardDigit4;
    public AuthenticationCallBack authenticationCallback;
    /**
     * Used only when purpose is CREATE_LRS.
     */
    public LRSCallback lrsCallback;
    public String purpose = "";
    /**
     * Read for every purpose, so it must be set before submitting. Every purpose except CREATE_LRS
     * also needs "TransactionDetails".
     */
    public Bundle arguments;
    public String customerId = "";
    public String accountNumber2 = "";
    public String beneficiaryName = "";
    /**
     * Parsed as a yyyy-MM-dd'T'HH:mm:ss expiry time, not a PIN. It must be set before
     * submitAuthentication runs.
     */
    public String confirmPinValue = "";
    /**
     * Only cardNumber2 gets an initializer; cardNumber stays null until assigned. cardNumber2 keys
     * the pin block for every purpose except EMI conversion.
     */
    public String cardNumber, cardNumber2 = "";
    /**
     * Also parsed as an expiry time, and it must be later than now, like confirmPinValue.
     */
    public String accountKey1 = "";
    /**
     * Read only for CREATE_LRS, for its metadata fields and source_of_fund.
     */
    public CreateSrActivity activity;
    /**
     * Starts as null and is concatenated into most layouts. If unset, the hashed text contains
     * "null".
     */
    public String pendingMessage;

    /**
     * Checks that both stored expiry timestamps are still in the future, then builds the PIN
     * block. Next it hashes the purpose-specific metadata, encrypts the body and hands it to the
     * callback. Any failure goes through sendFailure with code DB011 or DB038.
     */
    public final void submitAuthentication() {

        // Now is formatted and then parsed back with the same pattern as the two expiry strings.
        // This drops milliseconds, so all three dates are compared at whole-second precision in
        // the default time zone.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String stringDate = sdf1.format(new Date());
        Date estDate = null;
        Date estDate1 = null;
        Date currentDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat pinFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            // confirmPinValue and accountKey1 are read as expiry timestamps in
            // yyyy-MM-dd'T'HH:mm:ss. A value in any other shape throws ParseException and ends
            // with DB011 before any PIN is read.
            estDate = sdf.parse(confirmPinValue);
            estDate1 = sdf.parse(accountKey1);
            currentDate = sdf.parse(stringDate);
        } catch (ParseException e) {
            // getMessage may be null, which gives the text "Unknown Error - null".
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // Both stored values must be strictly later than now, or the sheet reports DB038 and sends
        // nothing. A value equal to the current second counts as expired.
        if (estDate.after(currentDate) && estDate1.after(currentDate)) {
            // blockTimeStamp goes into the request body and several metadata layouts.
            // pinBlockTimeStamp only goes into the PIN plaintext, so each must keep its own
            // pattern.
            String blockTimeStamp = sdf.format(new Date());
            String pinBlockTimeStamp = pinFormat.format(new Date());
            Log.e("BlockTimeStamp : - ", blockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", pinBlockTimeStamp);
            // The six PIN boxes are joined in order after trimming. An empty box simply yields a
            // shorter PIN, since nothing here checks the length.
            StringBuilder pinBuilder = TextInputHelper.appendTrimmedText(pinDigit1, new StringBuilder());
            pinBuilder = TextInputHelper.appendTrimmedText(pinDigit2, pinBuilder);
            pinBuilder = TextInputHelper.appendTrimmedText(pinDigit3, pinBuilder);
            pinBuilder = TextInputHelper.appendTrimmedText(pinDigit4, pinBuilder);
            // pinDigit6 is appended directly with the same trim, so the order of boxes is 1
            // through 6.
            String nPin = TextInputHelper.appendTrimmedText(pinDigit5, pinBuilder).append(pinDigit6.getText().toString().trim()).toString();
            String pinBlock2 = "";
            String pinBlock1 = "";
            String plainString = "";
            JSONObject jsonObject = null;
            try {
                // pinBlock1 depends on the entered PIN, accountNumber2 and the literal 500.
                // Changing any of them changes pinBlock2 and the hash built from it.
                pinBlock1 = PinEncryption.getMpinHash(nPin, accountNumber2, 500);
                // The inner PIN plaintext is customerId|pinBlockTimeStamp|pinBlock1, with the
                // compact 14-digit yyyyMMddHHmmss timestamp. It is not the ISO form used in the
                // request body.
                plainString = customerId + "|" + pinBlockTimeStamp + "|" + pinBlock1;
            } catch (NoSuchAlgorithmException e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                return;
            } catch (InvalidKeySpecException e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                return;
            }
            // Only EMI conversion builds the PIN block with encryptMpin. All other purposes
            // encrypt the same plainString with ConstantMethods.encryptnewPinBlock, keyed by
            // cardNumber2.
            if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                try {
                    pinBlock2 = encryptMpin(plainString, sdf);
                } catch (Exception e) {
                    sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                }
            } else {
                try {
                    pinBlock2 = ConstantMethods.encryptnewPinBlock(plainString, cardNumber2);
                } catch (Exception e) {
                    Log.e("Encryption Error", e.getMessage());
                    sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                }
            }
            String debitCardPinBlock = "";
            String creditCardPinBlock = "";
            // Metadata string to be hashed; stays empty for a purpose with no layout below
            plainString = "";
            // Bundle.getString returns null for an absent key, so a missing argument fails at
            // trim() with NullPointerException. A missing JSON key throws JSONException. Both end
            // in DB011 and skip dismiss().
            try {
                // CREATE_LRS takes its data from activity instead of TransactionDetails, so
                // jsonObject stays null on that path. No CREATE_LRS branch may call jsonObject.
                if (!purpose.equals("CREATE_LRS")) {
                    jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
                }
                // Each purpose has its own fixed field order, '|' separators and per-field
                // trimming. The whole string goes into metadata_hash, so moving, trimming or
                // dropping a field changes the hash. Beneficiary, nominee and standing-instruction
                // layouts put pendingMessage before accountKey and include blockTimeStamp. Card,
                // deposit and cheque layouts put accountKey first and omit the timestamp.
                if (purpose.equals("ADD_BENE") || purpose.equals("MODIFY_BENE") || purpose.equals("DEL_BENE")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|"
                            + blockTimeStamp + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("beneficiaryId").trim()
                            + "|" + jsonObject.getString("beneficiaryName").trim() + "|" + jsonObject.getString("beneficiaryAccountNo").trim()
                            + "|" + jsonObject.getString("beneficiaryIfsc").trim() + "|" + jsonObject.getString("beneficiaryTransferMode").trim();
                } else if (purpose.equals("BENE_FUND_TRANSFER")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|"
                            + blockTimeStamp + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("beneficiaryId").trim() + "|"
                            + jsonObject.getString("beneficiaryName").trim() + "|" + jsonObject.getString("beneficiaryAccountNo").trim()
                            + "|" + jsonObject.getString("beneficiaryIfsc").trim() + "|" + jsonObject.getString("beneficiaryTransferMode").trim()
                            + "|" + jsonObject.getString("transferAmount").trim() + "|" + jsonObject.getString("transferRemarks").trim();
                } else if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2;
                } else if (purpose.equals("FETCH_CC_DETAILS")) {
                    // Card-credit layouts carry two customer ids: the "customerId" argument from
                    // the Bundle, then the customerId field.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|" + customerId + "|" + pinBlock2 + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("BLOCK_REPLACE_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" + pinBlock2 + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                    String yourString = cardDigit1.getText().toString() + cardDigit2.getText().toString() + cardDigit3.getText().toString() + cardDigit4.getText().toString();
                    // Converting to int drops leading zeros, so "0123" reaches
                    // getDebitCardPinBlock as 123. A non-digit or an empty field throws
                    // NumberFormatException, which the outer catch turns into DB011.
                    int result4 = Integer.parseInt(yourString);

                    debitCardPinBlock = getDebitCardPinBlock(result4, cardNumber);

                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cardNumber") + "|" + debitCardPinBlock;
                } else if (purpose.equals("GENERATE_CC_PIN")) {
                    String yourString = cardDigit1.getText().toString() + cardDigit2.getText().toString() + cardDigit3.getText().toString()
                            + cardDigit4.getText().toString();

                    // The credit card path passes the digits as a String, so leading zeros are
                    // kept, unlike the debit path above.
                    creditCardPinBlock = generateCreditCardPinBlock(yourString, cardNumber);

                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|"
                            + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("cclast4Digits") + "|" + creditCardPinBlock;
                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cardNumber");
                } else if (purpose.equals("HOTLIST_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cardNumber");
                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cardNumber");

                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                    // Both flags come before the eight limits, and the limits go in
                    // domestic/international pairs per channel.
                    String InternationalFlag = jsonObject.getString("InternationalFlag");
                    String BudgetFlag = jsonObject.getString("BudgetFlag");
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cardNumber") + "|" + InternationalFlag + "|" + BudgetFlag + "|" +
                            jsonObject.getString("ATMDomLimit") + "|" + jsonObject.getString("ATMIntLimit") + "|" + jsonObject.getString("PosDomLimit") + "|" +
                            jsonObject.getString("PosIntLimit") + "|" + jsonObject.getString("EcomDomLimit") + "|" + jsonObject.getString("EcomIntLimit") + "|" +
                            jsonObject.getString("ContactlessDomLimit") + "|" + jsonObject.getString("ContactlessIntLimit");
                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + jsonObject.getString("cardNumber") + "|" + jsonObject.getString("cardProductCode") + "|" +
                            jsonObject.getString("cardType");
                } else if (purpose.equals("CREATE_LRS")) {
                    // None of the activity values are trimmed. A null field is concatenated as the
                    // text "null".
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock2 + "|" + activity.panNo + "|" + activity.acctCurrency + "|" + activity.inrDebitAmt + "|" + activity.fcyDebitAmt + "|" + activity.transCurrency + "|" + activity.inrCharges + "|" + activity.name + "|" + activity.address + "|" + activity.bankAddress + "|" + activity.acctNo + "|" + activity.benecountry + "|" + activity.swiftCode + "|" + activity.remittancecode + "|" + activity.remittancedesc + "|" + activity.remittanceCountry + "|" + activity.sourceOfFund;

                } else if (purpose.equals("UNBLOCK_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|" + customerId + "|" + pinBlock2 + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("BLOCK_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|" + customerId + "|" + pinBlock2 + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("ADD_NOMINEE") || purpose.equals("MODIFY_NOMINEE") || purpose.equals("DEL_NOMINEE")) {
                    // Guardian fields are appended only when both keys exist. With just one of
                    // them, the shorter three-field nominee layout is used.
                    if (jsonObject.has("guardianName") && jsonObject.has("guardianRelationship")) {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp
                                + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("nomineeName").trim()
                                + "|" + jsonObject.getString("nomineeDob").trim() + "|" + jsonObject.getString("nomineeRelationship").trim()
                                + "|" + jsonObject.getString("guardianName").trim() + "|" + jsonObject.getString("guardianRelationship").trim();
                    } else {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                                + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp
                                + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("nomineeName").trim()
                                + "|" + jsonObject.getString("nomineeDob").trim() + "|" + jsonObject.getString("nomineeRelationship").trim();
                    }


                } else if (purpose.equals("SET_CC_CONTROLS")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" + pinBlock2;
                    // Only present, non-empty controls are appended, each with its own '|'. The
                    // layout therefore shrinks with the input, and the remaining fields keep this
                    // fixed order.
                    if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("cclast4Digits").trim();
                    }
                    if (jsonObject.has("posDomSingleTxnLimit") && !jsonObject.getString("posDomSingleTxnLimit").isEmpty()) {
                        // Leading zeros are stripped but one digit is always kept, so "000500"
                        // becomes "500" and "000" becomes "0". cclast4Digits and dpRestrictInd are
                        // appended without this stripping.
                        plainString = plainString + "|" + jsonObject.getString("posDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("posIntlSingleTxnLimit") && !jsonObject.getString("posIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("posIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("atmDomSingleTxnLimit") && !jsonObject.getString("atmDomSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("atmDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("atmIntlSingleTxnLimit") && !jsonObject.getString("atmIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("atmIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("ecomDomSingleTxnLimit") && !jsonObject.getString("ecomDomSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("ecomDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("ecomIntlSingleTxnLimit") && !jsonObject.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("ecomIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("contactlessDomSingleTxnLimit") && !jsonObject.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("contactlessDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("contactlessIntlSingleTxnLimit") && !jsonObject.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("contactlessIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("dpRestrictInd") && !jsonObject.getString("dpRestrictInd").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("dpRestrictInd").trim();
                    }
                    if (jsonObject.has("dpSinglSpendLmt") && !jsonObject.getString("dpSinglSpendLmt").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("dpSinglSpendLmt").trim().replaceFirst("^0+(?!$)", "");
                    }
                } else if (purpose.equals("REQUEST_FD")) {
                    // The match is exact and case-sensitive: only "Yes" selects the nominee
                    // layout. Any other value gives the short layout, and a missing key throws
                    // JSONException.
                    if (jsonObject.getString("addNomineeFlg").equals("Yes")) {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("depositAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("tenorInDays").trim() + "|" + jsonObject.getString("addNomineeFlg").trim() + "|"
                                + jsonObject.getString("nomineeName").trim() + "|" + jsonObject.getString("nomineeRelationship").trim() + "|" + jsonObject.getString("nomineeDob").trim();
                        // An absent or empty guardianName still leaves an empty slot, so later
                        // positions do not shift.
                        if (jsonObject.has("guardianName") && !jsonObject.getString("guardianName").equals("")) {
                            plainString = plainString + "|" + jsonObject.getString("guardianName").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                        if (jsonObject.has("relationToNominee") && !jsonObject.getString("relationToNominee").equals("")) {

                            plainString = plainString + jsonObject.getString("relationToNominee").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                    } else {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("depositAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("tenorInDays").trim() + "|" + jsonObject.getString("addNomineeFlg").trim();
                    }
                } else if (purpose.equals("REQUEST_RD")) {
                    if (jsonObject.getString("addNomineeFlg").equals("Yes")) {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("installmentAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("addNomineeFlg").trim() + "|"
                                + jsonObject.getString("nomineeName").trim() + "|" + jsonObject.getString("nomineeRelationship").trim() + "|" + jsonObject.getString("nomineeDob").trim();
                        // Same guardian handling as REQUEST_FD: an absent or empty name still
                        // leaves an empty slot.
                        if (jsonObject.has("guardianName") && !jsonObject.getString("guardianName").equals("")) {
                            plainString = plainString + "|" + jsonObject.getString("guardianName").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                        if (jsonObject.has("relationToNominee") && !jsonObject.getString("relationToNominee").equals("")) {

                            plainString = plainString + jsonObject.getString("relationToNominee").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                    } else {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("installmentAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("addNomineeFlg").trim();
                    }

                } else if (purpose.equals("CLOSE_FD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("withdrawalMode").trim() + "|"
                            + jsonObject.getString("reasonCode").trim();
                } else if (purpose.equals("CLOSE_RD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("withdrawalMode").trim() + "|"
                            + jsonObject.getString("reasonCode").trim();
                } else if (purpose.equals("REQUEST_CHEQUE_BOOK")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("noofLeaves");
                } else if (purpose.equals("STOP_CHEQUE")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("chequeNumber");
                } else if (purpose.equals("STOP_CHEQUE_SERIES")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("chequeNumberBegin") + "|" +
                            jsonObject.getString("chequeNumberEnd");
                } else if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("principalAmount") + "|" +
                            jsonObject.getString("interestAmount") + "|" + jsonObject.getString("fixedAmtTerm") + "|" + jsonObject.getString("inputEppTerm") + "|" + jsonObject.getString("interestRate")
                            + "|" + jsonObject.getString("processingFees") + "|" + jsonObject.getString("foreclosureFee");
                } else if (purpose.equals("ADD_STANDING_INSTRUCTIONS")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("beneficiaryId") + "|" +
                            jsonObject.getString("beneficiaryName") + "|" + jsonObject.getString("beneficiaryAccountKey") + "|" + jsonObject.getString("beneficiaryIfsc") +
                            "|" + jsonObject.getString("creditAmount") + "|" + jsonObject.getString("startDate") + "|" + jsonObject.getString("endDate") + "|" +
                            jsonObject.getString("frequencyCode");
                } else if (purpose.equals("MODIFY_STANDING_INSTRUCTIONS")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("beneficiaryId") + "|" +
                            jsonObject.getString("beneficiaryName") + "|" + jsonObject.getString("beneficiaryAccountKey") + "|" + jsonObject.getString("beneficiaryIfsc");
                    // Unlike SET_CC_CONTROLS, a missing or empty optional field still leaves an
                    // empty slot, so positions stay fixed. With no creditAmount the string gets
                    // "||" at that point. neftSiId after these is required and throws if absent.
                    if (jsonObject.has("creditAmount") && !jsonObject.getString("creditAmount").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("creditAmount");
                    } else {
                        plainString = plainString + "|";
                    }
                    if (jsonObject.has("startDate") && !jsonObject.getString("startDate").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("startDate");
                    } else {
                        plainString = plainString + "|";
                    }
                    if (jsonObject.has("endDate") && !jsonObject.getString("endDate").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("endDate");
                    } else {
                        plainString = plainString + "|";
                    }
                    if (jsonObject.has("frequencyCode") && !jsonObject.getString("frequencyCode").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("frequencyCode");
                    } else {
                        plainString = plainString + "|";
                    }
                    plainString = plainString + "|" + jsonObject.getString("neftSiId");
                } else if (purpose.equals("DELETE_STANDING_INSTRUCTIONS")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("beneficiaryId") + "|" +
                            jsonObject.getString("beneficiaryName") + "|" + jsonObject.getString("beneficiaryAccountKey") + "|" + jsonObject.getString("beneficiaryIfsc") +
                            "|" + jsonObject.getString("creditAmount") + "|" + jsonObject.getString("startDate") + "|" + jsonObject.getString("endDate") + "|" +
                            jsonObject.getString("frequencyCode") + "|" + jsonObject.getString("neftSiId");
                } else if (purpose.equals("CC_ACTIVATION")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" + pinBlock2 + "|" + jsonObject.getString("cclast4Digits");
                }
                // The request body always carries timestamp, ypp_request_number (customerId),
                // pin_block and metadata_hash. Purpose-specific properties are added below.
                JsonObject appRequestBody = new JsonObject();
                JsonObject encryptedRequestBody = new JsonObject();
                appRequestBody.addProperty("timestamp", blockTimeStamp);
                appRequestBody.addProperty("ypp_request_number", customerId);
                appRequestBody.addProperty("pin_block", pinBlock2);
                // The hash is computed even when no layout matched, because plainString is still
                // hashed and sent.
                appRequestBody.addProperty("metadata_hash", sha512Hex(plainString));
                // Debit card purposes also send the card number in clear in the body.
                // GENERATE_CC_PIN sends only its PIN block and no card number.
                if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                    appRequestBody.addProperty("dc_pin_block", debitCardPinBlock);
                } else if (purpose.equals("GENERATE_CC_PIN")) {
                    appRequestBody.addProperty("cc_pin_block", creditCardPinBlock);
                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("CREATE_LRS")) {
                    appRequestBody.addProperty("source_of_fund", activity.sourceOfFund);
                }
                // pinBlock2 is empty only if its encryption threw, and sendFailure has then
                // already reported it. In that case no success callback is made and the sheet is
                // just dismissed.
                if (!pinBlock2.equals("")) {
                    // The plain body is encrypted into encryptedRequestBody, and only that
                    // encrypted form is returned in the "result" extra.
                    ConstantMethods.generateEncryptedRequestBody(appRequestBody, encryptedRequestBody, getContext(), beneficiaryName);
                    Intent authenticationIntent = new Intent();
                    authenticationIntent.putExtra("result", encryptedRequestBody.toString());
                    // Only CREATE_LRS answers through lrsCallback. Every other purpose needs
                    // authenticationCallback set before submitting.
                    if (purpose.equals("CREATE_LRS"))
                        lrsCallback.getLRSCallBack("Success", authenticationIntent, "BottomAuthentication");
                    else
                        authenticationCallback.getAuthenticationCallBack("Success", authenticationIntent, "BottomAuthentication");
                }
                // Reached after success and also after a failed pin block encryption. It is
                // skipped when the outer catch fires.
                dismiss();
            } catch (JSONException e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            } catch (Exception e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            }

        } else {
            // DB038 is used only for an expired confirmPinValue or accountKey1. Every other
            // failure in this method reports DB011.
            sendFailure("Unable to complete authentication, please try again later", "DB038");
        }
    }
}
