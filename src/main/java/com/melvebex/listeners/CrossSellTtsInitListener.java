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
        // -1 is TextToSpeech.ERROR. Any other status means the engine can take a language.
        if (i != -1) {
            this.activity.textToSpeech.setLanguage(new Locale("Eng", "IND", "variant"));
        }
    }
}
