package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DecipherInfoLiteActivityTest {

    @Test
    public void secondPayloadIsOpenedWithTheCachedKey() throws Exception {
        String token = "DT" + System.nanoTime();
        String first = "{\"balance\":\"1200.50\"}";
        String second = "{\"balance\":\"980.00\"}";
        String payload1 = StubServer.mintPayload(token, first);
        String payload2 = StubServer.mintPayload(token, second);
        int requests = StubServer.requestCount("get-decipher-info-lite-with-symmetric-key");

        ShadowActivity screen = start("TPT_BANKING_SERVICES", token, payload1);
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        assertEquals(first, screen.getResultIntent().getStringExtra("result"));
        screen = start("PPI_SERVICES", token, payload2);
        assertEquals(second, screen.getResultIntent().getStringExtra("result"));
        assertEquals(requests + 1, StubServer.requestCount("get-decipher-info-lite-with-symmetric-key"));
    }

    @Test
    public void unknownPurposeIsRefused() throws Exception {
        String token = "DT" + System.nanoTime();
        ShadowActivity screen = start("FETCH_CUST_DETAILS", token, StubServer.mintPayload(token, "{}"));
        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        assertEquals("DB037", screen.getResultIntent().getStringExtra("status_code"));
    }

    private static ShadowActivity start(String purpose, String token, String information) throws Exception {
        Intent intent = JobTestSupport.intent(JobTestSupport.device(), DecipherInfoLiteActivity.class)
                .putExtra("purpose", purpose).putExtra("deviceToken", token).putExtra("encryptedInformation", information);
        Activity screen = Robolectric.buildActivity(DecipherInfoLiteActivity.class, intent).setup().get();
        JobTestSupport.waitFor(screen::isFinishing);
        return shadowOf(screen);
    }
}
