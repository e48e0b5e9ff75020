/*
 * Copies the sheet's card number to the system clipboard as plain text with the label "label",
 * then shows a confirmation toast using the sheet's context.
 */
package com.melvebex.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomViewcardDetails;
import com.melvebex.R;

public final class CopyCardNumberClickListener implements View.OnClickListener {

    public final BottomViewcardDetails details;

    public CopyCardNumberClickListener(BottomViewcardDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        // getContext returns null once the fragment is detached, so the clipboard lookup needs the
        // sheet to be attached.
        Context context = ((BottomSheetDialogFragment) this.details).getContext();
        ((BottomSheetDialogFragment) this.details).getContext();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", this.details.cardNumber));
        // The toast text is the card_number_copied_tpt string resource, resolved from the sheet's
        // context.
        BottomViewcardDetails.showToast(new StringBuilder("").append(((BottomSheetDialogFragment) this.details).getContext().getString(R.string.card_number_copied_tpt)).toString(), ((BottomSheetDialogFragment) this.details).getContext());
    }
}
