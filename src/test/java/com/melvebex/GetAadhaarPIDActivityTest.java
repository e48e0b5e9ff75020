package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GetAadhaarPIDActivityTest {

    @Test
    public void pidBlockCarriesTheOtpWithTheFetchedKeyAndWithThePassedKey() throws Exception {
        int fetches = StubServer.requestCount("get-aadhaar-uidai-key");
        assertOtpInPid(run(intent("482910")), "482910");
        assertEquals(fetches + 1, StubServer.requestCount("get-aadhaar-uidai-key"));
        assertEquals(JobTestSupport.PRN, JsonParser.parseString(StubServer.lastRequest("get-aadhaar-uidai-key"))
                .getAsJsonObject().get("partnerReferenceNumber").getAsString());

        String uidaiKey = JsonParser.parseString(StubServer.lastResult("get-aadhaar-uidai-key")).getAsJsonObject().get("uidiaKey").getAsString();
        assertOtpInPid(run(intent("105237").putExtra("UIDIAPublicKey", uidaiKey)), "105237");
        assertEquals(fetches + 1, StubServer.requestCount("get-aadhaar-uidai-key"));
    }

    @Test
    public void otpThatIsNotSixDigitsGivesP006() throws Exception {
        Activity screen = run(intent("48291"));

        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("P006", shadowOf(screen).getResultIntent().getStringExtra("status_code"));
        assertEquals("Please Provide valid Aadhaar Data", shadowOf(screen).getResultIntent().getStringExtra("error_msg"));
    }

    private static Intent intent(String otp) throws Exception {
        return JobTestSupport.intent(JobTestSupport.device(), GetAadhaarPIDActivity.class).putExtra("aadhaarData", otp);
    }

    private static Activity run(Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(GetAadhaarPIDActivity.class, intent).setup().get();
        JobTestSupport.waitFor(screen::isFinishing);
        return screen;
    }

    // Opens sessionKey with the stand-in's UIDAI private key and the PID with that session key
    private static void assertOtpInPid(Activity screen, String otp) throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject result = JsonParser.parseString(shadowOf(screen).getResultIntent().getStringExtra("result")).getAsJsonObject();
        String pid = StubServer.openPid(result.get("sessionKey").getAsString(), result.get("pid").getAsString());
        assertEquals("<Pid ts=\"" + result.get("timestamp").getAsString() + "\" ver=\"2.0\" wadh=\"\"><Pv otp=\"" + otp + "\"/></Pid>", pid);
        assertEquals(64, result.get("hmac").getAsString().length());
    }
}
