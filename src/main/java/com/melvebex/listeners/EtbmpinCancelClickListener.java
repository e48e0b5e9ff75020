/*
 * Cancel click handler for the ETBMPIN sheet. The sheet's cancel callback is optional.
 */
package com.melvebex.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomSheetETBMPIN;
import com.melvebex.interfaces.BottomCancelCallBack;

/**
 * Handles the cancel click — reports a "not completed by customer" error
 * through the bottom-cancel callback, then dismisses.
 */
public final class EtbmpinCancelClickListener implements View.OnClickListener {

    public final BottomSheetETBMPIN etbmpinSheet;

    public EtbmpinCancelClickListener(BottomSheetETBMPIN etbmpin) {
        this.etbmpinSheet = etbmpin;
    }

    @Override
    public final void onClick(View view) {
        BottomCancelCallBack cancelCallback = this.etbmpinSheet.cancelCallback;
        // A null callback skips the report, but the sheet is still dismissed, so cancelling works
        // with no callback set.
        if (cancelCallback != null) {
            // Arguments are passed in this order: status "error", then the message, then code
            // DB035.
            cancelCallback.getBottomCallBack("error", "ETBMPIN not completed by customer", "DB035");
        }
        ((BottomSheetDialogFragment) this.etbmpinSheet).dismiss();
    }
}
