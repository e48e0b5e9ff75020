/*
 * When the slider completes, joins the six OTP boxes of the CKYC verification sheet, in order from
 * box 1 to box 6, into the sheet's otp field, and validates only when the result is exactly six
 * characters long.
 */
package com.melvebex.listeners;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Fragment.BottomSheetCKYCVerification;

public final class OtpSlideListener implements SlideToActView.OnSlideCompleteListener {
    public final BottomSheetCKYCVerification verification;

    public OtpSlideListener(BottomSheetCKYCVerification verification) {
        this.verification = verification;
    }

    @Override
    public final void onSlideComplete(SlideToActView slideToActView) {
        BottomSheetCKYCVerification sheet = verification;
        sheet.otp = ((new StringBuilder().append((new StringBuilder().append((new StringBuilder().append((new StringBuilder().append((new StringBuilder().append((new StringBuilder().append((new StringBuilder().append("")).append(verification.bottomSheetCkycVerificationBinding.editBox1.getText().toString())).append(verification.bottomSheetCkycVerificationBinding.editBox2.getText().toString())).append(verification.bottomSheetCkycVerificationBinding.editBox3.getText().toString())).append(verification.bottomSheetCkycVerificationBinding.editBox4.getText().toString())).append(verification.bottomSheetCkycVerificationBinding.editBox5.getText().toString())).append(verification.bottomSheetCkycVerificationBinding.editBox6.getText().toString()))))))))).toString();
        // An empty box makes the string shorter, so a partly filled OTP is never sent; for
        // example, five filled boxes give length 5 and skip validation.
        if (verification.otp.length() == 6) {
            verification.validateOtp();
        }
        // The slider is reset on every path, so the user can slide again after an incomplete
        // entry.
        slideToActView.resetSlider();
    }
}
