/*
 * Handles the proceed button of the set-PIN sheet, choosing between submitting the PIN and
 * requesting an OTP first.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class PinSubmitClickListener implements View.OnClickListener {
    public final BottomSheetSetPin pinSheet;

    public PinSubmitClickListener(BottomSheetSetPin pinSheet) {
        this.pinSheet = pinSheet;
    }

    @Override
    public final void onClick(View view) {
        try {
            var backgroundColor = pinSheet.btnProcced.getBackground().getAlpha();
            var rgb = backgroundColor & 0xffffff;
            var result = String.format("#%06X", rgb);
            if (!result.equals("#2B61AB")) {
                // submitSetPin runs only when all eight sheet fields are non-empty. If any one is
                // empty, requestOtpForPin runs instead. A null field throws here and ends in
                // DB011.
                if (!pinSheet.transactionId.equals("") && !pinSheet.sessionExpiry.equals("") && !pinSheet.ypRequestNumber.equals("")
                        && !pinSheet.pinBlockKey.equals("") && !pinSheet.otpExpiry.equals("") && !pinSheet.publicKeyCert.equals("")
                        && !pinSheet.certExpiry.equals("") && !pinSheet.mpinSalt.equals("")) {
                    pinSheet.submitSetPin();
                } else {
                    pinSheet.requestOtpForPin();
                }
            }
        } catch (Exception e) {
            // Any exception closes the sheet with code DB011 and without the exception's text.
            pinSheet.finishWithError("Unknown Error ", "DB011");
        }
    }
}
