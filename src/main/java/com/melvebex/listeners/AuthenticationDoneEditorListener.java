package com.melvebex.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Authentication editor listener that shakes the input on any editor action
 * other than the unspecified one; the event is never consumed.
 */
public final class AuthenticationDoneEditorListener implements TextView.OnEditorActionListener {

    public final BottomSheetAuthentication authentication;

    public AuthenticationDoneEditorListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 255 masks the IME action bits, so action 0 (unspecified) skips the shake.
        if ((actionId & 255) != 0) {
            BottomSheetAuthentication.shakeAndVibrate(authentication);
        }
        // Returning false lets the editor apply its default handling as well.
        return false;
    }
}
