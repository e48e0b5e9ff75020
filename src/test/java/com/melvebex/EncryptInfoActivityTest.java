package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class EncryptInfoActivityTest {

    @Test
    public void encryptsEachCardNumberWithTheServersCertificate() throws Exception {
        for (String card : new String[]{"4111111111111111", "5500005555555559"}) {
            ShadowActivity screen = start(card, "");
            assertEquals(Activity.RESULT_OK, screen.getResultCode());
            String[] plain = StubServer.rsaDecrypt("certificate", screen.getResultIntent().getStringExtra("result")).split("\\|");
            assertEquals(card, plain[0]);
            assertEquals(JobTestSupport.PRN, plain[1]);
            assertTrue(plain[2].matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void shortCardNumberAndAnyPurposeAreRefused() throws Exception {
        ShadowActivity screen = start("411111111111111", "");
        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        assertEquals("DB033", screen.getResultIntent().getStringExtra("status_code"));
        assertEquals("DB032", start("4111111111111111", "DEBIT_CARD").getResultIntent().getStringExtra("status_code"));
    }

    private static ShadowActivity start(String card, String purpose) throws Exception {
        Intent intent = JobTestSupport.intent(JobTestSupport.device(), EncryptInfoActivity.class)
                .putExtra("purpose", purpose).putExtra("encrypt", "{\"debitCardNumber\":\"" + card + "\"}");
        Activity screen = Robolectric.buildActivity(EncryptInfoActivity.class, intent).setup().get();
        JobTestSupport.waitFor(screen::isFinishing);
        return shadowOf(screen);
    }
}
