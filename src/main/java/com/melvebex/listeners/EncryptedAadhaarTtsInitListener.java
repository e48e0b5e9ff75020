package com.melvebex.listeners;

import android.speech.tts.TextToSpeech;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

import java.util.Locale;

/**
 * Sets the text-to-speech language once the engine reports that initialization is done.
 */
public final class EncryptedAadhaarTtsInitListener implements TextToSpeech.OnInitListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public EncryptedAadhaarTtsInitListener(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        // -1 is TextToSpeech.ERROR; for any other status the engine can be configured.
        if (status != -1) {
            this.activity.textToSpeech.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
