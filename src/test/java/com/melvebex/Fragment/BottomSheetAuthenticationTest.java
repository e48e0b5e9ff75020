package com.melvebex.Fragment;

import static com.melvebex.JobTestSupport.slide;
import static com.melvebex.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.JobTestSupport;
import com.melvebex.R;
import com.melvebex.Utils.SDKCustomLoader;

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
 * The partner app shows the MPIN sheet for a banking action; the user types the MPIN (for a card
 * PIN first the new PIN) on the sheet's keypad and slides; the partner's callback gets the hybrid
 * envelope, which the stand-in opens. Markers in an expected hash stand for the server's values.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetAuthenticationTest {

    public static final String SESSION = "<customerId>", YPP = "<yppRefNum>", PIN_BLOCK = "<pin_block>", TIME = "<timestamp>";
    private static final String MPIN = "135790";
    private static final String PRN = JobTestSupport.PRN, MOBILE = JobTestSupport.MOBILE, TOKEN = "DEVTOKEN01", ACCOUNT = "ACCKEY0001";
    private static final String BENE = "{\"beneficiaryId\":\"B01\",\"beneficiaryTransferMode\":\"NEFT\",\"beneficiaryName\":\"Asha Rao\","
            + "\"beneficiaryAccountNo\":\"50100200300\",\"beneficiaryIfsc\":\"%s\"}";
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
        View sheet = show("ADD_BENE", String.format(BENE, "ABCD0123456"));
        type(sheet, MPIN);
        slide(sheet.findViewById(R.id.example));

        assertSigned(answer(), MPIN, PRN, MOBILE, TOKEN, SESSION, ACCOUNT, TIME, YPP, PIN_BLOCK, "B01", "Asha Rao", "50100200300", "ABCD0123456", "NEFT");
    }

    @Test
    public void debitCardPinTakesTheNewPinThenTheMpin() throws Exception {
        setDebitCardPin("2580");
    }

    @Test
    public void aDebitCardPinKeepsItsLeadingZero() throws Exception {
        setDebitCardPin("0258");
    }

    @Test
    public void modifyingAStandingInstructionWithoutAnAmountIsSent() throws Exception {
        View sheet = show("MODIFY_STANDING_INSTRUCTIONS", "{\"beneficiaryId\":\"B01\",\"beneficiaryName\":\"Asha Rao\","
                + "\"beneficiaryAccountKey\":\"BAK01\",\"beneficiaryIfsc\":\"ABCD0123456\",\"neftSiId\":\"SI01\"}");
        type(sheet, MPIN);
        slide(sheet.findViewById(R.id.example));

        answer();
    }

    @Test
    public void closingADepositShowsTheAccountNumberTheServerFetched() throws Exception {
        View sheet = show("CLOSE_FD", "{\"withdrawalMode\":\"TRANSFER\",\"reasonCode\":\"R01\"}");
        JobTestSupport.waitFor(() -> shows(sheet, "001234567890"));
        type(sheet, MPIN);
        slide(sheet.findViewById(R.id.example));

        assertSigned(answer(), MPIN, PRN, MOBILE, TOKEN, ACCOUNT, SESSION, YPP, PIN_BLOCK, "TRANSFER", "R01");
    }

    @Test
    public void anInvalidIfscFailsWithDB034() throws Exception {
        show("ADD_BENE", String.format(BENE, "AB1D0123456"));

        assertEquals("Fail", resultCode);
        assertEquals("DB034", data.getStringExtra("status_code"));
        assertEquals("Invalid transaction details", data.getStringExtra("error_msg"));
    }

    // Sets a new debit card PIN, then authorises it with the MPIN
    private void setDebitCardPin(String pin) throws Exception {
        String pan = "4111222233334444";
        JsonObject details = JsonParser.parseString(StubServer.mintMetadata("{\"setPinRefNumber\":\"" + pan + "\"}")).getAsJsonObject();
        details.addProperty("cardNumber", "4444");
        View sheet = show("GENERATE_DEBIT_CARD_PIN", details.toString());
        JobTestSupport.waitFor(() -> SDKCustomLoader.getInstance().dialog == null);
        type(sheet, pin + pin);
        slide(sheet.findViewById(R.id.example));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lnrmpin).getVisibility());
        type(sheet, MPIN);
        slide(sheet.findViewById(R.id.example));

        JsonObject body = answer();
        String dcPinBlock = String.format("%016x", new BigInteger("04" + pin + "ffffffffff", 16).xor(new BigInteger("0000" + pan.substring(3, 15), 16)));
        assertEquals(dcPinBlock, body.get("dc_pin_block").getAsString());
        assertEquals("4444", body.get("dc_card_number").getAsString());
        assertSigned(body, MPIN, PRN, MOBILE, TOKEN, ACCOUNT, SESSION, YPP, PIN_BLOCK, "4444", dcPinBlock);
    }

    // Shows the sheet from the host as the partner app does, and waits for its hash key prefetch
    private View show(String purpose, String details) throws Exception {
        BottomSheetAuthentication authentication = JobTestSupport.showAuthentication(host, purpose, details, (code, intent, type) -> {
            resultCode = code;
            data = intent;
        }, (type, message, code) -> resultCode = code);
        JobTestSupport.waitFor(() -> resultCode != null || !authentication.customerId.isEmpty());
        return authentication.getView();
    }

    private JsonObject answer() throws Exception {
        JobTestSupport.waitFor(() -> resultCode != null);
        assertEquals("Success", resultCode);
        return JobTestSupport.opened(data.getStringExtra("result"));
    }

    /** The pin block carries the MPIN under the issued salt, and metadata_hash covers the fields. */
    public static void assertSigned(JsonObject body, String mpin, String... fields) throws Exception {
        JsonObject hashKey = JsonParser.parseString(StubServer.lastResult("get-hash-key")).getAsJsonObject();
        assertTrue(StubServer.pinBlockMatches("msKey", body.get("pin_block").getAsString(), mpin));
        assertEquals(hashKey.get("yppRefNum").getAsString(), body.get("ypp_request_number").getAsString());
        String text = String.join("|", fields).replace(SESSION, hashKey.get("customerId").getAsString()).replace(YPP, hashKey.get("yppRefNum").getAsString())
                .replace(PIN_BLOCK, body.get("pin_block").getAsString()).replace(TIME, body.get("timestamp").getAsString());
        assertEquals(String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8)))),
                body.get("metadata_hash").getAsString());
    }

    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && ((TextView) view).getText().toString().equals(text);
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
