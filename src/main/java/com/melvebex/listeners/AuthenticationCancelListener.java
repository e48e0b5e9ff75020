/*
 * Handles the cancel tap on the authentication bottom sheet. It reports a customer-abandoned error
 * through the sheet's cancel callback when one is set, then always dismisses the sheet.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationCancelListener implements View.OnClickListener {
    public final BottomSheetAuthentication authentication;

    public AuthenticationCancelListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    public void onClick(View view) {
        if (authentication.cancelCallback != null) {
            authentication.cancelCallback.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
        }
        authentication.dismiss();
    }
}
