/*
 * Once the engine finishes initialising, sets the consent activity's speech language, unless the
 * status is TextToSpeech.ERROR.
 */
package com.melvebex.listeners;

import android.speech.tts.TextToSpeech;

import com.melvebex.ActivityCKYCAadhaarConsent;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final ActivityCKYCAadhaarConsent consentActivity;

    public TtsInitListener(ActivityCKYCAadhaarConsent consentActivity) {
        this.consentActivity = consentActivity;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            // Built from the language, country and variant strings exactly as written; the result
            // of setLanguage is not checked.
            consentActivity.textToSpeech.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
