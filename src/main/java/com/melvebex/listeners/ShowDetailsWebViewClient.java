/*
 * Drives the WebView of a BottomShowDetails sheet. Each page start shows the sheet's loader. Each
 * finish enables the given layout and hides the loader half a second later. Link clicks either go
 * to another app or stay in the same WebView, depending on the sheet's type.
 */
package com.melvebex.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.melvebex.Fragment.BottomShowDetails;
import com.melvebex.R;

public final class ShowDetailsWebViewClient extends WebViewClient {
    public final LinearLayout layout;
    public final BottomShowDetails details;

    public ShowDetailsWebViewClient(BottomShowDetails details, LinearLayout layout) {
        this.details = details;
        this.layout = layout;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Only type aadharConsent sends links out through an ACTION_VIEW intent, and every other
        // type loads them in place. Returning true stops the WebView's default handling, so these
        // branches decide every link.
        if (this.details.type.equals("aadharConsent")) {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.details.startActivity(i);
        } else {
            webView.loadUrl(url);
        }
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        this.layout.setEnabled(true);
        // The Handler binds to the calling thread's looper, and WebViewClient callbacks run on the
        // main thread.
        new Handler().postDelayed(new HideProgressRunnable(this), 500L);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.details.loader.showProgress(details.getContext(), "", false, R.raw.clockwithborders_tpt);
    }

}
