/*
 * Keeps the adapter's consent model in step with a row's checkbox. The new state is written to the
 * CustomerConsentList at the position captured when the listener was built, then the adapter's
 * activity is told through CheckBoxCallback.
 */
package com.melvebex.listeners;

import com.melvebex.Adapter.SDKCustomerConsentAdapter;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.interfaces.CheckBoxCallback;

public final class CustomerConsentCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
     public final SDKCustomerConsentAdapter adapter;
     public final int currentPosition;

     public CustomerConsentCheckedChangeListener(SDKCustomerConsentAdapter adapter, int currentPosition) {
          this.adapter = adapter;
          this.currentPosition = currentPosition;
     }

     public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
          // The position is fixed at construction, so a rebound row needs a new listener to update
          // the right item. The cast throws ClassCastException if the activity does not implement
          // CheckBoxCallback.
          if (isChecked) {
               ((CustomerConsentList) adapter.consentList.get(currentPosition)).setIschecked(true);
          } else {
               ((CustomerConsentList) adapter.consentList.get(currentPosition)).setIschecked(false);
          }
          ((CheckBoxCallback) adapter.activity).getCallBack();
     }
}
