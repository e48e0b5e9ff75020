/*
 * Keeps an ETB consent list item's checked flag in step with its checkbox, then calls getCallBack
 * on the adapter's activity.
 */
package com.melvebex.listeners;

import android.widget.CompoundButton;

import com.melvebex.Adapter.SDKETBConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.interfaces.CheckBoxCallback;

public final class EtbConsentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final SDKETBConsentAdapter adapter;

    public EtbConsentCheckedChangeListener(SDKETBConsentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item at the position stored at construction gets exactly the new checked state. The
        // activity must implement CheckBoxCallback, or the cast throws.
        if (isChecked) {
            ((CustomerConsentList) this.adapter.consentList.get(this.position)).setIschecked(true);
        } else {
            ((CustomerConsentList) this.adapter.consentList.get(this.position)).setIschecked(false);
        }
        ((CheckBoxCallback) this.adapter.activity).getCallBack();
    }
}
