package com.melvebex.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvebex.FetchCCLoanActivity;

/**
 * Opens the lender's consent page in whichever app handles ACTION_VIEW for the URL.
 */
public final class ConsentLinkClickListener implements View.OnClickListener {

    public final FetchCCLoanActivity activity;

    public ConsentLinkClickListener(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lender.example/consent"));
        activity.startActivity(intent);
    }
}
