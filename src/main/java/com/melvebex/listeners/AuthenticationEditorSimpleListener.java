package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Authentication editor listener that shakes the input on any editor action
 * other than the unspecified one; the event is never consumed.
 */
public final class AuthenticationEditorSimpleListener implements TextView.OnEditorActionListener {

    public final BottomSheetAuthentication authentication;

    public AuthenticationEditorSimpleListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME_MASK_ACTION keeps the IME action bits; action 0 (unspecified) does not shake.
        if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
            BottomSheetAuthentication.shakeAndVibrate(authentication);
        }
        // The event is never consumed, so the editor's default action still applies.
        return false;
    }
}
