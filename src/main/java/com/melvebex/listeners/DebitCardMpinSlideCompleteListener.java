/*
 * When the slider completes, the six digit boxes of a BottomSheetDebitCardSetMpin are read in
 * order from 1 to 6 and joined into one mpin string. That string goes to the sheet's callback
 * before the sheet is dismissed.
 */
package com.melvebex.listeners;

import com.ncorti.slidetoact.SlideToActView;
import com.ncorti.slidetoact.SlideToActView.OnSlideCompleteListener;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class DebitCardMpinSlideCompleteListener implements OnSlideCompleteListener {
    public final BottomSheetDebitCardSetMpin mpin;

    public DebitCardMpinSlideCompleteListener(BottomSheetDebitCardSetMpin mpin) {
        this.mpin = mpin;
    }

    @Override // com.ncorti.slidetoact.SlideToActView.OnSlideCompleteListener
    public final void onSlideComplete(SlideToActView slideToActView) {
        StringBuilder stringBuilder = new StringBuilder();
        // No length check is made. Empty boxes add nothing, so the joined string can be shorter
        // than six characters.
        StringBuilder stringBuilder2 = stringBuilder.append(this.mpin.digitBox1.getText().toString());
        stringBuilder2.append(this.mpin.digitBox2.getText().toString());
        StringBuilder stringBuilder3 = stringBuilder2;
        stringBuilder3.append(this.mpin.digitBox3.getText().toString());
        stringBuilder3.append(this.mpin.digitBox4.getText().toString());
        stringBuilder3.append(this.mpin.digitBox5.getText().toString());
        String mpin = stringBuilder3.append(this.mpin.digitBox6.getText().toString()).toString();
        this.mpin.callback.getAuthenticationMpin(mpin);
        this.mpin.dismiss();
    }
}
