package com.melvebex.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Editor action on the pin boxes: with the last box filled, submits when all
 * authentication values are set and otherwise calls requestHashKey; with the
 * last box empty, shakes the input.
 */
public final class AuthenticationSubmitEditorActionListener implements TextView.OnEditorActionListener {

    public final BottomSheetAuthentication authentication;

    public AuthenticationSubmitEditorActionListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // IME_MASK_ACTION keeps only the IME action bits. Action 0 (unspecified) is ignored and
        // the event is left unhandled.
        if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
            if (!TextFieldUtils.textEquals(authentication.pinDigit6, "")) {
                // All six values must be non-empty to submit; if any is empty, the hash key is
                // requested instead. Only the filled-box path consumes the action.
                if (!authentication.accountNumber2.equals("") && !authentication.beneficiaryName.equals("") && !authentication.confirmPinValue.equals("") && !authentication.customerId.equals("") && !authentication.cardNumber2.equals("")
                        && !authentication.accountKey.equals("")) {
                    authentication.submitAuthentication();
                } else {
                    authentication.requestHashKey();
                }
                handled = true;
            } else {
                BottomSheetAuthentication.shakeAndVibrate(authentication);
            }
        }
        return handled;
    }
}
