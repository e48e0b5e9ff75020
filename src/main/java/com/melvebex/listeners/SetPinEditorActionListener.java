/*
 * Handles a keyboard action on the set-PIN sheet once pinBox6 holds text. If any of eight values
 * held on the sheet, from transactionId to mpinSalt, is empty, it requests an OTP again. Otherwise
 * it hides the OTP layout and shows the MPIN entry layouts.
 */
package com.melvebex.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinEditorActionListener implements TextView.OnEditorActionListener {
    public final BottomSheetSetPin pin;

    public SetPinEditorActionListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With IME_MASK_ACTION covering all action bits, only actionId 0 fails this test; that is
        // IME_ACTION_UNSPECIFIED, also sent for a hardware Enter. Every other action proceeds when
        // pinBox6 is not empty.
        if ((actionId & EditorInfo.IME_MASK_ACTION) != 0 && !TextFieldUtils.textEquals(pin.pinBox6, "")) {
            if (TextUtils.isEmpty(pin.transactionId) || TextUtils.isEmpty(pin.sessionExpiry) || TextUtils.isEmpty(pin.ypRequestNumber) || TextUtils.isEmpty(pin.pinBlockKey) || TextUtils.isEmpty(pin.otpExpiry) ||
                    TextUtils.isEmpty(pin.publicKeyCert) || TextUtils.isEmpty(pin.certExpiry) || TextUtils.isEmpty(pin.mpinSalt)) {
                pin.requestOtpForPin();
            } else {
                try {
                    String pinBox6String = pin.pinBox6.getText().toString();
                    if (!pinBox6String.equals("")) {
                        pin.showOtpLayout.setVisibility(View.GONE);
                        pin.enterMpinRelativeLayout.setVisibility(View.VISIBLE);
                        pin.lnrMpin.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while switching layouts ends the flow with the DB011 error
                    // instead of propagating.
                    pin.finishWithError("Unknown Error ", "DB011");
                }
            }
            // The action is consumed whichever branch ran, so the keyboard's default handling for
            // it does not run.
            return true;
        } else {
            return false;
        }
    }
}
