package com.melvebex.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvebex.FetchCCLoanActivity;

/**
 * Opens the regulator's Sachet portal in whichever app handles ACTION_VIEW for the URL.
 */
public final class SachetLinkClickListener implements View.OnClickListener {

    public final FetchCCLoanActivity activity;

    public SachetLinkClickListener(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sachet.rbi.org.in"));
        activity.startActivity(intent);
    }
}
