package com.melvebex.Fragment;

import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

    private void show() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent extras = JobTestSupport.intent(host, AppCompatActivity.class)
                .putExtra("deviceToken", "DEVTOKEN01").putExtra("customerId", "CUST0001");
        BottomSheetSetPin sheet = new BottomSheetSetPin(host, partner);
        sheet.setArguments(new Bundle(extras.getExtras()));
        int before = StubServer.requestCount("get-aadhaar-pid-mpin-consent");
        sheet.show(host.getSupportFragmentManager(), "setpin");
        waitFor(() -> StubServer.requestCount("get-aadhaar-pid-mpin-consent") > before);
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

    @Test
    public void otpAndMatchingMpinGiveAnEnvelopeWithThePidAndMpinBlock() throws Exception {
        show();
        SlideToActView s = view.findViewById(R.id.example);
        System.out.println("slider " + s.getWidth() + "x" + s.getHeight() + " locked " + s.isLocked());
        type("482913");
        System.out.println("slider locked " + s.isLocked());
        slide(R.id.example);
        System.out.println("otp vis " + view.findViewById(R.id.rltotp).getVisibility() + " mpin " + view.findViewById(R.id.lnrmpin).getVisibility());
        type("246813246813");
        SlideToActView c = view.findViewById(R.id.sldeswipetoconfirm);
        System.out.println("confirm " + c.getWidth() + "x" + c.getHeight() + " locked " + c.isLocked() + " vis " + c.getVisibility());
        slide(R.id.sldeswipetoconfirm);
        waitFor(() -> partner.result != null);
        System.out.println(partner.result + " " + partner.callType + " " + partner.data.getExtras());
    }
}
