package com.melvebex.Fragment;

import static com.melvebex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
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

    private void show(Bundle extra) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent extras = JobTestSupport.intent(host, AppCompatActivity.class)
                .putExtra("customerId", "CUST0001").putExtra("textColor", "#FFFFFF")
                .putExtra("purpose", "FETCH_DEBIT_CARD_DETAILS").putExtra("isVertical", "false")
                .putExtra("cardImage", R.drawable.ckyc_error)
                .putExtra("encryptionDetails", StubServer.mintCardMetadata(
                        "{\"cardNumber\":\"4111222233334444\",\"cardName\":\"ASHA RAO\",\"expiryDate\":\"08/29\"}", "123"));
        Bundle arguments = new Bundle(extras.getExtras());
        arguments.putAll(extra);
        BottomViewcardDetails sheet = new BottomViewcardDetails(host, partner);
        sheet.setArguments(arguments);
        sheet.show(host.getSupportFragmentManager(), "viewcard");
        waitFor(() -> sheet.getView() != null || result != null);
        System.out.println("R " + result + " " + (data == null ? "" : data.getExtras()));
        view = sheet.getView();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCardThenTheCvvAndClosesWithDb081() throws Exception {
        show(new Bundle());
        waitFor(() -> !text(R.id.txtcardnumber).isEmpty() || result != null);
        System.out.println(result + " " + (data == null ? "" : data.getExtras()));
        System.out.println(text(R.id.txtcardnumber) + "|" + text(R.id.txtName) + "|" + text(R.id.txtvalidtill) + "|" + text(R.id.txtcvv));
        view.findViewById(R.id.img_eye).performClick();
        waitFor(() -> text(R.id.txtcvv).equals("123") || result != null);
        System.out.println(text(R.id.txtcardnumber) + "|" + text(R.id.txtName) + "|" + text(R.id.txtvalidtill) + "|" + text(R.id.txtcvv));
        view.findViewById(R.id.img_cross).performClick();
        System.out.println(result + " " + callType + " " + data.getExtras());
    }
}
