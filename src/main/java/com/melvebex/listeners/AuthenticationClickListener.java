/*
 * Reports a failure to the authentication bottom sheet each time the bound view is clicked, with
 * the message "Authentication not completed by customer" and code "DB035".
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationClickListener implements View.OnClickListener {
    public final BottomSheetAuthentication authentication;

    public AuthenticationClickListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final void onClick(View view) {
        authentication.sendFailure("Authentication not completed by customer", "DB035");
    }
}
