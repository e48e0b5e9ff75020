/*
 * Handles the close button on the card details sheet: it reports a close event with code DB081
 * through showError, then dismisses the sheet.
 */
package com.melvebex.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomViewcardDetails;

public final class CloseButtonClickListener implements View.OnClickListener {

    public final BottomViewcardDetails details;

    public CloseButtonClickListener(BottomViewcardDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        BottomViewcardDetails viewCard = this.details;
        // showError runs before dismiss, while the sheet is still shown.
        viewCard.showError("Close button callback on view card", "DB081");
        ((BottomSheetDialogFragment) this.details).dismiss();
    }
}
