/*
 * Opens the language-choice bottom sheet over the consent activity and hands it the activity's
 * current language code.
 */
package com.melvebex.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.ActivityCKYCAadhaarConsent;
import com.melvebex.Fragment.BottomLanguageSheet;

public final class BottomLanguageClickListener implements View.OnClickListener {
    public final ActivityCKYCAadhaarConsent activity;

    public BottomLanguageClickListener(ActivityCKYCAadhaarConsent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any speech in progress is stopped before the sheet opens. The null check covers the case
        // where text-to-speech was never created.
        if (this.activity.textToSpeech != null) {
            this.activity.textToSpeech.stop();
        }
        // The sheet is shown through the activity's support fragment manager under the tag
        // bottomLanguageAdapter.
        new BottomLanguageSheet(this.activity.languageCode, this.activity).show(((AppCompatActivity) this.activity).getSupportFragmentManager(), "bottomLanguageAdapter");
    }
}
