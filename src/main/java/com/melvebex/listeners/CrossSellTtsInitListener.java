/*
 * Once the engine reports it is ready, sets the activity's text-to-speech language to a Locale
 * built from "Eng", "IND" and "variant".
 */
package com.melvebex.listeners;

import android.speech.tts.TextToSpeech;

import com.melvebex.GetCrossSellConsentActivity;

import java.util.Locale;

public final class CrossSellTtsInitListener implements TextToSpeech.OnInitListener {
    public final GetCrossSellConsentActivity activity;

    public CrossSellTtsInitListener(GetCrossSellConsentActivity getCrossSellConsentActivity) {
        this.activity = getCrossSellConsentActivity;
    }

    @Override
    public void onInit(int i) {
        // Any status other than ERROR means the engine can take a language.
        if (i != TextToSpeech.ERROR) {
            // Requires activity.textToSpeech to be assigned by the time onInit runs, or this
            // throws NullPointerException.
            this.activity.textToSpeech.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
