/*
 * Editor action handler for the set-pin sheet that runs once pinBox12 has text. It requests a new
 * OTP when any of eight session values is empty; otherwise it submits the pin when pinBox6 and
 * pinBox12 are both filled.
 */
package com.melvebex.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinSubmitListener implements TextView.OnEditorActionListener {
    public final BottomSheetSetPin pin;

    public SetPinSubmitListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning false when there is no action or pinBox12 matches the empty string leaves the
        // event to default handling.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == 0 || TextFieldUtils.textEquals(pin.pinBox12, "")) return false;

        // without complete session data a new OTP is requested first
        if (TextUtils.isEmpty(pin.transactionId) || TextUtils.isEmpty(pin.sessionExpiry) || TextUtils.isEmpty(pin.ypRequestNumber) || TextUtils.isEmpty(pin.pinBlockKey) || TextUtils.isEmpty(pin.otpExpiry) || TextUtils.isEmpty(pin.publicKeyCert) || TextUtils.isEmpty(pin.certExpiry) || TextUtils.isEmpty(pin.mpinSalt)) {
            pin.requestOtpForPin();
        } else {
            try {
                if (!pin.pinBox6.getText().toString().equals("") && !pin.pinBox12.getText().toString().equals("")) {
                    pin.submitSetPin();
                }
            } catch (Exception e) {
                // Any exception thrown by submitSetPin is reported as DB011.
                pin.finishWithError("Unknown Error ", "DB011");
            }
        }
        // Every handled action returns true, even when only an OTP was requested or nothing was
        // submitted.
        return true;
    }
}
