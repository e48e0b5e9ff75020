package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DecipherInfoActivityTest {

    @Test
    public void returnsTheMetadataTheBankMinted() throws Exception {
        String json = "{\"customerName\":\"Asha Rao\",\"accountNumber\":\"001234567890\"}";
        ShadowActivity screen = start("FETCH_CUST_DETAILS", "CUST0001", StubServer.mintMetadata(json));
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        assertEquals(json, screen.getResultIntent().getStringExtra("result"));
        assertEquals("CUST0001", request().get("customerId").getAsString());

        screen = start("VALIDATE_AADHAAR_OTP", null, StubServer.mintMetadata(json));
        assertEquals(json, screen.getResultIntent().getStringExtra("result"));
        assertFalse(request().has("customerId"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownReferenceGivesTheServersStatus() throws Exception {
        ShadowActivity screen = start("VALIDATE_AADHAAR_OTP", null, "{\"decRefNumber\":\"DRN000000000000\",\"yppMetadata\":\"AAAA\"}");
        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        assertEquals("E05", screen.getResultIntent().getStringExtra("status_code"));
        assertEquals("Invalid decryptRefNumber", screen.getResultIntent().getStringExtra("error_msg"));
    }

    private static JsonObject request() {
        return JsonParser.parseString(StubServer.lastRequest("get-decipher-info-with-symmetric-key")).getAsJsonObject();
    }

    private static ShadowActivity start(String purpose, String customerId, String details) throws Exception {
        Intent intent = JobTestSupport.intent(JobTestSupport.device(), DecipherInfoActivity.class)
                .putExtra("purpose", purpose).putExtra("customerId", customerId)
                .putExtra("encryptionDetails", details).putExtra("showProgressDialog", "false");
        Activity screen = Robolectric.buildActivity(DecipherInfoActivity.class, intent).setup().get();
        JobTestSupport.waitFor(screen::isFinishing);
        return shadowOf(screen);
    }
}
