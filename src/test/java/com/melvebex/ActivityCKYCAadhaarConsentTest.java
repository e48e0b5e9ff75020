package com.melvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Fragment.BottomSheetCKYCVerification;
import com.melvebex.listeners.ConsentViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCKYCAadhaarConsentTest {

    private final List<String> steps = new ArrayList<>();

    @Test
    public void panSearchOtpAndAddressEndInDb059() throws Exception {
        ActivityCKYCAadhaarConsent consent = chooseCkyc(JobTestSupport.MOBILE);
        Intent started = shadowOf(consent).getNextStartedActivity();
        CKYCDetailsActivity details = Robolectric.buildActivity(CKYCDetailsActivity.class, started).setup().get();
        assertEquals("S***** K****", details.activityCkycVerificationBinding.txtCustomerNameValueText.getText().toString());
        details.activityCkycVerificationBinding.lnr1.performClick();
        details.activityCkycVerificationBinding.lnr2.performClick();
        details.activityCkycVerificationBinding.btnProcced.performClick();
        JobTestSupport.waitFor(() -> details.verificationSheet != null && details.verificationSheet.isResumed());
        BottomSheetCKYCVerification sheet = details.verificationSheet;
        String otp = StubServer.otp(JobTestSupport.MOBILE);
        type(sheet, (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        slide(sheet.bottomSheetCkycVerificationBinding.slideToActView);
        JobTestSupport.waitFor(() -> sheet.bottomSheetCkycVerificationBinding.txtErrorTitle.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", sheet.bottomSheetCkycVerificationBinding.txtErrorTitle.getText().toString());
        System.out.println("XX n=" + StubServer.requestCount("validate-ckyc-otp") + StubServer.lastResult("validate-ckyc-otp") + " added=" + sheet.isAdded() + " removing=" + sheet.isRemoving() + " fin=" + details.isFinishing() + " frags=" + details.getSupportFragmentManager().getFragments() + " steps=" + steps);
        for (int i = 0; i < 6; i++) {
            sheet.bottomSheetCkycVerificationBinding.keyboard.findViewById(R.id.dlt_btn).performClick();
        }
        type(sheet, otp);
        slide(sheet.bottomSheetCkycVerificationBinding.slideToActView);
        JobTestSupport.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent addressIntent = shadowOf(details).getNextStartedActivity();
        ActivityAddressSelection address = Robolectric.buildActivity(ActivityAddressSelection.class, addressIntent).setup().get();
        assertTrue(address.activityAddressSelectionBinding.spnPermanentAddress.spinnerText.getText().toString()
                + address.activityAddressSelectionBinding.spnCorresAddress.spinnerText.getText(), false);
    }

    public void probe() throws Exception {
        steps.clear(); System.out.println("XX vm=" + System.getProperty("java.vm.name"));
        ActivityCKYCAadhaarConsent consent = chooseCkyc(JobTestSupport.MOBILE);
        Intent started = shadowOf(consent).getNextStartedActivity();
        CKYCDetailsActivity details = Robolectric.buildActivity(CKYCDetailsActivity.class, started).setup().get();
        details.activityCkycVerificationBinding.lnr1.performClick();
        details.activityCkycVerificationBinding.lnr2.performClick();
        details.activityCkycVerificationBinding.btnProcced.performClick();
        JobTestSupport.waitFor(() -> details.verificationSheet != null && details.verificationSheet.isResumed());
        BottomSheetCKYCVerification sheet = details.verificationSheet;
        String otp = StubServer.otp(JobTestSupport.MOBILE);
        type(sheet, (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        slide(sheet.bottomSheetCkycVerificationBinding.slideToActView);
        JobTestSupport.waitFor(() -> sheet.bottomSheetCkycVerificationBinding.txtErrorTitle.getVisibility() == View.VISIBLE);
        System.out.println("XX steps=" + steps + " added=" + sheet.isAdded());
    }

    private ActivityCKYCAadhaarConsent chooseCkyc(String mobile) throws Exception {
        ActivityCKYCAadhaarConsent.ckycCallBack = (type, status, code, message) -> { steps.add(code + "@" + Thread.currentThread().getName().substring(0, 6)); if (code.equals("DB056")) new Throwable("XXDB056").printStackTrace(System.out); };
        Intent intent = JobTestSupport.intent(JobTestSupport.device(), ActivityCKYCAadhaarConsent.class)
                .putExtra("mobileNumber", mobile).putExtra("instrumentToken", "INST0001")
                .putExtra("kycToken", "KYC0001").putExtra("purpose", "ON_BOARDING");
        ActivityCKYCAadhaarConsent consent = Robolectric.buildActivity(ActivityCKYCAadhaarConsent.class, intent).setup().get();
        JobTestSupport.waitFor(() -> consent.activityCkycAadhaarConsentBinding.lnrSelectMethod.getVisibility() == View.VISIBLE);
        consent.activityCkycAadhaarConsentBinding.lnrCkycConsent.performClick();
        tick(consent.activityCkycAadhaarConsentBinding.rcyCKycConsentText);
        consent.activityCkycAadhaarConsentBinding.btnProcced.performClick();
        JobTestSupport.waitFor(() -> shadowOf(consent).peekNextStartedActivity() != null
                || consent.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment") != null);
        return consent;
    }

    private static void tick(RecyclerView list) throws Exception {
        JobTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((ConsentViewHolder) list.findViewHolderForAdapterPosition(0)).mainLayout.performClick();
    }

    private static void type(BottomSheetCKYCVerification sheet, String digits) {
        for (char digit : digits.toCharArray()) {
            View keyboard = sheet.bottomSheetCkycVerificationBinding.keyboard;
            keyboard.findViewById(keyboard.getResources().getIdentifier("button_" + digit, "id", "com.melvebex")).performClick();
        }
    }

    // Drags the slider's knob from its start to the far end and lets it go
    private static void slide(View slider) {
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, y, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }
}
