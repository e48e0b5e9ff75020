package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** NTB consent token: consent texts with and without a productType, ticked consents, then gettoken. */
@RunWith(RobolectricTestRunner.class)
public class GetCustomerConsentActivityTest {

    private Intent intent;

    @Before
    public void setUp() throws Exception {
        intent = JobTestSupport.intent(JobTestSupport.device(), GetCustomerConsentActivity.class);
    }

    @Test
    public void productTypeConsentGivesTheTokenIssuedForThisDevice() throws Exception {
        GetCustomerConsentActivity activity = tickAndProceed(intent.putExtra("productType", "CLUPI"));

        assertToken(shadowOf(activity));
        JsonObject asked = JsonParser.parseString(StubServer.lastRequest("get-customer-consent-text")).getAsJsonObject();
        assertEquals("CLUPI/TPT_APP_ACCESS_NTB", asked.get("productType").getAsString() + "/" + asked.get("consentType").getAsString());
    }

    @Test
    public void plainConsentGivesTheTokenIssuedForThisDevice() throws Exception {
        assertToken(shadowOf(tickAndProceed(intent)));
    }

    @Test
    public void missingPartnerKeyGivesP006() throws Exception {
        intent.removeExtra("key");
        assertError(shadowOf(tickAndProceed(intent)), "P006");
    }

    @Test
    public void phoneWithoutSimGivesDB008() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos();
        assertError(shadowOf(tickAndProceed(intent)), "DB008");
    }

    @Test
    public void unknownProductTypeGivesP006() {
        GetCustomerConsentActivity activity = Robolectric.buildActivity(GetCustomerConsentActivity.class,
                intent.putExtra("productType", "FD")).setup().get();
        assertError(shadowOf(activity), "P006");
    }

    @Test
    @Config(qualifiers = "hi")
    public void hindiConsentsThenNotNowGivesDB026() throws Exception {
        GetCustomerConsentActivity activity = Robolectric.buildActivity(GetCustomerConsentActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcyconsenttext);
        JobTestSupport.waitFor(() -> activity.isFinishing() || rows.getChildCount() > 0);
        String text = ((TextView) rows.getChildAt(0).findViewById(R.id.txtconsent)).getText().toString();
        assertTrue(text, text.startsWith("मैं"));
        activity.findViewById(R.id.lnrNo).performClick();
        assertError(shadowOf(activity), "DB026");
    }

    // Waits for the consent rows; Proceed does nothing until the user ticks every shown checkbox
    private static GetCustomerConsentActivity tickAndProceed(Intent start) throws Exception {
        GetCustomerConsentActivity activity = Robolectric.buildActivity(GetCustomerConsentActivity.class, start).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcyconsenttext);
        JobTestSupport.waitFor(() -> activity.isFinishing() || rows.getChildCount() > 0);
        activity.findViewById(R.id.btnProcced).performClick();
        assertFalse(activity.isFinishing());
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.checkbox);
            if (box.isShown()) {
                box.performClick();
            }
        }
        activity.findViewById(R.id.btnProcced).performClick();
        JobTestSupport.waitFor(activity::isFinishing);
        return activity;
    }

    private static void assertToken(ShadowActivity result) {
        Intent data = result.getResultIntent();
        assertEquals(String.valueOf(data.getExtras()), Activity.RESULT_OK, result.getResultCode());
        assertEquals("00", data.getStringExtra("status_code"));
        assertEquals("Customer consent captured successfully", data.getStringExtra("result"));
        assertEquals(JsonParser.parseString(StubServer.lastResult("get-token")).getAsJsonObject().get("deviceToken").getAsString(),
                data.getStringExtra("customer_consent_token"));
        JsonObject sent = JsonParser.parseString(StubServer.lastRequest("get-token")).getAsJsonObject();
        String deviceId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals(deviceId + "/" + deviceId + "1/" + JobTestSupport.MOBILE, sent.get("deviceId").getAsString() + "/"
                + sent.get("simId").getAsString() + "/" + sent.get("mobileNumber").getAsString());
    }

    private static void assertError(ShadowActivity result, String code) {
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertEquals(result.getResultIntent().getStringExtra("error_msg"), code, result.getResultIntent().getStringExtra("status_code"));
    }
}
