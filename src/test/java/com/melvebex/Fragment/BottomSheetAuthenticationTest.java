package com.melvebex.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.JobTestSupport;
import com.melvebex.R;
import com.ncorti.slidetoact.SlideToActView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The partner app shows the MPIN sheet for a banking action; the user types the MPIN (and for a
 * card PIN the new PIN) on the sheet's keypad and slides; the partner's callback gets the hybrid
 * envelope, which the stand-in opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetAuthenticationTest {

    private static final String MPIN = "135790";
    private static final String DEVICE_TOKEN = "DEVTOKEN01";
    private AppCompatActivity host;
    private String resultCode;
    private Intent data;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.device();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void addBeneficiaryReturnsTheMpinBlockAndHash() throws Exception {
        String bene = "{\"beneficiaryId\":\"B01\",\"beneficiaryTransferMode\":\"NEFT\",\"beneficiaryName\":\"Asha Rao\","
                + "\"beneficiaryAccountNo\":\"50100200300\",\"beneficiaryIfsc\":\"ABCD0123456\"}";
        View sheet = show("ADD_BENE", bene);
        type(sheet, MPIN);
        JsonObject body = slide(sheet);

        JsonObject hashKey = JsonParser.parseString(StubServer.lastResult("get-hash-key")).getAsJsonObject();
        String pinBlock = body.get("pin_block").getAsString();
        assertTrue(StubServer.pinBlockMatches("msKey", pinBlock, MPIN));
        assertEquals(hashKey.get("yppRefNum").getAsString(), body.get("ypp_request_number").getAsString());
        assertEquals(sha512(String.join("|", JobTestSupport.PRN, JobTestSupport.MOBILE, DEVICE_TOKEN, hashKey.get("customerId").getAsString(),
                "ACCKEY0001", body.get("timestamp").getAsString(), hashKey.get("yppRefNum").getAsString(), pinBlock,
                "B01", "Asha Rao", "50100200300", "ABCD0123456", "NEFT")), body.get("metadata_hash").getAsString());
    }

    @Test
    public void debitCardPinTakesTheNewPinThenTheMpin() throws Exception {
        String pan = "4111222233334444";
        JsonObject metadata = JsonParser.parseString(StubServer.mintMetadata("{\"setPinRefNumber\":\"" + pan + "\"}")).getAsJsonObject();
        metadata.addProperty("cardNumber", "4444");
        View sheet = show("GENERATE_DEBIT_CARD_PIN", metadata.toString());
        JobTestSupport.waitFor(() -> StubServer.requestCount("get-decipher-info-with-symmetric-key") > 0);
        type(sheet, "2580" + "2580");
        SlideToActView slider = sheet.findViewById(R.id.example);
        assertFalse(slider.isLocked());
        slider.completeSlider();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lnrmpin).getVisibility());
        type(sheet, MPIN);
        JsonObject body = slide(sheet);

        JsonObject hashKey = JsonParser.parseString(StubServer.lastResult("get-hash-key")).getAsJsonObject();
        String pinBlock = body.get("pin_block").getAsString();
        String dcPinBlock = String.format("%016x", new BigInteger("042580ffffffffff", 16).xor(new BigInteger("0000" + pan.substring(3, 15), 16)));
        assertTrue(StubServer.pinBlockMatches("msKey", pinBlock, MPIN));
        assertEquals(dcPinBlock, body.get("dc_pin_block").getAsString());
        assertEquals("4444", body.get("dc_card_number").getAsString());
        assertEquals(sha512(String.join("|", JobTestSupport.PRN, JobTestSupport.MOBILE, DEVICE_TOKEN, "ACCKEY0001",
                hashKey.get("customerId").getAsString(), hashKey.get("yppRefNum").getAsString(), pinBlock, "4444", dcPinBlock)), body.get("metadata_hash").getAsString());
    }

    @Test
    public void closingADepositShowsTheAccountNumberTheServerFetched() throws Exception {
        View sheet = show("CLOSE_FD", "{\"withdrawalMode\":\"TRANSFER\",\"reasonCode\":\"R01\"}");
        JobTestSupport.waitFor(() -> shows(sheet, "001234567890"));
        type(sheet, MPIN);
        JsonObject body = slide(sheet);

        JsonObject hashKey = JsonParser.parseString(StubServer.lastResult("get-hash-key")).getAsJsonObject();
        String pinBlock = body.get("pin_block").getAsString();
        assertTrue(StubServer.pinBlockMatches("msKey", pinBlock, MPIN));
        assertEquals(sha512(String.join("|", JobTestSupport.PRN, JobTestSupport.MOBILE, DEVICE_TOKEN, "ACCKEY0001",
                hashKey.get("customerId").getAsString(), hashKey.get("yppRefNum").getAsString(), pinBlock, "TRANSFER", "R01")), body.get("metadata_hash").getAsString());
    }

    @Test
    public void anInvalidIfscFailsWithDB034() throws Exception {
        show("ADD_BENE", "{\"beneficiaryId\":\"B01\",\"beneficiaryTransferMode\":\"NEFT\",\"beneficiaryName\":\"Asha Rao\","
                + "\"beneficiaryAccountNo\":\"50100200300\",\"beneficiaryIfsc\":\"AB1D0123456\"}");
        assertEquals("Fail", resultCode);
        assertEquals("DB034", data.getStringExtra("status_code"));
        assertEquals("Invalid transaction details", data.getStringExtra("error_msg"));
    }

    // Shows the sheet from the host as the partner app does; returns its view
    private View show(String purpose, String details) throws Exception {
        Bundle arguments = JobTestSupport.intent(host, AppCompatActivity.class).getExtras();
        arguments.putString("authenticationPurpose", purpose);
        arguments.putString("authenticationMode", "MPIN");
        arguments.putString("deviceToken", DEVICE_TOKEN);
        arguments.putString("customerId", "CUST0001");
        arguments.putString("accountKey", "ACCKEY0001");
        arguments.putString("TransactionDetails", details);
        BottomSheetAuthentication authentication = new BottomSheetAuthentication(host, (code, intent, type) -> {
            resultCode = code;
            data = intent;
        }, (type, message, code) -> resultCode = code);
        authentication.setArguments(arguments);
        authentication.show(host.getSupportFragmentManager(), "auth");
        // until the sheet's prefetch of the hash key has landed (or it answered at once)
        JobTestSupport.waitFor(() -> resultCode != null || !authentication.customerId.isEmpty());
        return authentication.getView();
    }

    private static void type(View sheet, String digits) {
        View keyboard = sheet.findViewById(R.id.keyboard);
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char digit : digits.toCharArray()) {
            keyboard.findViewById(keys[digit - '0']).performClick();
        }
    }

    // Slides to confirm and opens the envelope the partner's callback got
    private JsonObject slide(View sheet) throws Exception {
        SlideToActView slider = sheet.findViewById(R.id.example);
        assertFalse(slider.isLocked());
        slider.completeSlider();
        JobTestSupport.waitFor(() -> resultCode != null);
        assertEquals("Success", resultCode);
        JsonObject envelope = JsonParser.parseString(data.getStringExtra("result")).getAsJsonObject();
        return JsonParser.parseString(StubServer.openEnvelope(envelope.get("sdk_metadata").getAsString(),
                envelope.get("variable").getAsString(), envelope.get("random").getAsString())).getAsJsonObject();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String sha512(String text) throws Exception {
        return String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
