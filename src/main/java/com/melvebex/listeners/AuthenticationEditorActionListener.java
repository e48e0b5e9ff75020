package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationEditorActionListener
        implements TextView.OnEditorActionListener {
    public final BottomSheetAuthentication authentication;

    public AuthenticationEditorActionListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        int actionMask = n & EditorInfo.IME_MASK_ACTION;
        if (actionMask != 0) {
            BottomSheetAuthentication.shakeAndVibrate(authentication);
        }
        return false;
    }
}
