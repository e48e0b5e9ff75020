package com.melvebex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetCKYCVerification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JckycLoopTest {
    @Test
    public void loop() throws Exception {
        for (int k = 0; k < 8; k++) {
            ActivityCKYCAadhaarConsentTest t = new ActivityCKYCAadhaarConsentTest();
            t.probe();
        }
    }
}
