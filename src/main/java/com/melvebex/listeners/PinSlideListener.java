/*
 * On slide completion, submits the new PIN once all eight session values held by BottomSheetSetPin
 * are non-empty; otherwise it first requests an OTP for the PIN flow.
 */
package com.melvebex.listeners;

import android.text.TextUtils;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Fragment.BottomSheetSetPin;

public final class PinSlideListener implements SlideToActView.OnSlideCompleteListener {
    public final BottomSheetSetPin pin;

    public PinSlideListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    @Override
    public final void onSlideComplete(SlideToActView slideToActView) {
        if (!TextUtils.isEmpty(pin.transactionId) && !TextUtils.isEmpty(pin.sessionExpiry) && !TextUtils.isEmpty(pin.ypRequestNumber) && !TextUtils.isEmpty(pin.pinBlockKey) && !TextUtils.isEmpty(pin.otpExpiry) && !TextUtils.isEmpty(pin.publicKeyCert) && !TextUtils.isEmpty(pin.certExpiry) && !TextUtils.isEmpty(pin.mpinSalt)) {
            try {
                // On devices below API level 24 (N), nothing is submitted when this branch is
                // reached.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    pin.submitSetPin();
                }
            } catch (Exception e) {
                // Any exception from submitSetPin is rethrown unchecked, so it propagates out of
                // the slide callback.
                throw new RuntimeException(e);
            }
        } else {
            pin.requestOtpForPin();
        }
    }
}
