/*
 * Toggles speech for one consent row: a click while the adapter's engine is speaking stops it,
 * otherwise the row's consent text is spoken.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Adapter.SDKCkycAadhaarConsentAdapter;

public final class TtsClickListener implements View.OnClickListener {

    public final SDKCkycAadhaarConsentAdapter adapter;
    public final int position;

    public TtsClickListener(SDKCkycAadhaarConsentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.textToSpeech.isSpeaking()) {
            adapter.textToSpeech.stop();
        } else {
            // Queue mode 0 is QUEUE_FLUSH, which replaces anything queued; the position is fixed
            // when the listener is made.
            adapter.textToSpeech.speak(adapter.consentList.get(position).getConsentText(), 0, null);
        }
    }
}
