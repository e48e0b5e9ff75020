package com.melvebex;

import static com.melvebex.JobTestSupport.device;
import static com.melvebex.JobTestSupport.intent;
import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetETBMPIN;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ETBCustomerConsentActivityTest {

    private static final String ACCOUNTS = "{\"customerName\":\"Asha Rao\",\"account\":["
            + "{\"accountType\":\"SA\",\"accountDetails\":[{\"accountNumber\":\"001234567890\",\"accountKey\":\"ACCKEY0001\"}]},"
            + "{\"accountType\":\"CA\",\"accountDetails\":[{\"accountNumber\":\"001234567891\",\"accountKey\":\"ACCKEY0002\"}]}]}";
    private static final int[] DIGITS = {R.id.button_2, R.id.button_4, R.id.button_6, R.id.button_8, R.id.button_1, R.id.button_3};

    private Intent intent;

    @Before
    public void setUp() throws Exception {
        intent = intent(device(), ETBCustomerConsentActivity.class).putExtra("customerId", "CUST000123");
    }

    @Test
    public void chosenAccountAndTypedMpinComeBackInTheMetadata() throws Exception {
        ETBCustomerConsentActivity activity = startAndChooseSecondAccount(StubServer.mintMetadata(ACCOUNTS));
        View keyboard = activity.findViewById(R.id.keyboard);
        for (int digit : DIGITS) {
            keyboard.findViewById(digit).performClick();
        }
        keyboard.findViewById(R.id.btn_done).performClick();
        waitFor(activity::isFinishing);

        JsonObject result = result(activity);
        assertEquals(JsonParser.parseString(StubServer.lastResult("get-token")).getAsJsonObject().get("deviceToken").getAsString(),
                result.get("customerConsentToken").getAsString());
        JsonObject metadata = metadata(result);
        assertEquals("001234567891", metadata.get("account_number").getAsString());
        assertTrue(StubServer.pinBlockMatches("msKey", metadata.get("mpin_block").getAsString(), "246813"));
    }

    @Test
    public void mandatoryConsentTakesTheMpinOnTheSheet() throws Exception {
        intent.putExtra("productType", "SA");
        ETBCustomerConsentActivity activity = startAndChooseSecondAccount(StubServer.mintMetadata(ACCOUNTS));
        activity.proceedButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetETBMPIN sheet = (BottomSheetETBMPIN) activity.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
        View keyboard = sheet.requireView().findViewById(R.id.keyboard);
        for (int digit : DIGITS) {
            keyboard.findViewById(digit).performClick();
        }
        slide(sheet.slideButton);
        waitFor(activity::isFinishing);

        assertTrue(StubServer.pinBlockMatches("msKey", metadata(result(activity)).get("mpin_block").getAsString(), "246813"));
    }

    @Test
    public void noAccountLeftAfterTheHiddenKeysEndsWithDb999() throws Exception {
        intent.putExtra("encryptionDetails", StubServer.mintMetadata(ACCOUNTS)).putExtra("accountKeyList", "[\"ACCKEY0001\",\"ACCKEY0002\"]");
        Activity activity = Robolectric.buildActivity(ETBCustomerConsentActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);

        assertEquals("DB999", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }

    @Test
    public void encryptionDetailsWithoutYppMetadataIsRejected() throws Exception {
        intent.putExtra("encryptionDetails", "{\"decRefNumber\":\"DRN000000000001\"}");
        Activity activity = Robolectric.buildActivity(ETBCustomerConsentActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB033", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
    }

    // The screen's OK result for the second account
    private static JsonObject result(Activity activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject result = JsonParser.parseString(shadowOf(activity).getResultIntent().getStringExtra("result")).getAsJsonObject();
        assertEquals("ACCKEY0002", result.get("accountKey").getAsString());
        return result;
    }

    // The result's metadata, opened with the stand-in's certificate key
    private static JsonObject metadata(JsonObject result) throws Exception {
        JsonObject envelope = result.getAsJsonObject("metadata");
        return JsonParser.parseString(StubServer.openEnvelope(envelope.get("sdk_metadata").getAsString(),
                envelope.get("variable").getAsString(), envelope.get("random").getAsString())).getAsJsonObject();
    }

    // Drags the slider's handle from its left end to the right end, as a finger would
    private static void slide(View slider) {
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, y, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // Starts the screen, waits for the consent row and the accounts, ticks the consent and picks
    // the second account
    private ETBCustomerConsentActivity startAndChooseSecondAccount(String encryptionDetails) throws Exception {
        intent.putExtra("encryptionDetails", encryptionDetails);
        ETBCustomerConsentActivity activity = Robolectric.buildActivity(ETBCustomerConsentActivity.class, intent).setup().get();
        waitFor(() -> activity.consentRecycler.getChildCount() > 0 && activity.bankSpinner.getCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.consentRecycler.getChildAt(0).findViewById(R.id.checkbox).performClick();
        activity.bankSpinner.setSelection(2);
        waitFor(() -> !activity.consentValue.isEmpty());
        return activity;
    }
}
