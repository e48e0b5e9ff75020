/*
 * Click handler that inverts the check box held by its ConsentViewHolder, whatever view it is
 * attached to: a checked box becomes unchecked and an unchecked one becomes checked.
 */
package com.melvebex.listeners;

import android.view.View;

public final class AadhaarConsentCheckBoxToggleListener implements View.OnClickListener {
        public final ConsentViewHolder holder;

        public AadhaarConsentCheckBoxToggleListener(ConsentViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View v) {
            if (holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
            }
        }
    }
