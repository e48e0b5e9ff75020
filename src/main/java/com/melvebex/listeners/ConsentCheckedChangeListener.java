/*
 * Keeps the checked flag of one consent row in the adapter's list in step with its checkbox, then
 * notifies the hosting activity.
 */
package com.melvebex.listeners;

import android.widget.CompoundButton;

import com.melvebex.Adapter.SDKCkycAadhaarConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.interfaces.CheckBoxCallback;

public final class ConsentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SDKCkycAadhaarConsentAdapter adapter;
    /**
     * The row index is fixed when the listener is built. It is only correct while the list keeps
     * that entry at that position.
     */
    public final int position;

    public ConsentCheckedChangeListener(SDKCkycAadhaarConsentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The flag is set to match isChecked. After that, the adapter's activity, which must
        // implement CheckBoxCallback for the cast to succeed, is called back through getCallBack.
        if (isChecked) {
            ((CustomerConsentList) this.adapter.consentList.get(this.position)).setIschecked(true);
        } else {
            ((CustomerConsentList) this.adapter.consentList.get(this.position)).setIschecked(false);
        }
        ((CheckBoxCallback) this.adapter.activity).getCallBack();
    }
}
