/*
 * Makes a span of text in FetchCCLoanActivity open a terms document chosen by loan type, drawn in
 * the active button colour with no underline.
 */
package com.melvebex;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import org.json.JSONException;

public final class FetchCCLoanTermsSpan extends ClickableSpan {

    public final FetchCCLoanActivity activity;

    public FetchCCLoanTermsSpan(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        try {
            Intent intent;
            // A loanType of "QL" (case-sensitive) opens the first document and any other value
            // opens the second; if transactionDetails has no loanType, getString throws and the
            // activity ends with DB011 instead of opening a page.
            if (activity.transactionDetails.getString("loanType").equals("QL")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lender.example/pdf?name=quickloan_creditcards_termsnconditions_pdf.pdf"));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lender.example/pdf?name=lender_express_loan_on_cc_tnc_pdf.pdf"));
            }
            activity.startActivity(intent);

        } catch (JSONException e) {
            Log.d("TAG", "onClick: " + e.getMessage());
            activity.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.activity.getColor(R.color.tpt_btn_active_color));
        ds.setUnderlineText(false);
    }
}
