package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** NTB consent token: consent texts (with and without a productType), ticked consents, gettoken. */
@RunWith(RobolectricTestRunner.class)
public class GetCustomerConsentActivityTest {

    private Intent intent;
    static { System.setProperty("java.vm.name", "Dalvik"); }

    @Before
    public void setUp() throws Exception {
        intent = JobTestSupport.intent(JobTestSupport.device(), GetCustomerConsentActivity.class);
    }

    @Test
    public void productTypeConsentGivesTheTokenTheServerIssued() throws Exception {
        ShadowActivity result = proceed(intent.putExtra("productType", "SA"));

        assertEquals(String.valueOf(result.getResultIntent() == null ? null : result.getResultIntent().getExtras()), Activity.RESULT_OK, result.getResultCode());
        assertToken(result.getResultIntent());
        JsonObject asked = JsonParser.parseString(StubServer.lastRequest("get-customer-consent-text")).getAsJsonObject();
        assertEquals("TPT_APP_ACCESS_NTB", asked.get("consentType").getAsString());
    }

    @Test
    public void plainConsentGivesTheTokenTheServerIssued() throws Exception {
        ShadowActivity result = proceed(intent);

        assertEquals(String.valueOf(result.getResultIntent() == null ? null : result.getResultIntent().getExtras()), Activity.RESULT_OK, result.getResultCode());
        assertToken(result.getResultIntent());
    }

    @Test
    public void missingPartnerKeyGivesP006() throws Exception {
        intent.removeExtra("key");
        ShadowActivity result = proceed(intent);

        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertEquals("P006", result.getResultIntent().getStringExtra("status_code"));
    }

    // Starts the screen, waits for the consent rows, ticks every shown checkbox and presses Proceed
    private ShadowActivity proceed(Intent start) throws Exception {
        GetCustomerConsentActivity activity = Robolectric.buildActivity(GetCustomerConsentActivity.class, start).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcyconsenttext);
        JobTestSupport.waitFor(() -> activity.isFinishing() || rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.checkbox);
            if (box.isShown()) {
                box.performClick();
            }
        }
        activity.findViewById(R.id.btnProcced).performClick();
        JobTestSupport.waitFor(activity::isFinishing);
        return shadowOf(activity);
    }

    private static void assertToken(Intent data) {
        JsonObject issued = JsonParser.parseString(StubServer.lastResult("get-token")).getAsJsonObject();
        assertEquals("00", data.getStringExtra("status_code"));
        assertEquals("Customer consent captured successfully", data.getStringExtra("result"));
        assertEquals(issued.get("deviceToken").getAsString(), data.getStringExtra("customer_consent_token"));
    }
}
