package com.melvebex.Fragment;

import android.os.Build;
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
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that checks the TransactionDetails JSON for one kind of request per setup method
 * and lists it in detailsRecycler. Every rejection uses the message "Invalid transaction details"
 * with code DB034.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public String purpose = "";
    public EditText cardDigit1;
    public EditText cardDigit2;
    public EditText pinDigit4;
    public TextView cardNumberText;
    public TextView titleText;
    public TextView infoText1;
    public String expiryDate = "";
    public LinearLayout contentLayout;
    public RecyclerView detailsRecycler;
    /**
     * Must hold TransactionDetails as a JSON object string, plus customerId and accountKey, before
     * any setup method runs.
     */
    public Bundle arguments;

    /**
     * Validates the request listed with adapter type REQUEST_RD: amount, product, tenor and
     * nominee rules, then the nominee date of birth in dd-MM-yyyy when a nominee is added.
     */
    public final void setupRdRequest() {

        try {

            // getString throws JSONException for a missing key. This method catches only
            // JSONException, while the other setup methods catch any Exception.
            JSONObject object = new JSONObject(arguments.getString("TransactionDetails"));
            DateFormat dateFormat = null;
            Date date = null;

            // All seven keys must be present. The next check requires only the first four to be
            // non-empty, so the three nominee fields may be empty strings and are judged against
            // addNomineeFlg below.
            if (object.has("installmentAmt") && object.has("productCode") && object.has("tenorInMonths") &&
                    object.has("addNomineeFlg") && object.has("nomineeName") && object.has("nomineeRelationship") && object.has("nomineeDob")) {

                if (object.getString("installmentAmt") != null && !object.getString("installmentAmt").equals("")
                        && object.getString("productCode") != null && !object.getString("productCode").equals("")
                        && object.getString("tenorInMonths") != null && !object.getString("tenorInMonths").equals("")
                        && object.getString("addNomineeFlg") != null && !object.getString("addNomineeFlg").equals("")) {

                    // customerId and accountKey come from the Bundle, not from the JSON, and both
                    // must be present and non-empty. The same rule guards every setup method.
                    if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                            && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                        // The nominee's date of birth is only parsed when a nominee is added with all details
                        boolean nomineeDobRequired = false;

                        // The flag is compared case-sensitively, so only "Yes" and "No" pass;
                        // "yes" or "Y" fail with DB034.
                        if (object.getString("addNomineeFlg").equals("Yes") || object.getString("addNomineeFlg").equals("No")) {

                            if (object.getString("addNomineeFlg").equals("No")) {

                                // With "No", every nominee field must be empty. A name sent
                                // alongside "No" is rejected rather than ignored.
                                if (!object.getString("nomineeName").equals("") || !object.getString("nomineeRelationship").equals("")
                                        || !object.getString("nomineeDob").equals("")) {

                                    sendFailure("Invalid transaction details", "DB034");
                                    return;
                                }


                            } else if (object.getString("addNomineeFlg").equals("Yes")) {

                                // With "Yes", all three nominee fields must be filled before the
                                // date of birth is parsed.
                                if (object.getString("nomineeName").equals("") || object.getString("nomineeRelationship").equals("")
                                        || object.getString("nomineeDob").equals("")) {

                                    sendFailure("Invalid transaction details", "DB034");
                                    return;
                                } else {
                                    nomineeDobRequired = true;
                                }

                            }

                        } else {

                            sendFailure("Invalid transaction details", "DB034");
                            return;
                        }

                        if (nomineeDobRequired) {

                            try {

                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    dateFormat.setLenient(false);
                                }

                                // Parsing is non-lenient, so an impossible date such as
                                // "31-02-2020" throws ParseException and ends in DB034 instead of
                                // rolling over into March.
                                date = dateFormat.parse(object.getString("nomineeDob"));
                            } catch (ParseException e) {

                                sendFailure("Invalid transaction details", "DB034");
                                e.getMessage();
                                return;
                            }

                            if (date == null) {
                                sendFailure("Invalid transaction details", "DB034");
                                return;
                            }
                        }

                        // The details are listed once the nominee checks above have passed
                        ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                        // The list is made visible only after every check has passed, so a
                        // rejected request never shows it.
                        detailsRecycler.setVisibility(View.VISIBLE);

                        // One identical row is added for each key in the object, so the row count
                        // follows how many keys the caller sent. With only the seven required keys
                        // there are seven rows, and each extra key such as guardianName adds one
                        // more.
                        for (int i = 0; i < object.length(); i++) {

                            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                            partnerDetailsModule.setInstallmentAmt(object.getString("installmentAmt"));
                            partnerDetailsModule.setProductCode(object.getString("productCode"));
                            partnerDetailsModule.setTenorInMonths(object.getString("tenorInMonths"));
                            partnerDetailsModule.setAddNomineeFlg(object.getString("addNomineeFlg"));
                            partnerDetailsModule.setNomineeName(object.getString("nomineeName"));
                            partnerDetailsModule.setNomineeDob(object.getString("nomineeDob"));
                            partnerDetailsModule.setNomineeRelationship(object.getString("nomineeRelationship"));

                            // guardianName and relationToNominee are optional and are set only
                            // when present and non-empty.
                            if (object.has("guardianName") && !object.getString("guardianName").equals("")) {
                                partnerDetailsModule.setGuardianName(object.getString("guardianName"));
                            }

                            if (object.has("relationToNominee") && !object.getString("relationToNominee").equals("")) {
                                partnerDetailsModule.setRelationToNominee(object.getString("relationToNominee"));
                            }

                            partnerDetailsModuleArrayList.add(partnerDetailsModule);
                        }

                        PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "REQUEST_RD");
                        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        detailsRecycler.setAdapter(adapter);

                    } else {
                        sendFailure("Invalid transaction details", "DB034");
                    }

                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }

            } else {
                sendFailure("Invalid transaction details", "DB034");
            }

        } catch (JSONException e) {

            // A malformed TransactionDetails string and a missing key both end here with DB034.
            sendFailure("Invalid transaction details", "DB034");

            Log.e("JsonException : ", e.getMessage());
        }

    }

    /**
     * Validates noofLeaves for a cheque-book request and lists it with the customerId.
     */
    public final void setupChequeBookRequest() {

        JSONObject object;

        try {
            object = new JSONObject(arguments.getString("TransactionDetails"));
            if (object.has("noofLeaves") && object.getString("noofLeaves") != null && !object.getString("noofLeaves").equals("") &&
                    ConstantMethods.isNumeric(object.getString("noofLeaves"))) {

                String input = object.getString("noofLeaves");

                try {
                    // Parse the input as a positive integer
                    int number = Integer.parseInt(input);
                    // Only multiples of 5 from 5 to 100 pass, which is twenty values; "0", "3" and
                    // "105" fail.
                    if (number > 0 && number <= 100 && (number % 5 == 0)) {

                        if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                                && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                            ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                            detailsRecycler.setVisibility(View.VISIBLE);

                            // Three rows, each with the same noofLeaves and customerId.
                            for (int i = 0; i < 3; i++) {
                                PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                                partnerDetailsModule.setNoofLeaves(object.getString("noofLeaves"));
                                partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                                partnerDetailsModuleArrayList.add(partnerDetailsModule);
                            }

                            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "REQUEST_CHEQUE_BOOK");
                            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            detailsRecycler.setAdapter(adapter);
                        } else {
                            sendFailure("Invalid transaction details", "DB034");
                        }

                    } else {
                        // The input is not positive, above 100 or not a multiple of 5
                        sendFailure("Invalid transaction details", "DB034");
                    }
                } catch (NumberFormatException e) {

                    // A NumberFormatException from the parse is handled here, so it ends in
                    // sendFailure and not in the AuthenticationErrorHandler path below. An
                    // 11-digit count, for example, is beyond int range and lands here.
                    Log.e("NumberCheck", "Invalid number format: " + input);

                    // The input is not a valid number
                    sendFailure("Invalid transaction details", "DB034");

                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            // Any exception in this method, JSON parsing included, is passed with code DB034 to
            // AuthenticationErrorHandler instead of going through sendFailure.
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Validates a single chequeNumber for STOP_CHEQUE.
     */
    public final void setupStopCheque() {

        try {
            JSONObject object;

            object = new JSONObject(arguments.getString("TransactionDetails"));
            // The conditions stop at the first false one, so parseInt runs only on a string that
            // passed isNumeric and is exactly six characters long. At most six digits means at
            // most 999999, which fits in an int. "000000" passes the length test but fails the > 0
            // test.
            if (object.has("chequeNumber") && object.getString("chequeNumber") != null
                    && !object.getString("chequeNumber").equals("") && ConstantMethods.isNumeric(object.getString("chequeNumber"))
                    && object.getString("chequeNumber").length() == 6 && Integer.parseInt(object.getString("chequeNumber")) > 0) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                        && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    // Three rows, each with the same chequeNumber and customerId.
                    for (int i = 0; i < 3; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setChequeNumber(object.getString("chequeNumber"));
                        partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "STOP_CHEQUE");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);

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

    /**
     * Validates chequeNumberBegin and chequeNumberEnd for STOP_CHEQUE_SERIES.
     */
    public final void setupStopChequeSeries() {

        try {
            JSONObject object;

            object = new JSONObject(arguments.getString("TransactionDetails"));
            // Each end of the series must be a positive six-character number, and each end is
            // checked on its own. For example, begin "000123" and end "000150" both pass.
            if (object.has("chequeNumberBegin") && object.getString("chequeNumberBegin") != null && !object.getString("chequeNumberBegin").equals("") &&
                    ConstantMethods.isNumeric(object.getString("chequeNumberBegin"))
                    && object.getString("chequeNumberBegin").length() == 6
                    && object.has("chequeNumberEnd") && object.getString("chequeNumberEnd") != null && !object.getString("chequeNumberEnd").equals("")
                    && ConstantMethods.isNumeric(object.getString("chequeNumberEnd"))
                    && object.getString("chequeNumberEnd").length() == 6
                    && Integer.parseInt(object.getString("chequeNumberBegin")) > 0 && Integer.parseInt(object.getString("chequeNumberEnd")) > 0) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                        && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    // Four rows, each with the same begin, end and customerId.
                    for (int i = 0; i < 4; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setChequeNumberBegin(object.getString("chequeNumberBegin"));
                        partnerDetailsModule.setChequeNumberEnd(object.getString("chequeNumberEnd"));
                        partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "STOP_CHEQUE_SERIES");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);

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

    /**
     * Validates the EMI conversion figures for CC_TXN_EMI_CONVERSION. All values stay strings from
     * the JSON.
     */
    public final void setupEmiConversion() {

        try {

            JSONObject object = new JSONObject(arguments.getString("TransactionDetails"));

            // This step checks only that each key is present and non-empty; the format checks run
            // after the customer and account check below.
            if (object.has("principalAmount") && !object.getString("principalAmount").isEmpty() && object.has("interestAmount") && !object.getString("interestAmount").isEmpty() &&
                    object.has("inputEppTerm") && !object.getString("inputEppTerm").isEmpty() && object.has("fixedAmtTerm") && !object.getString("fixedAmtTerm").isEmpty() &&
                    object.has("interestRate") && !object.getString("interestRate").isEmpty() && object.has("processingFees") && !object.getString("processingFees").isEmpty() &&
                    object.has("foreclosureFee") && !object.getString("foreclosureFee").isEmpty()) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("") && arguments.containsKey("accountKey")
                        && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    // Only the three amounts are capped at 17 characters. interestRate,
                    // processingFees and foreclosureFee need only pass isDecimal, and inputEppTerm
                    // must pass isNumeric. Any failure returns before the list is made visible.
                    if (object.getString("principalAmount").length() > 17 || object.getString("interestAmount").length() > 17 || object.getString("fixedAmtTerm").length() > 17
                            || !ConstantMethods.isDecimal(object.getString("principalAmount")) || !ConstantMethods.isDecimal(object.getString("interestAmount")) ||
                            !ConstantMethods.isDecimal(object.getString("fixedAmtTerm")) || !ConstantMethods.isDecimal(object.getString("interestRate")) ||
                            !ConstantMethods.isDecimal(object.getString("processingFees")) || !ConstantMethods.isDecimal(object.getString("foreclosureFee")) ||
                            !ConstantMethods.isNumeric(object.getString("inputEppTerm"))) {
                        sendFailure("Invalid transaction details", "DB034");
                        return;
                    }


                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    // Seven rows, each with all seven figures copied as received.
                    for (int i = 0; i < 7; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setPrincipalAmount(object.getString("principalAmount"));
                        partnerDetailsModule.setInterestAmount(object.getString("interestAmount"));
                        partnerDetailsModule.setInputEppTerm(object.getString("inputEppTerm"));
                        partnerDetailsModule.setFixedAmtTerm(object.getString("fixedAmtTerm"));
                        partnerDetailsModule.setInterestRate(object.getString("interestRate"));
                        partnerDetailsModule.setProcessingFees(object.getString("processingFees"));
                        partnerDetailsModule.setForeclosureFee(object.getString("foreclosureFee"));

                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "CC_TXN_EMI_CONVERSION");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);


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

    /**
     * Validates a standing instruction: beneficiary, IFSC, amount, frequency and both dates.
     */
    public final void setupStandingInstructions() {

        try {
            JSONObject object = new JSONObject(arguments.getString("TransactionDetails"));

            if (object.has("beneficiaryId") && !object.getString("beneficiaryId").isEmpty() && object.has("beneficiaryName") && !object.getString("beneficiaryName").isEmpty()
                    && object.has("beneficiaryAccountKey") && !object.getString("beneficiaryAccountKey").isEmpty() && object.has("beneficiaryIfsc") && !object.getString("beneficiaryIfsc").isEmpty()
                    && object.has("creditAmount") && !object.getString("creditAmount").isEmpty() && object.has("frequencyCode") && !object.getString("frequencyCode").isEmpty()
                    && object.has("startDate") && !object.getString("startDate").isEmpty() && object.has("endDate") && !object.getString("endDate").isEmpty()) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("") && arguments.containsKey("accountKey")
                        && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    // startDate and endDate must each pass ConstantMethods.isValidDate against
                    // this pattern.
                    String DATE_FORMAT = "dd-MM-yyyy";
                    // The length test comes first, so substring(0, 4) never sees a string shorter
                    // than four characters. "ABCD0123456" passes: it has 11 alphanumerics with
                    // letters in the first four places.
                    if (object.getString("beneficiaryIfsc").length() != 11 || !ConstantMethods.isAlphaNumeric(object.getString("beneficiaryIfsc")) ||
                            !ConstantMethods.isAlpha(object.getString("beneficiaryIfsc").substring(0, 4)) || !ConstantMethods.isDecimal(object.getString("creditAmount")) ||
                            !ConstantMethods.isValidDate(object.getString("startDate"), DATE_FORMAT) || !ConstantMethods.isValidDate(object.getString("endDate"), DATE_FORMAT) ||
                            !(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(object.getString("frequencyCode")))) {

                        sendFailure("Invalid transaction details", "DB034");
                        return;
                    }

                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    // Five rows, each with the same beneficiary, amount and frequency label.
                    // beneficiaryAccountKey, startDate and endDate are validated but not copied
                    // into the rows.
                    for (int i = 0; i < 5; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setBeneficiaryId(object.getString("beneficiaryId"));
                        partnerDetailsModule.setBeneficiaryName(object.getString("beneficiaryName"));
                        partnerDetailsModule.setBeneficiaryIfsc(object.getString("beneficiaryIfsc"));

                        if (object.has("creditAmount")) {
                            partnerDetailsModule.setCreditAmount(object.getString("creditAmount"));
                        } else {
                            partnerDetailsModule.setCreditAmount("");
                        }

                        if (object.has("frequencyCode")) {
                            String frequency = "";
                            // Codes become display labels, e.g. "4" becomes Monthly. The row holds
                            // the label, not the code.
                            if (object.getString("frequencyCode").equals("0")) {
                                frequency = "At Maturity";
                            } else if (object.getString("frequencyCode").equals("1")) {
                                frequency = "Daily";
                            } else if (object.getString("frequencyCode").equals("2")) {
                                frequency = "WEEKLY";
                            } else if (object.getString("frequencyCode").equals("3")) {
                                frequency = "Fortnightly";
                            } else if (object.getString("frequencyCode").equals("4")) {
                                frequency = "Monthly";
                            } else if (object.getString("frequencyCode").equals("5")) {
                                frequency = "Bimonthly";
                            } else if (object.getString("frequencyCode").equals("6")) {
                                frequency = "Quarterly";
                            } else if (object.getString("frequencyCode").equals("7")) {
                                frequency = "Half Yearly";
                            } else if (object.getString("frequencyCode").equals("8")) {
                                frequency = "Yearly";
                            }
                            partnerDetailsModule.setFrequencyCode(frequency);
                        } else {
                            partnerDetailsModule.setFrequencyCode("");
                        }

                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "ADD_STANDING_INSTRUCTIONS");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);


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

}
