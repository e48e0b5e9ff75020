/*
 * Completes TextToSpeech setup for a GetEncryptedAadhaarInfoActivity. Once the engine reports its
 * status, the activity's textToSpeech gets a Locale built from the strings Eng, IND and variant.
 * On ERROR nothing is configured.
 */
package com.melvebex.listeners;

import android.speech.tts.TextToSpeech;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

import java.util.Locale;

public final class EncryptedAadhaarTtsInitListener implements TextToSpeech.OnInitListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public EncryptedAadhaarTtsInitListener(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        // For any status other than ERROR the engine can be configured.
        if (status != TextToSpeech.ERROR) {
            this.activity.textToSpeech.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
