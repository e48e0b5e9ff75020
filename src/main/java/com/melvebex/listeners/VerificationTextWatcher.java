/*
 * Refreshes the proceed button state on every text change by calling
 * ActivityDocumentVerification.updateProceedButtonState. The before and after hooks are empty.
 */
package com.melvebex.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvebex.ActivityDocumentVerification;

public final class VerificationTextWatcher implements TextWatcher {
    public final ActivityDocumentVerification verification;

    public VerificationTextWatcher(ActivityDocumentVerification activityDocumentVerification) {
        this.verification = activityDocumentVerification;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs after the characters are replaced, so the helper sees the edited text
        // already in the field.
        ActivityDocumentVerification.updateProceedButtonState(this.verification);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }
}
