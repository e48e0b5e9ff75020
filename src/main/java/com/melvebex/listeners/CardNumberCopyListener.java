/*
 * Click handler for the card details sheet that places the sheet's cardNumber on the system
 * clipboard as a plain-text clip labelled "label". It then shows a toast with the
 * card_number_copied_tpt string through BottomViewcardDetails.showToast, using the sheet's context
 * for both the clipboard service and the string lookup.
 */
package com.melvebex.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.melvebex.Fragment.BottomViewcardDetails;
import com.melvebex.R;

public final class CardNumberCopyListener implements View.OnClickListener {
    public final BottomViewcardDetails details;

    public CardNumberCopyListener(BottomViewcardDetails bottomViewcardDetails) {
        details = bottomViewcardDetails;
    }

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) details.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", details.cardNumber));
        BottomViewcardDetails.showToast(new StringBuilder().append(details.getContext().getString(R.string.card_number_copied_tpt)).toString(), details.getContext());
    }
}
