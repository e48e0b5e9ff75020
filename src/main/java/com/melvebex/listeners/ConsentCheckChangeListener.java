/*
 * Checked-change listener bound to one row of the consent adapter. It writes the new state into
 * the CustomerConsentList item at its fixed position, then notifies the adapter's activity through
 * CheckBoxCallback.getCallBack, so that activity must implement that interface.
 */
package com.melvebex.listeners;

import android.widget.CompoundButton;

import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.interfaces.CheckBoxCallback;

public final class ConsentCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SDKAadhaarConsentAdapter adapter;
    public final int position ;

    public ConsentCheckChangeListener(SDKAadhaarConsentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is fixed at construction, so the item must still sit at that index when the
        // box changes.
        if (isChecked) {
            ((CustomerConsentList) adapter.consentList.get(position)).setIschecked(true);
        } else {
            ((CustomerConsentList) adapter.consentList.get(position)).setIschecked(false);
        }
        ((CheckBoxCallback) adapter.activity).getCallBack();
    }
}
