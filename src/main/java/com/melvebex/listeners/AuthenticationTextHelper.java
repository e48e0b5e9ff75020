/*
 * Static helper that sets a TextView's text from one of the authentication sheet's string
 * resources, then returns that sheet's hasTransactionDetails result.
 */
package com.melvebex.listeners;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomSheetAuthentication;

public abstract class AuthenticationTextHelper {
    public static boolean setTextAndCheck(BottomSheetAuthentication auth, int strResId, TextView text) {
        text.setText(((BottomSheetDialogFragment) auth).getString(strResId));
        return auth.hasTransactionDetails();
    }
}
