/*
 * Holds the consent text view and checkbox of one list row. Both are found by id once, when the
 * holder is built, and reused whenever the row is bound.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.R;

public final class CustomerConsentViewHolder extends RecyclerView.ViewHolder {
    public final TextView consentText;
    public final CheckBox checkBox;

    public CustomerConsentViewHolder(View itemView) {
        super(itemView);
        this.consentText = itemView.findViewById(R.id.txtconsent);
        this.checkBox = itemView.findViewById(R.id.checkbox);
    }
}
