package com.melvebex.Fragment;

import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.JobTestSupport;
import com.melvebex.R;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationResendOtpCallBack;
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

    private void type(String digits) {
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char c : digits.toCharArray()) {
            view.findViewById(keys[c - '0']).performClick();
        }
    }

    // Drags the slider's knob from its start to its end, as a finger would
    private void slide(int id) {
        SlideToActView slider = view.findViewById(id);
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private TextView text(int id) {
        return view.findViewById(id);
    }

    @Test
    public void otpAndMatchingMpinGiveAnEnvelopeWithTheOtpPidAndMpinBlock() throws Exception {
        show("CUST0001");
        type("482913");
        slide(R.id.example);
        type("246813" + "246813");
        slide(R.id.sldeswipetoconfirm);
        waitFor(() -> partner.result != null);

        assertEquals("Success", partner.result);
        assertEquals("BottomSetPin", partner.callType);
        JsonObject envelope = JsonParser.parseString(partner.data.getStringExtra("result")).getAsJsonObject();
        JsonObject payload = JsonParser.parseString(StubServer.openEnvelope(envelope.get("sdk_metadata").getAsString(),
                envelope.get("variable").getAsString(), envelope.get("random").getAsString())).getAsJsonObject();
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
        type("482913");
        slide(R.id.example);
        type("246813" + "246812");
        slide(R.id.sldeswipetoconfirm);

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
