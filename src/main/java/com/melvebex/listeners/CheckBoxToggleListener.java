/*
 * Lets a click on any view carrying this listener stand in for a tap on the holder's checkbox.
 */
package com.melvebex.listeners;

import android.view.View;

/** Toggles the holder's checkbox. */
public final class CheckBoxToggleListener implements View.OnClickListener {

    public final CkycConsentViewHolder holder;

    public CheckBoxToggleListener(CkycConsentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Each click sets the opposite of the current state.
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }
}
