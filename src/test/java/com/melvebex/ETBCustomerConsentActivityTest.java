package com.melvebex;

import static com.melvebex.JobTestSupport.device;
import static com.melvebex.JobTestSupport.intent;
import static com.melvebex.JobTestSupport.opened;
import static com.melvebex.JobTestSupport.slide;
import static com.melvebex.JobTestSupport.type;
import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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

    private Intent intent;

    @Before
    public void setUp() throws Exception {
        intent = intent(device(), ETBCustomerConsentActivity.class).putExtra("customerId", "CUST000123");
    }

    @Test
    public void chosenAccountAndTypedMpinComeBackInTheMetadata() throws Exception {
        ETBCustomerConsentActivity activity = startAndChooseSecondAccount(StubServer.mintMetadata(ACCOUNTS));
        View keyboard = activity.findViewById(R.id.keyboard);
        type(keyboard, "246813");
        keyboard.findViewById(R.id.btn_done).performClick();
        waitFor(activity::isFinishing);

        JsonObject result = result(activity);
        assertEquals(JsonParser.parseString(StubServer.lastResult("get-token")).getAsJsonObject().get("deviceToken").getAsString(),
                result.get("customerConsentToken").getAsString());
        JsonObject metadata = opened(result.get("metadata").toString());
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
        type(sheet.requireView().findViewById(R.id.keyboard), "246813");
        slide(sheet.slideButton);
        waitFor(activity::isFinishing);

        assertTrue(StubServer.pinBlockMatches("msKey", opened(result(activity).get("metadata").toString()).get("mpin_block").getAsString(), "246813"));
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
