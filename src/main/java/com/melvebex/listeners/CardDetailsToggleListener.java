/*
 * Click handler that toggles card details on a BottomViewcardDetails sheet using its isEnabled
 * flag. When the flag is set, it clears the flag, shows the progress views, hides both CVV texts
 * and asks the sheet to request the card details again. Otherwise it sets the flag, masks both
 * CVVs with asterisks, and fills in the number, expiry, copy icons and eye icon on the horizontal
 * and vertical layouts alike.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomViewcardDetails;
import com.melvebex.R;

public final class CardDetailsToggleListener implements View.OnClickListener {
    public final BottomViewcardDetails details;

    public CardDetailsToggleListener(BottomViewcardDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        final BottomViewcardDetails d = details;
        if (details.isEnabled) {
            hideCardDetails(d);
            return;
        }
        d.isEnabled = true;
        d.cvvText.setText("***");
        details.verticalCvvText.setText("***");
        // groups the card number in blocks of four
        String formatted = details.cardNumber.replaceAll("....(?!$)", "$0  ");
        // For example, 1234567812345678 becomes '1234  5678  1234  5678', because the lookahead
        // stops a separator after the final block.
        details.txtcardnumber.setText(formatted);
        details.verticaltxtcardnumber.setText(formatted);
        details.txtvalidtill.setText(details.expiryDate);
        details.verticaltxtvalidtill.setText(details.expiryDate);
        details.imgcopy.setVisibility(View.VISIBLE);
        details.verticalimgcopy.setVisibility(View.VISIBLE);
        details.img_eye.setImageResource(R.drawable.ic_visibility_tpt);
        details.verticalimg_eye.setImageResource(R.drawable.ic_visibility_tpt);
    }

    private void hideCardDetails(BottomViewcardDetails d) {
        d.isEnabled = false;
        details.verticalimgcardview.setVisibility(View.VISIBLE);
        details.verticalProgressBar.setVisibility(View.VISIBLE);
        details.cvvText.setVisibility(View.GONE);
        details.verticalCvvText.setVisibility(View.GONE);
        details.requestCardDetails(details.decRefNumber,true);
    }
}
