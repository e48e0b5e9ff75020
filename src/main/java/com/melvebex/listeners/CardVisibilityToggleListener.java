/*
 * Switches the card details sheet between two states using its isEnabled flag. When the flag is
 * false, a click sets it, fills the horizontal and vertical layouts with the grouped card number
 * and expiry, masks the CVV and shows the copy icons. When the flag is true, a click clears it,
 * shows both progress bars, hides the CVV and calls requestCardDetails with decRefNumber.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomViewcardDetails;
import com.melvebex.R;

public final class CardVisibilityToggleListener implements View.OnClickListener {

    public final BottomViewcardDetails details;

    public CardVisibilityToggleListener(BottomViewcardDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        BottomViewcardDetails card;
        if (!(card = this.details).isEnabled) {
            card.isEnabled = true;
            card.cvvText.setText("***");
            this.details.verticalCvvText.setText("***");

            // Groups the card number in blocks of four
            String spaced = card.cardNumber.replaceAll("....(?!$)", "$0  ");

            // For 1111222233334444 the regex gives 1111  2222  3333  4444. The (?!$) lookahead
            // adds no spaces after a final block of four.
            card.txtcardnumber.setText(spaced);
            card.verticaltxtcardnumber.setText(spaced);
            card.txtvalidtill.setText(card.expiryDate);
            card.verticaltxtvalidtill.setText(card.expiryDate);
            card.imgcopy.setVisibility(View.VISIBLE);
            ((View) card.verticalimgcopy).setVisibility(View.VISIBLE);
            card.img_eye.setImageResource(R.drawable.ic_visibility_tpt);
            card.verticalimg_eye.setImageResource(R.drawable.ic_visibility_tpt);
            return;
        }
        card.isEnabled = false;
        ((View) card.progressBar).setVisibility(View.VISIBLE);
        ((View) card.verticalProgressBar).setVisibility(View.VISIBLE);
        ((View) card.cvvText).setVisibility(View.GONE);
        ((View) card.verticalCvvText).setVisibility(View.GONE);
        // The flag is cleared before the request, so a second tap while loading takes the other
        // branch.
        card.requestCardDetails(card.decRefNumber, true);
    }
}
