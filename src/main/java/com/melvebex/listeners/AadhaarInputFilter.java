/*
 * Drops typed or pasted text in an Android text field whenever any inserted character is found in
 * the consent activity's allowedSpecialChars.
 */
package com.melvebex.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.melvebex.ActivityCKYCAadhaarConsent;

public final class AadhaarInputFilter implements InputFilter {
    public final ActivityCKYCAadhaarConsent activity;

    public AadhaarInputFilter(ActivityCKYCAadhaarConsent activity) {
        this.activity = activity;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (var i = start; i < end; ++i) {
            // Each inserted character is looked up as a one-character string. One match makes the
            // filter return an empty replacement, so the whole insertion is discarded. Returning
            // null keeps the input as typed.
            if (this.activity.allowedSpecialChars.contains(source.charAt(i) + "")) {
                return "";
            }
        }
        return null;
    }
}
