/*
 * Flips the checkBox of the given EtbConsentViewHolder on each click, from checked to unchecked
 * and back, so the clicked view acts as a toggle.
 */
package com.melvebex.listeners;

import android.view.View;

public final class EtbConsentCheckBoxToggleListener implements View.OnClickListener {
    public final EtbConsentViewHolder target;

    public EtbConsentCheckBoxToggleListener(EtbConsentViewHolder target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (!this.target.checkBox.isChecked()) {
            this.target.checkBox.setChecked(true);
        } else {
            this.target.checkBox.setChecked(false);
        }
    }
}
