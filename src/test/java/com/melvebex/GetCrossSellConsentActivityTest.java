package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.databinding.ActivityGetCrossSellConsentsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import stubserver.StubServer;

/** Cross-sell consent: six Yes/No choices and the consent, returned encrypted under the server's key. */
@RunWith(RobolectricTestRunner.class)
public class GetCrossSellConsentActivityTest {

    private Intent intent;

    @Before
    public void setUp() throws Exception {
        intent = JobTestSupport.intent(JobTestSupport.device(), GetCrossSellConsentActivity.class)
                .putExtra("instrumentToken", "INSTR0001");
    }

    @Test
    public void choicesComeBackEncryptedForTheServersDecRefNumber() throws Exception {
        GetCrossSellConsentActivity activity = Robolectric.buildActivity(GetCrossSellConsentActivity.class, intent).setup().get();
        ActivityGetCrossSellConsentsBinding screen = activity.activityGetCrossSellConsentsBinding;
        JobTestSupport.waitFor(() -> activity.isFinishing() || screen.rcyconsenttext.getChildCount() > 0);
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals(new Locale("Eng", "IND", "variant"), shadowOf(activity.textToSpeech).getCurrentLanguage());
        screen.switchAgreeAll.performClick();
        screen.rdInvestmentNo.performClick();
        screen.rdPrepaidProductNo.performClick();
        assertFalse(screen.switchAgreeAll.isChecked());
        assertFalse(screen.btnSubmit.isEnabled());
        screen.rcyconsenttext.getChildAt(0).findViewById(R.id.rltmain).performClick();
        assertTrue(screen.btnSubmit.isEnabled());
        screen.btnSubmit.performClick();

        ShadowActivity result = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        JsonObject returned = JsonParser.parseString(result.getResultIntent().getStringExtra("result")).getAsJsonObject();
        String decRefNumber = returned.get("decRefNumber").getAsString();
        assertEquals(JsonParser.parseString(StubServer.lastResult("get-cross-sell-customer-consent-text")).getAsJsonObject()
                .get("decRefNumber").getAsString(), decRefNumber);
        JsonObject choices = JsonParser.parseString(StubServer.openSdkMetadata(decRefNumber, returned.get("sdk_metadata").getAsString())).getAsJsonObject();
        assertEquals("Yes,No,Yes,Yes,Yes,No,INSTR0001," + JobTestSupport.PRN + "," + JobTestSupport.MOBILE,
                String.join(",", choices.get("deposits").getAsString(), choices.get("investmentAndWealth").getAsString(),
                        choices.get("insurance").getAsString(), choices.get("loansAndCards").getAsString(),
                        choices.get("paymentProductsAndServices").getAsString(), choices.get("prepaidProductsAndServices").getAsString(),
                        choices.get("instrumentToken").getAsString(), choices.get("partnerReferenceNumber").getAsString(),
                        choices.get("mobileNumber").getAsString()));
    }

    @Test
    public void missingInstrumentTokenGivesP006() {
        intent.removeExtra("instrumentToken");
        ShadowActivity result = shadowOf(Robolectric.buildActivity(GetCrossSellConsentActivity.class, intent).setup().get());

        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertEquals("P006", result.getResultIntent().getStringExtra("status_code"));
    }
}
