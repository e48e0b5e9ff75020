/*
 * WebViewClient for DisplayWebLinkActivity. It logs navigation and load errors and, each time a
 * page finishes loading, calls the activity's static fetchWebLink with its decRefNum.
 */
package com.melvebex.listeners;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvebex.DisplayWebLinkActivity;

public final class DisplayWebLinkClient extends WebViewClient {
    public final WebLinkResponseCallBack holder;

    public DisplayWebLinkClient(WebLinkResponseCallBack holder) {
        this.holder = holder;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d("WebView", "Loading URL: " + request.getUrl());
        // Delegating to super keeps the default decision, so links load inside the WebView.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        Log.d("WebView", "Page finished loading: " + url);
        // WebView can report a finished page more than once per navigation, for example after
        // redirects, so fetchWebLink may run repeatedly.
        DisplayWebLinkActivity webLinkActivity = holder.activity;
        DisplayWebLinkActivity.fetchWebLink(webLinkActivity, webLinkActivity.decRefNum);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.e("WebView", "Error loading page: " + ((Object) error.getDescription()));
    }
}
