package com.melvebex.Fragment;

import static com.melvebex.JobTestSupport.opened;
import static com.melvebex.JobTestSupport.slide;
import static com.melvebex.JobTestSupport.type;
import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.JobTestSupport;
import com.melvebex.R;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationResendOtpCallBack;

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

@RunWith(RobolectricTestRunner.class)
public class BottomSheetSetPinTest {

    // The partner's callback object: the sheet casts it to AuthenticationResendOtpCallBack
    static class Partner implements AuthenticationCallBack, AuthenticationResendOtpCallBack {
        String result, callType, resend;
        Intent data;

        @Override
        public void getAuthenticationCallBack(String result, Intent data, String callType) {
            this.result = result;
            this.data = data;
            this.callType = callType;
        }

        @Override
        public void getAuthenticationResendOtpCallBack(String value) {
            resend = value;
        }
    }

    private final Partner partner = new Partner();
    private View view;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.device();
    }

    // Shows the sheet as the partner app does and waits for its key prefetch
    private void show(String customerId) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent extras = JobTestSupport.intent(host, AppCompatActivity.class)
                .putExtra("deviceToken", "DEVTOKEN01").putExtra("customerId", customerId);
        BottomSheetSetPin sheet = new BottomSheetSetPin(host, partner);
        sheet.setArguments(new Bundle(extras.getExtras()));
        sheet.show(host.getSupportFragmentManager(), "setpin");
        waitFor(() -> partner.result != null || sheet.ypRequestNumber != null && !sheet.ypRequestNumber.isEmpty());
        view = sheet.getView();
    }

    private TextView text(int id) {
        return view.findViewById(id);
    }

    @Test
    public void otpAndMatchingMpinGiveAnEnvelopeWithTheOtpPidAndMpinBlock() throws Exception {
        show("CUST0001");
        type(view, "482913");
        slide(view.findViewById(R.id.example));
        type(view, "246813" + "246813");
        slide(view.findViewById(R.id.sldeswipetoconfirm));
        waitFor(() -> partner.result != null);

        assertEquals("Success", partner.result);
        assertEquals("BottomSetPin", partner.callType);
        JsonObject payload = opened(partner.data.getStringExtra("result"));
        assertTrue(StubServer.openPid(payload.get("sessionKey").getAsString(), payload.get("pid").getAsString())
                .contains("<Pv otp=\"482913\"/>"));
        assertTrue(StubServer.pinBlockMatches("msKey", payload.get("mpin_block").getAsString(), "246813"));
        JsonObject issued = JsonParser.parseString(StubServer.lastResult("get-aadhaar-pid-mpin-consent")).getAsJsonObject();
        assertEquals(issued.get("yppRefNum"), payload.get("ypp_request_number"));
        String hashed = String.join("|", JobTestSupport.PRN, JobTestSupport.MOBILE, "DEVTOKEN01", issued.get("customerId").getAsString(),
                payload.get("timestamp").getAsString(), issued.get("yppRefNum").getAsString(),
                payload.get("mpin_block").getAsString(), payload.get("pid").getAsString());
        assertEquals(String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(hashed.getBytes(StandardCharsets.UTF_8)))),
                payload.get("metadata_hash").getAsString());
    }

    @Test
    public void aConfirmationThatDiffersShowsTheMismatchTextAndDoesNotSubmit() throws Exception {
        show("CUST0001");
        int requests = StubServer.requestCount("get-aadhaar-pid-mpin-consent");
        type(view, "482913");
        slide(view.findViewById(R.id.example));
        type(view, "246813" + "246812");
        slide(view.findViewById(R.id.sldeswipetoconfirm));

        assertEquals(View.VISIBLE, text(R.id.txtconfirm6digitpinerror).getVisibility());
        assertEquals(view.getContext().getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), text(R.id.txtconfirm6digitpinerror).getText().toString());
        assertNull(partner.result);
        assertEquals(requests, StubServer.requestCount("get-aadhaar-pid-mpin-consent"));
    }

    @Test
    public void resendOtpReachesThePartnerOnlyAfterTheTimer() throws Exception {
        show("CUST0001");
        text(R.id.txtTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(partner.resend);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Resend OTP", text(R.id.txtTime).getText().toString());
        text(R.id.txtTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", partner.resend);
        assertEquals("2 attempts left", text(R.id.txtattempts).getText().toString());
    }

    @Test
    public void aMissingCustomerIdFailsWithP006() throws Exception {
        show(null);

        assertEquals("Fail", partner.result);
        assertEquals("P006", partner.data.getStringExtra("status_code"));
        assertEquals("Please Pass Customer Id", partner.data.getStringExtra("error_msg"));
    }
}
