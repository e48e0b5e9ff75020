/*
 * Closes the set-PIN sheet with error code DB035 whenever its view is clicked, without checking
 * any state first.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

public final class AuthenticationIncompleteClickListener implements View.OnClickListener {
    public final BottomSheetSetPin pinSheet;

    public AuthenticationIncompleteClickListener(BottomSheetSetPin pinSheet) {
        this.pinSheet = pinSheet;
    }

    @Override
    public final void onClick(View view) {
        pinSheet.finishWithError("Authentication not completed by customer", "DB035");
    }
}
