package com.melvebex.Fragment;
import android.graphics.Typeface;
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
import com.melvebex.listeners.FailureLogger;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet whose render methods read the JSON string under "TransactionDetails" in bundle.
 * Every validation failure is reported through sendFailure with the code "DB034".
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public String accNo = "";
    public EditText mpin0, mpin1, mpin2, mpin3;
    public EditText inputField;
    public TextView titleTextView, cardNoTextView;
    public String alias = "";
    public String purpose = "";
    public LinearLayout actionBtnContainer;
    public RecyclerView recView;
    /**
     * Must hold the "TransactionDetails" JSON string before any render method runs.
     * populateTransactionLimits and showCardDetails also read "customerId" from it.
     */
    public Bundle bundle;
    /**
     * populateTransactionLimits writes "Y" or "N" here to mirror InternationalFlag.
     */
    public TextView errorTV;
    /**
     * Receives "Y" or "N" to mirror BudgetFlag.
     */
    public TextView limitBudgetFlagTV;
    public TextView atmDomLimitTV, atmIntLimitTV, posDomLimitTV, posIntLimitTV;
    public TextView ecomDomLimitTV, ecomIntLimitTV, contactlessDomLimitTV, contactlessIntLimitTV;
    public LinearLayout cardControls;
    public LinearLayout posStatusRelativeLayout, atmStatusRelativeLayout, ecomStatusRelativeLayout, contactlessStatusRelativeLayout, dpRelativeLayout;
    public View posHeadingDividerView, atmHeadingDividerView, ecomHeadingDividerView, contactlessHeadingDividerView, dpHeadingDividerView;
    public TextView posDomSingleSpendTV, posIntSingleSpendTV;
    public TextView dpStatusTV;
    public TextView atmDomSingleSpendTV, atmIntSingleSpendTV;
    public TextView dpSingleSpendLimitTV;
    public TextView ecomDomSingleSpendTV, ecomIntSingleSpendTV;
    public TextView contactlessDomSingleSpendTV, contactlessIntSingleSpendTV;

    /**
     * Validates the domestic and international limit set and shows it as given, with no /100
     * scaling, unlike showCardControls.
     */
    public final void populateTransactionLimits() {
        JSONObject jLead = null;
        try {
            jLead = new JSONObject(bundle.getString("TransactionDetails"));
            // All eleven keys must exist even when a flag is "No". In that case the matching
            // limits must be present as empty strings, not absent.
            if(!(jLead.has("InternationalFlag")) || !(jLead.has("BudgetFlag")) || !(jLead.has("ATMDomLimit"))
                    ||!(jLead.has("ATMIntLimit")) || !(jLead.has("PosDomLimit")) || !(jLead.has("PosIntLimit"))
                    || !(jLead.has("EcomDomLimit")) || !(jLead.has("EcomIntLimit")) || !(jLead.has("ContactlessDomLimit"))
                    || !(jLead.has("ContactlessIntLimit")) || !(jLead.has("cardNumber"))){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            if(jLead.getString("InternationalFlag") == null || jLead.getString("InternationalFlag").equals("") || jLead.getString("BudgetFlag") == null || jLead.getString("BudgetFlag").equals("") || jLead.getString("cardNumber") == null || jLead.getString("cardNumber").equals("")){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            int length = jLead.getString("cardNumber").length();
            // cardNumber must be exactly four digits, e.g. "1234". customerId must also pass
            // isAlphaNumeric before anything is shown.
            if (length != 4 || !ConstantMethods.isNumeric(jLead.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(bundle.getString("customerId"))){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            // The match is exact and case-sensitive, so "yes" or "Y" fails.
            if(!((jLead.getString("InternationalFlag").equals("Yes")) || (jLead.getString("InternationalFlag").equals("No"))) || !((jLead.getString("BudgetFlag").equals("Yes") || (jLead.getString("BudgetFlag").equals("No")))) ){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            // These are switched once the header checks pass and before any limit is validated. A
            // later limit failure leaves the buttons shown and the list hidden.
            actionBtnContainer.setVisibility(View.VISIBLE);
            recView.setVisibility(View.GONE);
            String budgetFlag = jLead.getString("BudgetFlag");
            if(budgetFlag.equals("Yes")) {
                // With BudgetFlag "Yes", all four domestic limits must be non-empty and pass
                // isValidAmount. A failure here does not return, so the international block still
                // runs.
                if(jLead.getString("ATMDomLimit") == null || (jLead.getString("ATMDomLimit").equals("")) || (jLead.getString("PosDomLimit")) == null || jLead.getString("PosDomLimit").equals("") || (jLead.getString("EcomDomLimit")) == null || jLead.getString("EcomDomLimit").equals("") || (jLead.getString("ContactlessDomLimit")) == null || (jLead.getString("ContactlessDomLimit").equals(""))){
                    sendFailure("Invalid transaction details","DB034");
                }
                else if(!isValidAmount(jLead.getString("ATMDomLimit")) || !isValidAmount(jLead.getString("PosDomLimit")) || !isValidAmount(jLead.getString("EcomDomLimit")) || !isValidAmount(jLead.getString("ContactlessDomLimit"))){
                    sendFailure("Invalid transaction details","DB034");
                }
                else {
                    // "Y" is written only after all four domestic limits pass.
                    limitBudgetFlagTV.setText("Y");
                    atmDomLimitTV.setText("\u20b9 " + jLead.getString("ATMDomLimit"));
                    posDomLimitTV.setText("\u20b9 " + jLead.getString("PosDomLimit"));
                    ecomDomLimitTV.setText("\u20b9 " + jLead.getString("EcomDomLimit"));
                    contactlessDomLimitTV.setText("\u20b9 " + jLead.getString("ContactlessDomLimit"));
                }
            }
            else {
                // "N" is written before the checks. Each non-empty domestic limit sends its own
                // failure, so up to four sendFailure calls can follow.
                limitBudgetFlagTV.setText("N");
                if (!jLead.getString("ATMDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("PosDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("EcomDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("ContactlessDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }

            }
            String internationalFlag = jLead.getString("InternationalFlag");
            if(internationalFlag.equals("Yes")) {
                // "Y" is set before the international limits are validated, so it stays even when
                // they fail.
                errorTV.setText("Y");
                if(jLead.getString("ATMIntLimit") == null || (jLead.getString("ATMIntLimit").equals("")) || (jLead.getString("PosIntLimit")) == null || jLead.getString("PosIntLimit").equals("") || (jLead.getString("EcomIntLimit")) == null || jLead.getString("EcomIntLimit").equals("") || (jLead.getString("ContactlessIntLimit")) == null || (jLead.getString("ContactlessIntLimit").equals(""))){
                    sendFailure("Invalid transaction details","DB034");
                    return;
                }
                else {
                    if(!isValidAmount(jLead.getString("ATMIntLimit")) || !isValidAmount(jLead.getString("PosIntLimit")) || !isValidAmount(jLead.getString("EcomIntLimit")) || !isValidAmount(jLead.getString("ContactlessIntLimit"))){
                        sendFailure("Invalid transaction details","DB034");
                        return;
                    }
                    atmIntLimitTV.setText("\u20b9 " + jLead.getString("ATMIntLimit"));
                    posIntLimitTV.setText("\u20b9 " + jLead.getString("PosIntLimit"));
                    ecomIntLimitTV.setText("\u20b9 " + jLead.getString("EcomIntLimit"));
                    contactlessIntLimitTV.setText("\u20b9 " + jLead.getString("ContactlessIntLimit"));
                }
            }
            else {
                // Same rule as the domestic "No" branch: each non-empty international limit sends
                // a separate failure.
                errorTV.setText("N");
                if (!jLead.getString("ATMIntLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("PosIntLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("EcomIntLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("ContactlessIntLimit").equals("")) {
                    sendFailure("Invalid transaction details","DB034");
                }

            }
        } catch (JSONException e) {
            // Reached for malformed TransactionDetails JSON. Nothing shown earlier is reverted.
            sendFailure("Invalid transaction details","DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Shows the card header and hands the card to PartnerDetailsAdapter. It applies the same
     * four-digit and customerId rules as populateTransactionLimits.
     */
    public final void showCardDetails() {
        JSONObject jLead = null;
        try {
            jLead = new JSONObject(bundle.getString("TransactionDetails"));
            if (!jLead.has("cardNumber") || jLead.getString("cardNumber").isEmpty()) {
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            if (jLead.getString("cardNumber").length() != 4 || !ConstantMethods.isNumeric(jLead.getString("cardNumber"))){
                sendFailure("Invalid transaction details","DB034");
            } else if (!ConstantMethods.isAlphaNumeric(bundle.getString("customerId"))) {
                sendFailure("Invalid transaction details","DB034");
            } else {

                List<PartnerDetailsModule> list = new ArrayList<>();
                String cardNo = jLead.getString("cardNumber");
                cardNo = cardNo.trim();
                // Keeps only the last six characters, e.g. "1234567890" becomes "567890".
                int digits = 6;
                if (cardNo.length() >= digits) {
                    cardNo = cardNo.substring(Math.max(cardNo.length() - digits, 0));
                }
                titleTextView.setText(getString(R.string.View_Card_Details_tpt));
                // Mask all but the last four characters
                cardNoTextView.setText(" " + "(" + cardNo.replaceAll(".(?=.{4})", "x") + ")");
                // Adds two identical entries, each with the full cardNumber rather than the masked
                // one. The adapter renders them in its "DebitCard" mode.
                for (int j = 0; j < 2; j++) {
                    PartnerDetailsModule partnerModel = new PartnerDetailsModule();
                    partnerModel.setCustomerId(bundle.getString("customerId"));
                    partnerModel.setCardNumber(jLead.getString("cardNumber"));
                    list.add(partnerModel);
                }
                //instantiate custom adapter
                PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(list, getContext(), "DebitCard");
                recView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recView.setAdapter(partnerDetailsAdapter);
            }
        } catch (Exception e) {
            // Any exception, not only JSON errors, is routed to FailureLogger with this fragment.
            FailureLogger.logFailure(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Fills the card-control screen. Each section (pos, atm, ecom, contactless, dp) is made
     * visible here only if at least one of its fields is present. Sections are never hidden here.
     */
    public final void showCardControls() {

        JSONObject jLead = null;
        try {
            jLead = new JSONObject(bundle.getString("TransactionDetails"));

            // This is made visible before any check, so it stays visible when validation fails.
            cardControls.setVisibility(View.VISIBLE);

            // Used as 0/1 flags that decide section visibility at the end.
            int posCount = 0, atmCount = 0, ecomCount = 0, contactlessCount = 0,dpCount =0;

            //Set Card No in Card Controls Screen
            if (!jLead.has("cclast4Digits") || jLead.getString("cclast4Digits").isEmpty()) {
                // A bad cclast4Digits only reports failure. The remaining fields are still
                // processed.
                sendFailure("Invalid transaction details","DB034");
            } else if (jLead.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jLead.getString("cclast4Digits"))) {
                sendFailure("Invalid transaction details","DB034");
            } else {
                titleTextView.setText(getString(R.string.SET_CC_tpt) + "(xx" + jLead.getString("cclast4Digits") + ")");
            }

            // A non-empty restrict flag is passed unread to applyProductStatus under the product
            // key.
            if (jLead.has("posRestrictFlg") && !jLead.getString("posRestrictFlg").isEmpty()) {
                posCount = 1;
                applyProductStatus("pos", jLead.getString("posRestrictFlg"));
            }
            // An absent or empty limit shows "No Change" in black and does not by itself set the
            // section counter.
            if (!jLead.has("posDomSingleTxnLimit") || jLead.getString("posDomSingleTxnLimit").isEmpty()) {
                posDomSingleSpendTV.setText("No Change");
                posDomSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                // posCount is still set to 1 after a failure, so a section with an invalid limit
                // still becomes visible.
                if (!isValidNumeric(jLead.getString("posDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                }
                else if (Integer.parseInt(jLead.getString("posDomSingleTxnLimit")) > 0) {
                    // The value arrives in hundredths, e.g. "150000" is passed to the formatter as
                    // 1500.0.
                    Double posDomSingleTxnLimit = Double.valueOf(jLead.getString("posDomSingleTxnLimit"));
                    Double b = posDomSingleTxnLimit / 100;
                    posDomSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(b));
                } else {
                    posDomSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                posCount = 1;
            }
            if (!jLead.has("posIntlSingleTxnLimit") || jLead.getString("posIntlSingleTxnLimit").isEmpty()) {
                posIntSingleSpendTV.setText("No Change");
                posIntSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("posIntlSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("posIntlSingleTxnLimit")) > 0) {
                    Double posIntlSingleTxnLimit = Double.valueOf(jLead.getString("posIntlSingleTxnLimit"));
                    posIntlSingleTxnLimit = posIntlSingleTxnLimit / 100;
                    posIntSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(posIntlSingleTxnLimit));
                } else {
                    posIntSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));

                }
                posCount = 1;
            }
            if (jLead.has("atmRestrictFlg") && !jLead.getString("atmRestrictFlg").isEmpty()) {
                applyProductStatus("atm", jLead.getString("atmRestrictFlg"));
                atmCount = 1;
            }
            if (!jLead.has("atmDomSingleTxnLimit") || jLead.getString("atmDomSingleTxnLimit").isEmpty()) {
                atmDomSingleSpendTV.setText("No Change");
                atmDomSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else {
                if (!isValidNumeric(jLead.getString("atmDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("atmDomSingleTxnLimit")) > 0) {
                    Double atmDomSingleTxnLimit = Double.valueOf(jLead.getString("atmDomSingleTxnLimit"));
                    atmDomSingleTxnLimit = atmDomSingleTxnLimit / 100;
                    atmDomSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(atmDomSingleTxnLimit));
                } else {
                    atmDomSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                atmCount = 1;
            }
            if (!jLead.has("atmIntlSingleTxnLimit") || jLead.getString("atmIntlSingleTxnLimit").isEmpty()) {
                atmIntSingleSpendTV.setText("No Change");
                atmIntSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("atmIntlSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("atmIntlSingleTxnLimit")) > 0) {
                    Double atmIntlSingleTxnLimit = Double.valueOf(jLead.getString("atmIntlSingleTxnLimit"));
                    atmIntlSingleTxnLimit = atmIntlSingleTxnLimit / 100;
                    atmIntSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(atmIntlSingleTxnLimit));
                } else {
                    atmIntSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                atmCount = 1;
            }
            if (jLead.has("ecomRestrictFlg") && !jLead.getString("ecomRestrictFlg").isEmpty()) {
                applyProductStatus("ecom", jLead.getString("ecomRestrictFlg"));
                ecomCount = 1;
            }

            if (!jLead.has("ecomDomSingleTxnLimit") || jLead.getString("ecomDomSingleTxnLimit").isEmpty()) {
                ecomDomSingleSpendTV.setText("No Change");
                ecomDomSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("ecomDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("ecomDomSingleTxnLimit")) > 0) {
                    Double ecomDomSingleTxnLimit = Double.valueOf(jLead.getString("ecomDomSingleTxnLimit"));
                    ecomDomSingleTxnLimit = ecomDomSingleTxnLimit / 100;
                    ecomDomSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(ecomDomSingleTxnLimit));

                } else {
                    ecomDomSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                ecomCount = 1;
            }
            if (!jLead.has("ecomIntlSingleTxnLimit") || jLead.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                ecomIntSingleSpendTV.setText("No Change");
                ecomIntSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else if (!isValidNumeric(jLead.getString("ecomIntlSingleTxnLimit"))) {
                sendFailure("Invalid transaction details","DB034");
            } else if (Integer.parseInt(jLead.getString("ecomIntlSingleTxnLimit")) > 0) {
                Double ecomIntlSingleTxnLimit = Double.valueOf(jLead.getString("ecomIntlSingleTxnLimit"));
                ecomIntlSingleTxnLimit = ecomIntlSingleTxnLimit / 100;
                ecomIntSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(ecomIntlSingleTxnLimit));

            } else {
                ecomIntSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));

            }
            if (jLead.has("contactlessRestrictFlg") && !jLead.getString("contactlessRestrictFlg").isEmpty()) {
                applyProductStatus("contactless", jLead.getString("contactlessRestrictFlg"));
                contactlessCount = 1;
            }
            if (!jLead.has("contactlessDomSingleTxnLimit") || jLead.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                contactlessDomSingleSpendTV.setText("No Change");
                contactlessDomSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else {
                if (!isValidNumeric(jLead.getString("contactlessDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("contactlessDomSingleTxnLimit")) > 0) {
                    Double contactlessDomSingleTxnLimit = Double.valueOf(jLead.getString("contactlessDomSingleTxnLimit"));
                    contactlessDomSingleTxnLimit = contactlessDomSingleTxnLimit / 100;
                    contactlessDomSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(contactlessDomSingleTxnLimit));
                } else {
                    contactlessDomSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                contactlessCount = 1;
            }
            if (!jLead.has("contactlessIntlSingleTxnLimit") || jLead.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                contactlessIntSingleSpendTV.setText("No Change");
                contactlessIntSingleSpendTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else {
                if (!isValidNumeric(jLead.getString("contactlessIntlSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("contactlessIntlSingleTxnLimit")) > 0) {
                    Double contactlessIntlSingleTxnLimit = Double.valueOf(jLead.getString("contactlessIntlSingleTxnLimit"));
                    contactlessIntlSingleTxnLimit = contactlessIntlSingleTxnLimit / 100;
                    contactlessIntSingleSpendTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(contactlessIntlSingleTxnLimit));
                } else {
                    contactlessIntSingleSpendTV.setText(getString(R.string.Full_Credit_Limit_tpt));

                }
                contactlessCount = 1;
            }
            // A non-numeric dpRestrictInd reports failure without setting dpCount.
            if (jLead.has("dpRestrictInd") && !jLead.getString("dpRestrictInd").isEmpty()) {
                if(!ConstantMethods.isNumeric(jLead.getString("dpRestrictInd"))){
                    sendFailure("Invalid transaction details","DB034");
                }
                else {
                    // The font is loaded on each call. A missing asset throws into the catch
                    // below.
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                    // "0" shows Enabled in bold, and "1" shows Disabled and hides the spend limit.
                    // Any other number leaves dpStatusTV unchanged but still counts the section.
                    if (jLead.getString("dpRestrictInd").equals("0")) {
                        dpStatusTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                        dpStatusTV.setText("Enabled");
                        dpStatusTV.setTypeface(myTypeface);
                    } else if (jLead.getString("dpRestrictInd").equals("1")) {
                        dpStatusTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                        dpStatusTV.setText("Disabled");
                        dpSingleSpendLimitTV.setVisibility(View.GONE);
                    }
                    dpCount = 1;
                }
            }

            // Read as "dpSinglSpendLmt". It is compared with parseDouble, so long digit strings do
            // not overflow as in the int-based checks.
            if (!jLead.has("dpSinglSpendLmt") || jLead.getString("dpSinglSpendLmt").isEmpty()) {
                dpSingleSpendLimitTV.setText("No Change");
                dpSingleSpendLimitTV.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("dpSinglSpendLmt"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Double.parseDouble(jLead.getString("dpSinglSpendLmt")) > 0) {
                    Double dpSingleSpendLimit = Double.valueOf(jLead.getString("dpSinglSpendLmt"));
                    dpSingleSpendLimit = dpSingleSpendLimit / 100;
                    dpSingleSpendLimitTV.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(dpSingleSpendLimit));
                } else {
                    dpSingleSpendLimitTV.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                dpCount = 1;
            }
            // Visibility is only ever switched on, so sections without data keep their layout
            // state.
            if (posCount != 0) {
                posStatusRelativeLayout.setVisibility(View.VISIBLE);
                posHeadingDividerView.setVisibility(View.VISIBLE);
            }
            if (atmCount != 0) {
                atmStatusRelativeLayout.setVisibility(View.VISIBLE);
                atmHeadingDividerView.setVisibility(View.VISIBLE);

            }
            if (ecomCount != 0) {
                ecomStatusRelativeLayout.setVisibility(View.VISIBLE);
                ecomHeadingDividerView.setVisibility(View.VISIBLE);
            }
            if (contactlessCount != 0) {
                contactlessStatusRelativeLayout.setVisibility(View.VISIBLE);
                contactlessHeadingDividerView.setVisibility(View.VISIBLE);
            }
            if (dpCount != 0) {
                dpRelativeLayout.setVisibility(View.VISIBLE);
                dpHeadingDividerView.setVisibility(View.VISIBLE);
            }
            // Fires only when no field of any section was present. Validation failures alone do
            // not trigger it, because most counters are set regardless of validity.
            if (posCount == 0 && atmCount == 0 && ecomCount == 0 && contactlessCount == 0 && dpCount == 0) {
                sendFailure("Invalid transaction details","DB034");
            }
        } catch (Exception e) {
            // A detached fragment (null getContext()), a parse overflow or a missing font all land
            // here.
            FailureLogger.logFailure(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }
}
