/*
 * Opens a BottomLanguageSheet for GetEncryptedAadhaarInfoActivity, passing it the activity's
 * current language and the activity itself.
 */
package com.melvebex.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.GetEncryptedAadhaarInfoActivity;

public final class LanguageSheetClickListener implements View.OnClickListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public LanguageSheetClickListener(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any speech in progress is stopped first, so it does not keep playing while the sheet is
        // open.
        if (this.activity.textToSpeech != null) {
            this.activity.textToSpeech.stop();
        }
        BottomSheetDialogFragment languageSheet = new BottomLanguageSheet(this.activity.language, this.activity);
        // The activity must be an AppCompatActivity to provide the support fragment manager. The
        // tag identifies the sheet's fragment.
        languageSheet.show(((AppCompatActivity) this.activity)
                        .getSupportFragmentManager(), "bottomLanguageAdapter");
    }
}
