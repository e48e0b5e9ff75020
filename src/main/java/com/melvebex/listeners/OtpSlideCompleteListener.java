/*
 * When the slide completes, reads the six digit boxes of the ETBMPIN sheet in order, passes the
 * joined text to the sheet's callback, then dismisses the sheet.
 */
package com.melvebex.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Fragment.BottomSheetETBMPIN;

public final class OtpSlideCompleteListener implements SlideToActView.OnSlideCompleteListener {

    public final BottomSheetETBMPIN etbmpinSheet;

    public OtpSlideCompleteListener(BottomSheetETBMPIN etbmpin) {
        this.etbmpinSheet = etbmpin;
    }

    @Override
    public final void onSlideComplete(SlideToActView view) {
        // Joins the six digit boxes into one pin and hands it to the callback
        StringBuilder sb = new StringBuilder();
        // Boxes 1 to 5 are added through appendText, each call taking the previous builder. Box 6
        // is appended directly on the last step.
        StringBuilder sb2 = PinTextUtils.appendText(this.etbmpinSheet.digitBox1, sb);
        StringBuilder sb3 = PinTextUtils.appendText(this.etbmpinSheet.digitBox2, sb2);
        StringBuilder sb4 = PinTextUtils.appendText(this.etbmpinSheet.digitBox3, sb3);
        StringBuilder sb5 = PinTextUtils.appendText(this.etbmpinSheet.digitBox4, sb4);
        String otpValue2 = PinTextUtils.appendText(this.etbmpinSheet.digitBox5, sb5).append(((Object) this.etbmpinSheet.digitBox6.getText()).toString()).toString();
        // The callback runs before dismiss, while the sheet is still shown.
        this.etbmpinSheet.callback.getAuthenticationMpin(otpValue2);
        ((BottomSheetDialogFragment) this.etbmpinSheet).dismiss();
    }
}
