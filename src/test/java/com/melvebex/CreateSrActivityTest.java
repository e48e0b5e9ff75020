package com.melvebex;

import static com.melvebex.Fragment.BottomSheetAuthenticationTest.PIN_BLOCK;
import static com.melvebex.Fragment.BottomSheetAuthenticationTest.SESSION;
import static com.melvebex.Fragment.BottomSheetAuthenticationTest.YPP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.Fragment.BottomSheetAuthenticationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

/**
 * LRS outward remittance: the partner app shows the MPIN sheet for CREATE_LRS, which opens the
 * Create SR screen; the user reviews the A2 form, accepts the declarations, picks the source of
 * fund and enters the MPIN; the partner's callback gets the envelope, which the stand-in opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateSrActivityTest {

    private static final String MPIN = "246801";
    private static final String CUSTOMER = "{\"customerName\":\"Ravi Kumar\",\"addressLine1\":\"12 Hill Road\",\"addressLine2\":\"\",\"addressLine3\":\"\","
            + "\"city\":\"Pune\",\"district\":\"Pune\",\"country\":\"India\",\"customerEmail\":\"ravi@example.com\",\"accountNumber\":\"001234567890\"";
    private static final String PINCODE = ",\"pincode\":\"411001\"}";
    private AppCompatActivity host;
    private String resultCode;
    private Intent data;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.device();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void remittanceIsAuthorisedWithTheMpin() throws Exception {
        CreateSrActivity sr = open(CUSTOMER + PINCODE, "250000.00");
        JobTestSupport.waitFor(() -> sr.activityCreateSrBinding.txtName.getText().toString().equals("Ravi Kumar"));
        sr.activityCreateSrBinding.lnrAform.performClick();
        assertEquals("12 Hill Road,Pune,India-411001", sr.activityCreateSrBinding.txtAddressA2.getText().toString());
        sr.activityCreateSrBinding.btnOk.performClick();
        for (View declaration : new View[]{sr.activityCreateSrBinding.checkbox1, sr.activityCreateSrBinding.txtCheck2, sr.activityCreateSrBinding.checkbox3,
                sr.activityCreateSrBinding.txtCheck4, sr.activityCreateSrBinding.checkbox5, sr.activityCreateSrBinding.txtSources}) {
            declaration.performClick();
            accept(sr);
        }
        assertTrue(sr.activityCreateSrBinding.checkbox2.isChecked() && sr.activityCreateSrBinding.checkboxAll.isChecked());
        sr.activityCreateSrBinding.spinnerSourceOfFund.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        sr.activityCreateSrBinding.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BottomSheetAuthentication mpin = (BottomSheetAuthentication) sr.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment");
        JobTestSupport.waitFor(() -> !mpin.customerId.isEmpty());
        JobTestSupport.type(mpin.getView(), MPIN);
        JobTestSupport.slide(mpin.getView().findViewById(R.id.example));
        JobTestSupport.waitFor(() -> resultCode != null);

        assertEquals("Success", resultCode);
        assertEquals(Activity.RESULT_OK, shadowOf(sr).getResultCode());
        JsonObject body = JobTestSupport.opened(data.getStringExtra("result"));
        assertEquals("Salary or wages", body.get("source_of_fund").getAsString());
        BottomSheetAuthenticationTest.assertSigned(body, MPIN, JobTestSupport.PRN, JobTestSupport.MOBILE, "DEVTOKEN01", "ACCKEY0001", SESSION, YPP, PIN_BLOCK,
                "ABCDE1234F", "INR", "250000.00", "3000", "USD", "500.00", "John Smith", "1 Main St", "5th Ave NY", "987654321", "US", "BOFAUS3N",
                "S0305", "Education", "US", "Salary or wages");
    }

    @Test
    public void customerMetadataWithoutPincodeFailsWithDB034() throws Exception {
        CreateSrActivity sr = open(CUSTOMER + "}", "250000.00");
        JobTestSupport.waitFor(() -> resultCode != null);

        assertEquals("Fail", resultCode);
        assertEquals("DB034", data.getStringExtra("status_code"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sr).getResultCode());
        assertTrue(sr.isFinishing());
    }

    @Test
    public void anAmountThatIsNoNumberFailsWithDB034() throws Exception {
        CreateSrActivity sr = open(CUSTOMER + PINCODE, "2,50,000");

        assertEquals("Fail", resultCode);
        assertEquals("DB034", data.getStringExtra("status_code"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sr).getResultCode());
    }

    @Test
    public void cancellingTellsThePartnersCancelCallback() throws Exception {
        CreateSrActivity sr = open(CUSTOMER + PINCODE, "250000.00");
        JobTestSupport.waitFor(() -> sr.activityCreateSrBinding.txtName.getText().length() > 0);
        sr.activityCreateSrBinding.lnrNo.performClick();

        assertEquals("DB035", resultCode);
        assertTrue(sr.isFinishing());
    }

    // The partner app shows the MPIN sheet for CREATE_LRS; the screen it starts is built from that intent
    private CreateSrActivity open(String customer, String inrDebitAmt) throws Exception {
        JsonObject details = new JsonObject();
        details.addProperty("panNo", "ABCDE1234F");
        JsonObject minted = JsonParser.parseString(StubServer.mintMetadata(customer)).getAsJsonObject();
        minted.add("decReferenceNumber", minted.remove("decRefNumber"));
        details.add("customerDetails", minted);
        details.add("transferInfo", JsonParser.parseString("{\"acctCurrency\":\"INR\",\"inrDebitAmt\":\"" + inrDebitAmt + "\",\"inrCharges\":\"500.00\",\"fcyDebitAmt\":\"3000\",\"transCurrency\":\"USD\"}"));
        details.add("beneInfo", JsonParser.parseString("{\"name\":\"John Smith\",\"address\":\"1 Main St\",\"bankName\":\"Bank of Example\",\"bankAddress\":\"5th Ave NY\","
                + "\"acctNo\":\"987654321\",\"country\":\"US\",\"swiftCode\":\"BOFAUS3N\"}"));
        details.add("remittanceInfo", JsonParser.parseString("{\"remittancecode\":\"S0305\",\"remittancedesc\":\"Education\",\"country\":\"US\"}"));
        JobTestSupport.showAuthentication(host, "CREATE_LRS", details.toString(), (code, intent, type) -> {
            resultCode = code;
            data = intent;
        }, (type, message, code) -> resultCode = code);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(CreateSrActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    // Robolectric's WebView loads nothing, so the test plays the engine: it fetches the declaration
    // page from the stand-in and reports it loaded; Save is then enabled and the user presses it
    private static void accept(CreateSrActivity sr) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) sr.getSupportFragmentManager().findFragmentByTag("addBottomDialogFragment")).getView();
        WebView page = sheet.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(url, url.startsWith(StubServer.BASE_URL) && new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>Declaration"));
        }
        assertFalse(sheet.findViewById(R.id.lnrSave).isEnabled());
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, url, null);
        client.onPageFinished(page, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sheet.findViewById(R.id.lnrSave).isEnabled());
        sheet.findViewById(R.id.lnrSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
