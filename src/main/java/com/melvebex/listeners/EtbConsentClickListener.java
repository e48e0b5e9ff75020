/*
 * Reads a six-box pin from ETBCustomerConsentActivity and acts on it according to
 * consentMandatory. When consent is mandatory, the pin is ignored: the MPIN bottom sheet opens
 * only if every consent is checked and consentValue is non-empty, and otherwise nothing happens.
 * When consent is not mandatory, the pin goes to verifyMpin only if it is exactly six characters
 * and consentValue is non-empty.
 */
package com.melvebex.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Fragment.BottomSheetETBMPIN;

/**
 * Click listener on ETBCustomerConsentActivity that either opens the MPIN sheet or submits the entered pin.
 */
public final class EtbConsentClickListener implements View.OnClickListener {
    public final ETBCustomerConsentActivity activity;

    public EtbConsentClickListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String p1 = PinTextUtils.appendText(activity.pinBox1, new StringBuilder()).toString();
        String p2 = PinTextUtils.appendText(activity.pinBox2, new StringBuilder()).toString();
        String p3 = PinTextUtils.appendText(activity.pinBox3, new StringBuilder()).toString();
        String p4 = PinTextUtils.appendText(activity.pinBox4, new StringBuilder()).toString();
        String p5 = PinTextUtils.appendText(activity.pinBox5, new StringBuilder()).toString();
        // Boxes are joined in order 1 to 6: boxes holding 1,2,3,4,5,6 give "123456". Any empty box
        // shortens the string, so the length check below fails.
        String pinInput = new StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5).append(activity.pinBox6.getText().toString()).toString();

        if (activity.consentMandatory) {
            if (activity.allConsentsChecked && !activity.consentValue.equals("")) {
                // activity.self is cast to AppCompatActivity to reach its fragment manager, so it
                // must be one.
                new BottomSheetETBMPIN(activity.self, activity).show(((AppCompatActivity) activity.self).getSupportFragmentManager(), "addBottomDialogFragment");
                return;
            }
            return;
        }

        if (pinInput.length() == 6 && !activity.consentValue.equals("")) {
            activity.verifyMpin(pinInput);
        }
    }
}
