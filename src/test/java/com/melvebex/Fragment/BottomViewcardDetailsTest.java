package com.melvebex.Fragment;

import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.JobTestSupport;
import com.melvebex.R;
import com.melvebex.interfaces.AuthenticationCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BottomViewcardDetailsTest {

    private String result, callType;
    private Intent data;
    private final AuthenticationCallBack partner = (result, data, callType) -> {
        this.result = result;
        this.data = data;
        this.callType = callType;
    };
    private View view;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.device();
    }

    // The arguments a partner app passes, with the card data the bank minted for it
    private Bundle arguments() throws Exception {
        Intent extras = JobTestSupport.intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class)
                .putExtra("customerId", "CUST0001").putExtra("textColor", "#FFFFFF")
                .putExtra("purpose", "FETCH_DEBIT_CARD_DETAILS").putExtra("isVertical", "false")
                .putExtra("cardImage", R.drawable.ckyc_error)
                .putExtra("encryptionDetails", StubServer.mintCardMetadata(
                        "{\"cardNumber\":\"4111222233334444\",\"cardName\":\"ASHA RAO\",\"expiryDate\":\"08/29\"}", "123"));
        return new Bundle(extras.getExtras());
    }

    private void show(Bundle arguments) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomViewcardDetails sheet = new BottomViewcardDetails(host, partner);
        sheet.setArguments(arguments);
        sheet.show(host.getSupportFragmentManager(), "viewcard");
        waitFor(() -> sheet.getView() != null || result != null);
        view = sheet.getView();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCardCopiesItsNumberRevealsTheCvvAndClosesWithDb081() throws Exception {
        show(arguments());
        waitFor(() -> !text(R.id.txtcardnumber).isEmpty() || result != null);
        assertEquals("4111  2222  3333  4444", text(R.id.txtcardnumber));
        assertEquals("ASHA RAO", text(R.id.txtName));
        assertEquals("08/29", text(R.id.txtvalidtill));
        assertEquals("***", text(R.id.txtcvv));

        view.findViewById(R.id.imgcopy).performClick();
        ClipboardManager clipboard = view.getContext().getSystemService(ClipboardManager.class);
        assertEquals("4111222233334444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view.findViewById(R.id.img_eye).performClick();
        waitFor(() -> text(R.id.txtcvv).equals("123") || result != null);
        assertEquals("XXXX   XXXX   XXXX   4444", text(R.id.txtcardnumber));
        assertNull(result);

        view.findViewById(R.id.img_cross).performClick();
        assertEquals("Fail", result);
        assertEquals("BottomViewCard", callType);
        assertEquals("DB081", data.getStringExtra("status_code"));
    }

    @Test
    public void theVerticalCardRevealsTheCvvAndClosesWithDb081AfterSixtySeconds() throws Exception {
        Bundle arguments = arguments();
        arguments.putString("isVertical", "true");
        show(arguments);
        waitFor(() -> !text(R.id.verticaltxtcardnumber).isEmpty() || result != null);
        assertEquals("ASHA RAO", text(R.id.verticaltxtName));
        assertEquals("08/29", text(R.id.verticaltxtvalidtill));

        view.findViewById(R.id.verticalimg_eye).performClick();
        waitFor(() -> text(R.id.verticaltxtcvv).equals("123") || result != null);
        assertNull(result);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Fail", result);
        assertEquals("DB081", data.getStringExtra("status_code"));
    }

    @Test
    public void aMissingCardImageFailsWithP006() throws Exception {
        Bundle arguments = arguments();
        arguments.remove("cardImage");
        show(arguments);

        assertEquals("Fail", result);
        assertEquals("P006", data.getStringExtra("status_code"));
        assertEquals("Please Provide Card Image", data.getStringExtra("error_msg"));
    }
}
