/*
 * Click handler for one consent row. It makes the adapter's shared TextToSpeech read that row's
 * consent text, or stops playback when anything is already speaking.
 */
package com.melvebex.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;

public final class ConsentSpeakClickListener implements View.OnClickListener {
    public final SDKAadhaarConsentAdapter adapter;
    public final int position ;

    public ConsentSpeakClickListener(SDKAadhaarConsentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A tap during playback only stops it, even when another row started it; the next tap then
        // speaks this row.
        if (adapter.textToSpeech.isSpeaking()) {
            adapter.textToSpeech.stop();
            return;
        }
        // QUEUE_FLUSH drops any queued utterances first.
        adapter.textToSpeech.speak(((CustomerConsentList) adapter.consentList.get(position)).getConsentText(), TextToSpeech.QUEUE_FLUSH, null);
    }
}
