/*
 * Applies the select-all checkbox to every consent item, then resets the proceed button from the
 * entered number alone. While updatingCheckboxes is set on the activity, the next callback only
 * clears the flag and changes neither the items nor the button, so exactly one change is skipped.
 */
package com.melvebex;

import android.os.Build;
import android.widget.CompoundButton;

import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.Modules.CustomerConsentList;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public SelectAllCheckListener(final GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!activity.updatingCheckboxes) {
            if (isChecked) {
                // Iterable.forEach exists only from API 24 (N), so older devices take the
                // equivalent for loop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    activity.consentList.forEach(list -> list.setIschecked(true));
                else {
                    for (CustomerConsentList consentItem : activity.consentList) {
                        consentItem.setIschecked(true);
                    }
                }
                activity.selectAllText.setText("Unselect All");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.consentList.forEach(L -> L.setIschecked(false));
                } else {
                    for (CustomerConsentList consentItem : activity.consentList) {
                        consentItem.setIschecked(false);
                    }
                }
                activity.selectAllText.setText("Select All");
            }
            // Items are changed in place, so the adapter must be told to redraw for the boxes to
            // show their new state.
            activity.consentAdapter.notifyDataSetChanged();
            // Whether isChecked is true or false, the button follows only the number. It is
            // enabled for a valid 14-character Aadhaar or a valid 19-character VID, with spaces
            // removed before validation, and disabled otherwise.
            if ((EditTextLengthUtils.getTextLength(activity.aadhaarEditText) == 14 && activity.aadhaarValidator.isValidAadhaarNumber(activity.aadhaarEditText.getText()
                    .toString().trim().replaceAll(" ", "")))
                    || (EditTextLengthUtils.getTextLength(activity.aadhaarEditText) == 19 && activity.aadhaarValidator.isValidVIDNumber(
                    activity.aadhaarEditText.getText().toString().trim().replaceAll(" ", "")))) {
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
                activity.proceedButton.setEnabled(true);

            } else {
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                activity.proceedButton.setEnabled(false);

            }
        } else {
            activity.updatingCheckboxes = false; // Reset the flag after updating the checkboxes
        }

    }
}
