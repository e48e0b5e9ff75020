/*
 * Compares the string extra stored under key in the activity's launching intent with expected,
 * returning true only on an exact, case-sensitive match.
 */
package com.melvebex.listeners;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

/**
 * Utility for reading intent extras on GetEncryptedAadhaarInfoActivity.
 */
public abstract class IntentExtraUtils {

    public static boolean matchesIntentExtra(GetEncryptedAadhaarInfoActivity activity, String key, String expected) {
        return activity.getIntent().getStringExtra(key).equals(expected);
    }
}
