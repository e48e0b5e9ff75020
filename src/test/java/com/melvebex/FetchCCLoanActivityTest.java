package com.melvebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;
import com.melvebex.databinding.ActivityFetchCcLoanBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FetchCCLoanActivityTest {

    private static final String LOAN = "{\"loanType\":\"QL\",\"requiredLoanAmount\":\"50000\",\"tenure\":\"12\",\"rateOfInterest\":\"14\","
            + "\"processingFee\":\"1.5\",\"foreclosureFee\":\"3\",\"emiAmount\":\"4489\",\"disbAccountNumber\":\"001234567890\","
            + "\"aprWithGST\":\"16.2\",\"aprWithoutGST\":\"15.4\"}";

    private Intent intent;

    @Before
    public void setUp() throws Exception {
        intent = JobTestSupport.intent(JobTestSupport.device(), FetchCCLoanActivity.class)
                .putExtra("authMode", "MPIN").putExtra("accountKey", "ACCKEY0001").putExtra("customerId", "CUST0001")
                .putExtra("purpose", "DISBURSE_CC_LOAN").putExtra("deviceToken", "DEVTOKEN0001")
                .putExtra("encryptedInformation", StubServer.mintMetadata("{\"cardNumber\":\"4111111111111111\"}"))
                .putExtra("TransactionDetails", LOAN);
    }

    @Test
    public void kfsReviewAndMpinReturnThePinBlockForTheIssuedReference() throws Exception {
        FetchCCLoanActivity activity = Robolectric.buildActivity(FetchCCLoanActivity.class, intent).setup().get();
        JobTestSupport.waitFor(() -> activity.activityFetchCcLoanBinding.txtDisbursementAccountNumber.getText().toString().equals("001234567890"));

        activity.activityFetchCcLoanBinding.tncCheckBox.performClick();
        activity.activityFetchCcLoanBinding.btnNext.performClick();
        String kfs = JsonParser.parseString(StubServer.lastResult("fetch-cc-loan-kfs")).getAsJsonObject().get("kfsLink").getAsString();
        assertArrayEquals(Base64.getDecoder().decode(kfs), activity.activityFetchCcLoanBinding.pdfView.getDocumentBytes());
        activity.activityFetchCcLoanBinding.UserCheckBox.performClick();
        activity.activityFetchCcLoanBinding.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BottomSheetDebitCardSetMpin sheet = (BottomSheetDebitCardSetMpin) activity.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
        JobTestSupport.type(sheet.getView(), "842615");
        JobTestSupport.slide(sheet.slideButton);
        JobTestSupport.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject body = JobTestSupport.opened(shadowOf(activity).getResultIntent().getStringExtra("result"));
        JsonObject issued = JsonParser.parseString(StubServer.lastResult("get-hash-key")).getAsJsonObject();
        assertEquals(issued.get("yppRefNum").getAsString(), body.get("ypp_request_number").getAsString());
        assertTrue(StubServer.pinBlockMatches("ccEmiMpinPubCert", body.get("pin_block").getAsString(), "842615"));
        String signed = String.join("|", JobTestSupport.PRN, JobTestSupport.MOBILE, "DEVTOKEN0001", issued.get("customerId").getAsString(),
                "ACCKEY0001", "QL", "50000", "12", "14", "4489", body.get("timestamp").getAsString(), body.get("ypp_request_number").getAsString(),
                body.get("pin_block").getAsString());
        assertEquals(String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(signed.getBytes(StandardCharsets.UTF_8)))),
                body.get("metadata_hash").getAsString());
        assertEquals("DISBURSE_CC_LOAN", JsonParser.parseString(StubServer.lastRequest("get-hash-key")).getAsJsonObject().get("purpose").getAsString());
    }

    @Test
    public void transactionDetailsWithoutEmiAmountEndWithDB034BeforeAnyRequest() {
        int kfsRequests = StubServer.requestCount("fetch-cc-loan-kfs");
        intent.putExtra("TransactionDetails", LOAN.replace("\"emiAmount\":\"4489\",", ""));
        FetchCCLoanActivity activity = Robolectric.buildActivity(FetchCCLoanActivity.class, intent).setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("DB034", shadowOf(activity).getResultIntent().getStringExtra("status_code"));
        assertEquals(kfsRequests, StubServer.requestCount("fetch-cc-loan-kfs"));
    }

    @Test
    public void eachLinkOpensItsPage() throws Exception {
        FetchCCLoanActivity activity = Robolectric.buildActivity(FetchCCLoanActivity.class, intent).setup().get();
        ActivityFetchCcLoanBinding screen = activity.activityFetchCcLoanBinding;
        JobTestSupport.waitFor(() -> screen.txtDisbursementAccountNumber.getText().toString().equals("001234567890"));
        for (View link : new View[]{screen.sachetLink, screen.grievanceLink, screen.listOfCollectionLink, screen.consentLink, screen.cmsPortalLink}) {
            link.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https", opened.getData().getScheme());
        }
    }
}
