/*
 * Makes a span of text in FetchCCLoanActivity act as a link: a click opens a fixed privacy-policy
 * web page through an ACTION_VIEW intent, and the span is drawn in the active button colour with
 * no underline.
 */
package com.melvebex;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class FetchCCLoanPrivacySpan extends ClickableSpan {

    public final FetchCCLoanActivity activity;

    public FetchCCLoanPrivacySpan(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lender.example/privacy-policy"));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.activity.getColor(R.color.tpt_btn_active_color));
        ds.setUnderlineText(false);
    }
}
