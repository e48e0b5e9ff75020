/*
 * Recolours the proceed button as a consent box is checked or cleared, using the active tint when
 * checked and the disabled tint otherwise. Only the tint changes; the button's enabled state and
 * the activity's allConsentChecked flag are left alone.
 */
package com.melvebex;

import android.widget.CompoundButton;

public final class ConsentCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final GetEncryptedAadhaarInfoActivity activity;

    public ConsentCheckChangeListener(final GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
        } else {
            activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }
}
