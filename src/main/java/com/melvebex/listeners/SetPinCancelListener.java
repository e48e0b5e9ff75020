/*
 * Handles the cancel tap on the set-PIN sheet. It reports an error with the "SetPin not completed
 * by customer" message through cancelCallBack when that is set, then always dismisses the sheet.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class SetPinCancelListener implements View.OnClickListener {
    public final BottomSheetSetPin pin;

    public SetPinCancelListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    public void onClick(View view) {
        if (pin.cancelCallBack != null) {
            pin.cancelCallBack.getBottomCallBack("error", "SetPin not completed by customer", "DB035");
        }
        pin.dismiss();
    }
}
