package com.melvebex.listeners;

import android.util.Log;

import com.melvebex.Fragment.BottomSheetAuthentication;

/**
 * Reports a failure through {@link BottomSheetAuthentication#sendFailure(String, String)}
 * and logs the exception message under the given tag.
 */
public abstract class AuthenticationErrorHandler {

    public static void reportError(BottomSheetAuthentication authentication, String message, String code, Exception exception, String tag) {
        authentication.sendFailure(message, code);
        // The failure is reported before logging. The exception must be non-null.
        Log.e(tag, String.valueOf(exception.getMessage()));
    }
}
