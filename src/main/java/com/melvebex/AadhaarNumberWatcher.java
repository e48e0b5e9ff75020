/*
 * Formats an ID entry field as the user types, grouping digits in fours with single spaces, and
 * keeps an error label and the proceed button in step with whether the entry is complete and
 * valid. Everything it reads and changes lives on the ActivityCKYCAadhaarConsent passed in: the
 * binding's views, the validator and allConsentsChecked, which must already be current when the
 * text changes. Edits made to the Editable inside afterTextChanged make Android call it again on
 * the new text.
 */
package com.melvebex;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melvebex.listeners.EditTextLengthUtils;

public final class AadhaarNumberWatcher implements TextWatcher {

    private final ActivityCKYCAadhaarConsent consent;

    public AadhaarNumberWatcher(ActivityCKYCAadhaarConsent consent) {
        this.consent = consent;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing happens once the field holds 20 or more characters; the length tested is the
        // field's own text, not s.
        if (consent.activityCkycAadhaarConsentBinding.edtAadharNo.getText().length() < 20) {
            // Drop a trailing space left at a group boundary
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (' ' == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // Insert a space between groups of four digits
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(' '));
                }
            }

            // 14 = Aadhaar number with spaces, 19 = VID with spaces
            if (EditTextLengthUtils.getTextLength(consent.activityCkycAadhaarConsentBinding.edtAadharNo) == 14||
                    EditTextLengthUtils.getTextLength(consent.activityCkycAadhaarConsentBinding.edtAadharNo) == 19) {
                // Spaces are stripped before validating, so the validator gets 12 digits from the
                // 14-character form and 16 from the 19-character form. A valid 12-digit number
                // hides the error, and the button is enabled only if all consents are already
                // checked.
                if(EditTextLengthUtils.getTextLength(consent.activityCkycAadhaarConsentBinding.edtAadharNo) == 14 &&
                consent.aadhaarValidator.isValidAadhaarNumber(consent.activityCkycAadhaarConsentBinding.edtAadharNo.
                        getText().toString().trim().replaceAll(" ", ""))){
                    consent.activityCkycAadhaarConsentBinding.aadhaarError.setVisibility(View.GONE);
                    if(consent.allConsentsChecked){
                        consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
                        consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources()
                                .getColorStateList(R.color.tpt_btn_active_color));
                    }else {
                        consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                        consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                    }
                }else {
                    // Reached for every 19-character entry and for an invalid 14-character one:
                    // the error shows and the button is disabled first, and only a valid VID below
                    // reverses that.
                    consent.activityCkycAadhaarConsentBinding.aadhaarError.setVisibility(View.VISIBLE);
                    consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                    consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                    if(EditTextLengthUtils.getTextLength(consent.activityCkycAadhaarConsentBinding.edtAadharNo) == 19 &&
                            consent.aadhaarValidator.isValidVIDNumber(consent.activityCkycAadhaarConsentBinding.edtAadharNo.
                                    getText().toString().trim().replaceAll(" ", ""))){
                        consent.activityCkycAadhaarConsentBinding.aadhaarError.setVisibility(View.GONE);
                        if(consent.allConsentsChecked){
                            consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(true);
                            consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources()
                                    .getColorStateList(R.color.tpt_btn_active_color));
                        }else {
                            consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                            consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                        }
                    }
                }


            } else {
                // Other lengths, such as 9 or 16, disable the button but hide the error, so
                // nothing is flagged while the user is still typing.
                consent.activityCkycAadhaarConsentBinding.btnProcced.setBackgroundTintList(consent.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                consent.activityCkycAadhaarConsentBinding.btnProcced.setEnabled(false);
                consent.activityCkycAadhaarConsentBinding.aadhaarError.setVisibility(View.GONE);
            }

        }
    }

}
