/*
 * Formats the activity's Aadhaar field into space-separated groups of four digits as it is edited,
 * and keeps the error text and proceed button in step, working only through public fields of
 * GetEncryptedAadhaarInfoActivity. Each edit first fixes the spacing and then checks the length. A
 * length of 14 characters (twelve digits, two spaces) is validated as an Aadhaar number, and 19
 * (sixteen digits, three spaces) as a VID, with spaces stripped first. The button is enabled only
 * for a valid number while allConsentChecked is set.
 */
package com.melvebex;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melvebex.listeners.EditTextLengthUtils;

public final class AadhaarTextWatcher implements TextWatcher {
    public final GetEncryptedAadhaarInfoActivity activity;

    public AadhaarTextWatcher(final GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // From 20 characters up nothing is reformatted or revalidated, so the button and error
        // keep the state left by the last shorter text.
        if (activity.aadhaarEditText.getText().length() < 20) {
            // Keep the number grouped in blocks of four digits separated by spaces
            if (editable.length() > 0 && editable.length() % 5 == 0) {
                // A trailing space at a length that is a multiple of 5 is removed. For example,
                // backspacing "1234 5" leaves "1234 ", and this step trims it to "1234".
                final char c = editable.charAt(editable.length() - 1);
                if (' ' == c) {
                    editable.delete(editable.length() - 1, editable.length());
                }
            }
            // A fifth digit typed into a full group, e.g. "12345", gets a space inserted before
            // it, giving "1234 5". Editing the Editable calls this watcher again on the new text.
            if (editable.length() > 0 && editable.length() % 5 == 0) {
                final char c = editable.charAt(editable.length() - 1);
                if (Character.isDigit(c) && TextUtils.split(editable.toString(), String.valueOf(' ')).length <= 3) {
                    editable.insert(editable.length() - 1, String.valueOf(' '));
                }
            }
            if (EditTextLengthUtils.getTextLength(activity.aadhaarEditText) == 14 || EditTextLengthUtils.getTextLength(activity.aadhaarEditText) == 19) {
                if ((EditTextLengthUtils.getTextLength(activity.aadhaarEditText) == 14 && activity.aadhaarValidator.isValidAadhaarNumber(activity.aadhaarEditText.getText()
                        .toString().trim().replaceAll(" ", "")))) {
                    activity.aadhaarErrorText.setVisibility(View.GONE);
                    if (activity.allConsentChecked) {
                        activity.proceedButton.setEnabled(true);
                        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                    } else {
                        activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                        activity.proceedButton.setEnabled(false);
                    }
                } else {
                    // A length of 14 or 19 without a valid Aadhaar number first shows the error
                    // and disables the button. A valid 19-character VID then undoes both below.
                    activity.aadhaarErrorText.setVisibility(View.VISIBLE);
                    activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    activity.proceedButton.setEnabled(false);
                    if ((EditTextLengthUtils.getTextLength(activity.aadhaarEditText) == 19 && activity.aadhaarValidator.isValidVIDNumber(
                            activity.aadhaarEditText.getText().toString().trim().replaceAll(" ", "")))) {
                        activity.aadhaarErrorText.setVisibility(View.GONE);
                        if (activity.allConsentChecked) {
                            activity.proceedButton.setEnabled(true);
                            activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                        } else {
                            activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                            activity.proceedButton.setEnabled(false);
                        }
                    }
                }
            } else {
                // Other lengths disable the button without showing an error, so nothing is flagged
                // while a number is still being typed.
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                activity.proceedButton.setEnabled(false);
                activity.aadhaarErrorText.setVisibility(View.GONE);
            }
        }
    }
}
