package com.melvebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GetEncryptedAadhaarInfoActivityTest {

    @Test
    public void onBoardingInHindiReturnsTheTypedAadhaarForTheServer() throws Exception {
        GetEncryptedAadhaarInfoActivity screen = start(intent("ON_BOARDING").putExtra("productType", "SA").putExtra("kycToken", "KYC0001"));
        assertEquals("ONBOARDING_NTB", JsonParser.parseString(StubServer.lastRequest("get-aadhaar-customer-consent-text"))
                .getAsJsonObject().get("consentType").getAsString());

        screen.languageImage.performClick();
        JobTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("bottomLanguageAdapter") != null);
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("bottomLanguageAdapter");
        RecyclerView languages = sheet.getView().findViewById(R.id.rcylanglist);
        JobTestSupport.waitFor(() -> languages.getChildCount() == 2);
        languages.getChildAt(1).findViewById(R.id.radioButton).performClick();
        sheet.getView().findViewById(R.id.lnrSave).performClick();
        JobTestSupport.waitFor(() -> screen.consentRecyclerView.getChildCount() > 0);
        assertEquals("Hindi", screen.languageLabel.getText().toString());
        assertEquals("HIN", screen.consentList.get(0).getLanguageCode());
        assertTrue(((TextView) screen.consentRecyclerView.getChildAt(0).findViewById(R.id.txtconsent)).getText().toString()
                .contains(screen.consentList.get(0).getConsentText()));

        tickEveryRow(screen);
        type(screen, "234123412346");
        assertEquals("2341 2341 2346", screen.aadhaarEditText.getText().toString());
        assertTrue(screen.proceedButton.isEnabled());
        screen.proceedButton.performClick();

        String[] fields = opened(screen);
        assertEquals(5, fields.length);
        assertArrayEquals(new String[]{JobTestSupport.PRN, JobTestSupport.MOBILE, "KYC0001"}, new String[]{fields[0], fields[1], fields[2]});
        assertEquals("234123412346", fields[4]);
    }

    @Test
    public void sellerOnBoardingWithSelectAllReturnsTheVidAfterAPaddedReference() throws Exception {
        GetEncryptedAadhaarInfoActivity screen = start(intent("SELLER_ON_BOARDING"));
        assertEquals("SELLER_ON_BOARDING", JsonParser.parseString(StubServer.lastRequest("get-aadhaar-customer-consent"))
                .getAsJsonObject().get("purpose").getAsString());

        type(screen, "9876543210123457");
        screen.checkBoxLayout.performClick();
        JobTestSupport.waitFor(() -> screen.allConsentChecked);
        assertTrue(screen.proceedButton.isEnabled());
        screen.proceedButton.performClick();

        String[] fields = opened(screen);
        assertEquals("0000000000000000000000000000000000000000" + JobTestSupport.PRN, fields[0]);
        assertEquals(JobTestSupport.MOBILE, fields[1]);
        assertEquals("9876543210123457", fields[3]);
    }

    @Test
    public void reOnBoardingNeedsOnlyTheDeviceToken() throws Exception {
        GetEncryptedAadhaarInfoActivity screen = start(intent("RE_ONBOARDING").putExtra("deviceToken", "DEVTOKEN01"));
        tickEveryRow(screen);
        type(screen, "234123412346");
        screen.proceedButton.performClick();

        String[] fields = opened(screen);
        assertEquals("DEVTOKEN01", fields[2]);
        assertEquals("234123412346", fields[4]);
    }

    @Test
    public void invalidAadhaarKeepsProceedDisabledWithItsErrorText() throws Exception {
        GetEncryptedAadhaarInfoActivity screen = start(intent("ON_BOARDING").putExtra("kycToken", "KYC0001"));
        tickEveryRow(screen);
        type(screen, "234123412345");

        assertEquals(View.VISIBLE, screen.aadhaarErrorText.getVisibility());
        assertEquals(screen.getString(R.string.Please_Provide_Valid_Aadhar_Number_tpt), screen.aadhaarErrorText.getText().toString());
        assertFalse(screen.proceedButton.isEnabled());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unknownPurposeGivesDB037() throws Exception {
        Activity screen = Robolectric.buildActivity(GetEncryptedAadhaarInfoActivity.class, intent("KYC_UPDATE")).setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("DB037", shadowOf(screen).getResultIntent().getStringExtra("status_code"));
        assertEquals("Invalid Purpose", shadowOf(screen).getResultIntent().getStringExtra("error_msg"));
    }

    private static Intent intent(String purpose) throws Exception {
        return JobTestSupport.intent(JobTestSupport.device(), GetEncryptedAadhaarInfoActivity.class).putExtra("purpose", purpose);
    }

    // Starts the screen and waits until the consent rows from the server are shown
    private static GetEncryptedAadhaarInfoActivity start(Intent intent) throws InterruptedException {
        GetEncryptedAadhaarInfoActivity screen = Robolectric.buildActivity(GetEncryptedAadhaarInfoActivity.class, intent).setup().get();
        JobTestSupport.waitFor(() -> screen.consentRecyclerView.getChildCount() > 0 || screen.isFinishing());
        assertFalse(screen.isFinishing());
        return screen;
    }

    private static void tickEveryRow(GetEncryptedAadhaarInfoActivity screen) {
        for (int i = 0; i < screen.consentRecyclerView.getChildCount(); i++) {
            screen.consentRecyclerView.getChildAt(i).findViewById(R.id.rltmain).performClick();
        }
    }

    // Digits as the phone's keyboard commits them, one key at a time
    private static void type(GetEncryptedAadhaarInfoActivity screen, String digits) {
        InputConnection keyboard = screen.aadhaarEditText.onCreateInputConnection(new EditorInfo());
        for (char digit : digits.toCharArray()) {
            keyboard.commitText(String.valueOf(digit), 1);
        }
    }

    // The RESULT_OK result opened with the certificate's private key, split into its fields
    private static String[] opened(Activity screen) throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return StubServer.rsaDecrypt("certificate", shadowOf(screen).getResultIntent().getStringExtra("result")).split("\\|");
    }
}
