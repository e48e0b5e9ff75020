/*
 * Lets a tap on the attached view flip the holder's checkbox. Each setChecked call also fires that
 * checkbox's own checked-change listener, just as a direct tap would.
 */
package com.melvebex.listeners;

import android.view.View;

public final class CustomerConsentCheckBoxToggleListener implements View.OnClickListener {
    public final CustomerConsentViewHolder holder;

    public CustomerConsentCheckBoxToggleListener(CustomerConsentViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }
}
