package com.melvebex.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

/**
 * Input filter that vets each inserted chunk against the activity's allowedSymbols list.
 */
public final class BlockedCharacterFilter implements InputFilter {
    public final GetEncryptedAadhaarInfoActivity activity;

    public BlockedCharacterFilter(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    // Rejects the whole input as soon as one of its characters is in the activity's symbol list
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (this.activity.allowedSymbols.contains(String.valueOf(source.charAt(i)) + "")) {
                // An empty string drops the whole inserted chunk, so a paste with one listed
                // character inserts nothing.
                return "";
            }
        }
        // null tells the framework to keep the source as typed.
        return null;
    }
}
