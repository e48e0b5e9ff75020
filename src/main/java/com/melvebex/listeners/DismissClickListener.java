/*
 * Closes the BottomSheetDebitCardSetMpin sheet on any click of the view it is attached to, and
 * does nothing else.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDebitCardSetMpin mpin;

    public DismissClickListener(BottomSheetDebitCardSetMpin mpin) {
        this.mpin = mpin;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        mpin.dismiss();
    }

}
