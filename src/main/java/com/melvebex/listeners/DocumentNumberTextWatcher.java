/*
 * Recomputes the document screen's proceed button on every edit of the document number field
 * through the activity's static updateProceedButtonState. The before and after hooks do nothing.
 */
package com.melvebex.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvebex.ActivityDocumentVerification;

public final class DocumentNumberTextWatcher implements TextWatcher {
    public final ActivityDocumentVerification verification;

    public DocumentNumberTextWatcher(ActivityDocumentVerification verification) {
        this.verification = verification;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // By this callback the text already holds the edit, so the state check sees the new
        // content.
        ActivityDocumentVerification.updateProceedButtonState(verification);
    }

    public void afterTextChanged(Editable s) {
    }
}
