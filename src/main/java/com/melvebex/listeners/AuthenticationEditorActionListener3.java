package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationEditorActionListener3 implements TextView.OnEditorActionListener {
        public final BottomSheetAuthentication authentication;

        public AuthenticationEditorActionListener3(BottomSheetAuthentication authentication) {
            this.authentication = authentication;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // IME_MASK_ACTION keeps only the IME action and drops flag bits, so 0 means no action.
            // Returning false leaves default handling in place.
            if ((actionId & EditorInfo.IME_MASK_ACTION) == 0) return false;
            BottomSheetAuthentication.shakeAndVibrate(authentication);
            return false;
        }
    }
