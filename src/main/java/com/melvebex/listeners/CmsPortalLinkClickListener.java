package com.melvebex.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvebex.FetchCCLoanActivity;

/**
 * Opens the regulator's complaint management (CMS) portal in whichever app handles
 * ACTION_VIEW for the URL.
 */
public final class CmsPortalLinkClickListener implements View.OnClickListener {

    public final FetchCCLoanActivity activity;

    public CmsPortalLinkClickListener(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cms.rbi.org.in"));
        activity.startActivity(intent);
    }
}
