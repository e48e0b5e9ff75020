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
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetCKYCError;
import com.melvebex.Fragment.BottomSheetCKYCVerification;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Utils.CustomMaterialSpinnerOb;
import com.melvebex.listeners.ConsentViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityCKYCAadhaarConsentTest {

    private static final String PAN_MISS = "9876543211";
    private final List<String> steps = new ArrayList<>();

    @Test
    public void panSearchOtpAndAddressEndInDb059() throws Exception {
        ActivityCKYCAadhaarConsent consent = chooseCkyc(JobTestSupport.MOBILE);
        Intent detailsIntent = shadowOf(consent).getNextStartedActivity();
        CKYCDetailsActivity details = Robolectric.buildActivity(CKYCDetailsActivity.class, detailsIntent).setup().get();
        assertEquals("S***** K****", details.activityCkycVerificationBinding.txtCustomerNameValueText.getText().toString());
        details.activityCkycVerificationBinding.lnr1.performClick();
        details.activityCkycVerificationBinding.lnr2.performClick();
        details.activityCkycVerificationBinding.btnProcced.performClick();
        JobTestSupport.waitFor(() -> details.verificationSheet != null && details.verificationSheet.isResumed());
        BottomSheetCKYCVerification sheet = details.verificationSheet;
        String otp = StubServer.otp(JobTestSupport.MOBILE);

        JobTestSupport.type(sheet.bottomSheetCkycVerificationBinding.keyboard, (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        JobTestSupport.slide(sheet.bottomSheetCkycVerificationBinding.slideToActView);
        JobTestSupport.waitFor(() -> sheet.bottomSheetCkycVerificationBinding.txtErrorTitle.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", sheet.bottomSheetCkycVerificationBinding.txtErrorTitle.getText().toString());
        for (int i = 0; i < 6; i++) {
            sheet.bottomSheetCkycVerificationBinding.keyboard.findViewById(R.id.dlt_btn).performClick();
        }
        JobTestSupport.type(sheet.bottomSheetCkycVerificationBinding.keyboard, otp);
        JobTestSupport.slide(sheet.bottomSheetCkycVerificationBinding.slideToActView);
        JobTestSupport.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent addressIntent = shadowOf(details).getNextStartedActivity();
        ActivityAddressSelection address = Robolectric.buildActivity(ActivityAddressSelection.class, addressIntent).setup().get();
        assertEquals("7 Station Road, Nashik, Nashik, Maharashtra, India - 422001",
                address.activityAddressSelectionBinding.spnPermanentAddress.spinnerText.getText().toString());
        assertEquals("12 MG Road, Camp, Pune, Pune, Maharashtra, India - 411001",
                address.activityAddressSelectionBinding.spnCorresAddress.spinnerText.getText().toString());
        address.activityAddressSelectionBinding.btnProcced.performClick();
        JobTestSupport.waitFor(address::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        JsonObject update = JsonParser.parseString(StubServer.lastRequest("update-ckyc-address")).getAsJsonObject();
        assertEquals("ckycPermanentAddress", update.get("permanentAddress").getAsString());
        assertEquals("ckycCorrespondingAddress", update.get("correspondenceAddress").getAsString());

        shadowOf(details).receiveResult(addressIntent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(Arrays.asList("DB046", "DB051", "DB052", "DB054", "DB055", "DB055", "DB057", "DB058", "DB059"), steps);
    }

    @Test
    public void panMissThenPassportReachesTheDetailsScreen() throws Exception {
        ActivityDocumentVerification documents = documentScreen();
        pick(documents.activityDocumentVerificationBinding.spnDocument, "Passport");
        documents.activityDocumentVerificationBinding.edtDocumentNo.setText("K1234567");
        documents.activityDocumentVerificationBinding.btnProcced.performClick();
        JobTestSupport.waitFor(() -> shadowOf(documents).peekNextStartedActivity() != null);

        Intent details = shadowOf(documents).getNextStartedActivity();
        assertEquals(CKYCDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("30012345678901", ((GetAadhaarConsentModule.CkycDetails) details.getSerializableExtra("data")).getCkycId());
        JsonObject search = JsonParser.parseString(StubServer.lastRequest("ckyc-search-details")).getAsJsonObject();
        assertEquals("PASSPORT", search.get("poaType").getAsString());
        assertEquals(Arrays.asList("DB046", "DB047", "DB049", "DB049", "DB051"), steps);
    }

    @Test
    public void tooShortDocumentNumberKeepsProceedOff() throws Exception {
        ActivityDocumentVerification documents = documentScreen();
        pick(documents.activityDocumentVerificationBinding.spnDocument, "Voter Id");
        documents.activityDocumentVerificationBinding.edtDocumentNo.setText("ABC1");
        assertFalse(documents.activityDocumentVerificationBinding.btnProcced.isEnabled());
        assertFalse(documents.isFinishing());
        documents.activityDocumentVerificationBinding.edtDocumentNo.append("2");
        assertTrue(documents.activityDocumentVerificationBinding.btnProcced.isEnabled());
    }

    @Test
    public void panMissThenNoReturnsTheEncryptedAadhaar() throws Exception {
        ActivityCKYCAadhaarConsent consent = chooseCkyc(PAN_MISS);
        BottomSheetCKYCError sheet = consent.errorSheet;
        JobTestSupport.waitFor(sheet::isResumed);
        sheet.bottomSheetCkycErrorTptBinding.lnrNo.performClick();
        JobTestSupport.waitFor(() -> consent.activityCkycAadhaarConsentBinding.lnrAadharConsent.getVisibility() == View.VISIBLE);
        tick(consent.activityCkycAadhaarConsentBinding.rcyaadhaarconsenttext);
        InputConnection keys = consent.activityCkycAadhaarConsentBinding.edtAadharNo.onCreateInputConnection(new EditorInfo());
        for (char digit : "234123412346".toCharArray()) {
            keys.commitText(String.valueOf(digit), 1);
        }
        assertEquals("2341 2341 2346", consent.activityCkycAadhaarConsentBinding.edtAadharNo.getText().toString());
        consent.activityCkycAadhaarConsentBinding.btnProcced.performClick();
        JobTestSupport.waitFor(consent::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        String[] plain = StubServer.rsaDecrypt("certificate", shadowOf(consent).getResultIntent().getStringExtra("result")).split("\\|");
        assertArrayEquals(new String[]{JobTestSupport.PRN, PAN_MISS, "KYC0001", plain[3], "234123412346"}, plain);
        assertEquals(Arrays.asList("DB046", "DB047", "DB048"), steps);
    }

    // The PAN search misses, and the user answers Yes to trying other documents
    private ActivityDocumentVerification documentScreen() throws Exception {
        ActivityCKYCAadhaarConsent consent = chooseCkyc(PAN_MISS);
        JobTestSupport.waitFor(consent.errorSheet::isResumed);
        assertEquals(View.VISIBLE, consent.errorSheet.bottomSheetCkycErrorTptBinding.noResponseButtonLayout.getVisibility());
        consent.errorSheet.bottomSheetCkycErrorTptBinding.btnYes.performClick();
        Intent intent = shadowOf(consent).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityDocumentVerification.class, intent).setup().get();
    }

    // Starts the consent screen as the partner app does, picks CKYC, ticks its consent and proceeds
    private ActivityCKYCAadhaarConsent chooseCkyc(String mobile) throws Exception {
        ActivityCKYCAadhaarConsent.ckycCallBack = (type, status, code, message) -> steps.add(code);
        Intent intent = JobTestSupport.intent(JobTestSupport.device(), ActivityCKYCAadhaarConsent.class)
                .putExtra("mobileNumber", mobile).putExtra("instrumentToken", "INST0001")
                .putExtra("kycToken", "KYC0001").putExtra("purpose", "ON_BOARDING");
        ActivityCKYCAadhaarConsent consent = Robolectric.buildActivity(ActivityCKYCAadhaarConsent.class, intent).setup().get();
        JobTestSupport.waitFor(() -> consent.activityCkycAadhaarConsentBinding.lnrSelectMethod.getVisibility() == View.VISIBLE);
        consent.activityCkycAadhaarConsentBinding.lnrCkycConsent.performClick();
        tick(consent.activityCkycAadhaarConsentBinding.rcyCKycConsentText);
        consent.activityCkycAadhaarConsentBinding.btnProcced.performClick();
        JobTestSupport.waitFor(() -> shadowOf(consent).peekNextStartedActivity() != null || consent.errorSheet != null);
        return consent;
    }

    private static void tick(RecyclerView list) throws Exception {
        JobTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((ConsentViewHolder) list.findViewHolderForAdapterPosition(0)).mainLayout.performClick();
    }

    // Opens the spinner's dropdown and taps the row showing label
    private static void pick(View spinner, String label) {
        spinner.performClick();
        ListView rows = ((CustomMaterialSpinnerOb) spinner).popupWindow.getContentView().findViewById(R.id.dropdown_list);
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i).equals(label)) {
                rows.performItemClick(null, i, i);
            }
        }
    }
}
