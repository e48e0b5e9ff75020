package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.melvebex.listeners.WebEventBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DisplayWebLinkActivityTest {

    private static final String LINK = "fetch-web-view-link";

    @Test
    public void approvalOnThePageReturnsConsentApproved() throws Exception {
        DisplayWebLinkActivity activity = start("FETCH_CUST_INCOME_VER_CONSENT_LINK");
        ShadowWebView page = shadowOf(activity.webView);
        JobTestSupport.waitFor(() -> page.getLastLoadedUrl() != null);
        String decRefNumber = JsonParser.parseString(StubServer.lastRequest(LINK)).getAsJsonObject().get("decRefNum").getAsString();
        assertEquals(StubServer.BASE_URL + "consent/page.html?ref=" + decRefNumber, page.getLastLoadedUrl());
        assertEquals(true, activity.webView.getSettings().getJavaScriptEnabled());

        // The page has loaded: the screen reports it back, then the page's script posts its event
        int requests = StubServer.requestCount(LINK);
        page.getWebViewClient().onPageFinished(activity.webView, page.getLastLoadedUrl());
        JobTestSupport.waitFor(() -> StubServer.requestCount(LINK) == requests + 1);
        assertEquals("TRUE", JsonParser.parseString(StubServer.lastRequest(LINK)).getAsJsonObject().get("isLinkedUsed").getAsString());
        ((WebEventBridge) page.getJavascriptInterface("SendEventToParent")).parseEvents("{\"eventCode\":\"CONSENT_APPROVED_SUCCESS\"}");

        ShadowActivity screen = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        Intent result = screen.getResultIntent();
        assertEquals("Consent Approved", result.getStringExtra("result"));
        assertEquals("00", result.getStringExtra("status_code"));
        assertEquals("CONSENT_APPROVED_SUCCESS", result.getStringExtra("event_Type"));
    }

    @Test
    public void rejectionOnThePageAndAWrongPurposeAreErrors() throws Exception {
        DisplayWebLinkActivity activity = start("FETCH_CUST_INCOME_VER_CONSENT_LINK");
        ShadowWebView page = shadowOf(activity.webView);
        JobTestSupport.waitFor(() -> page.getJavascriptInterface("SendEventToParent") != null);
        ((WebEventBridge) page.getJavascriptInterface("SendEventToParent")).parseEvents("{\"eventCode\":\"CONSENT_REJECTED_SUCCESS\"}");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB203", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
        assertEquals("FAIL", shadowOf(activity).getResultIntent().getStringExtra("status"));

        assertEquals("DB037", shadowOf(start("FETCH_CUST_INCOME")).getResultIntent().getStringExtra("status_code"));
    }

    private static DisplayWebLinkActivity start(String purpose) throws Exception {
        String details = StubServer.mintMetadata("{}");
        Intent intent = JobTestSupport.intent(JobTestSupport.device(), DisplayWebLinkActivity.class)
                .putExtra("customerId", "CUST0001").putExtra("purpose", purpose).putExtra("encryptedInformation", details);
        return Robolectric.buildActivity(DisplayWebLinkActivity.class, intent).setup().get();
    }
}
