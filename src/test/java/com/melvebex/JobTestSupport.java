package com.melvebex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What every job test needs: the server stand-in, a plain (non-rooted) phone with a SIM and the
 * permissions granted, the partner's standard extras, and a wait that idles the main looper until
 * the server's answer has been handled.
 */
public final class JobTestSupport {

    public static final String PRN = "PRN1234567";
    public static final String MOBILE = "9876543210";

    private JobTestSupport() {
    }

    /** Starts the stand-in and gives the device an ANDROID_ID, a SIM and the phone permissions. */
    public static Application device() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4086");
        SubscriptionManager subscriptions = app.getSystemService(SubscriptionManager.class);
        SubscriptionInfo sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setIccId("8991000000000000001").setSimSlotIndex(0).buildSubscriptionInfo();
        shadowOf(subscriptions).setActiveSubscriptionInfos(sim);
        return app;
    }

    /** An intent with the extras every screen checks first: key, PRN, mobile number, encryption key. */
    public static Intent intent(Context context, Class<?> screen) {
        return new Intent(context, screen)
                .putExtra("key", StubServer.PARTNER_KEY)
                .putExtra("PartnerReferenceNumber", PRN)
                .putExtra("mobileNumber", MOBILE)
                .putExtra("encryptionkey", StubServer.encryptionKey(StubServer.PARTNER_KEY));
    }

    /** Idles the main looper (and lets the server answer) until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Drags the slider's knob from its start to the far end and lets it go, as a finger does. */
    public static void slide(View slider) {
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, y, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Presses the digits on the keypad under root. */
    public static void type(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            root.findViewById(root.getResources().getIdentifier("button_" + digit, "id", root.getContext().getPackageName())).performClick();
        }
    }

    /** The body of a hybrid {sdk_metadata, variable, random} envelope, opened with the stand-in's key. */
    public static JsonObject opened(String envelopeJson) throws Exception {
        JsonObject envelope = JsonParser.parseString(envelopeJson).getAsJsonObject();
        return JsonParser.parseString(StubServer.openEnvelope(envelope.get("sdk_metadata").getAsString(),
                envelope.get("variable").getAsString(), envelope.get("random").getAsString())).getAsJsonObject();
    }

    /** Shows the MPIN sheet from host as the partner app does, for purpose with these transaction details. */
    public static BottomSheetAuthentication showAuthentication(AppCompatActivity host, String purpose, String details,
                                                               AuthenticationCallBack callback, BottomCancelCallBack cancel) {
        Bundle arguments = intent(host, AppCompatActivity.class).getExtras();
        arguments.putString("authenticationPurpose", purpose);
        arguments.putString("authenticationMode", "MPIN");
        arguments.putString("deviceToken", "DEVTOKEN01");
        arguments.putString("customerId", "CUST0001");
        arguments.putString("accountKey", "ACCKEY0001");
        arguments.putString("TransactionDetails", details);
        BottomSheetAuthentication sheet = new BottomSheetAuthentication(host, callback, cancel);
        sheet.setArguments(arguments);
        sheet.show(host.getSupportFragmentManager(), "auth");
        return sheet;
    }
}
