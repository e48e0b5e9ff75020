/*
 * Row holder for the ETB consent list; it looks up the consent text view and the checkbox once,
 * when the row view is created.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.R;

public final class EtbConsentViewHolder extends RecyclerView.ViewHolder {
    public final TextView consentText;
    public final CheckBox checkBox;

    public EtbConsentViewHolder(View itemView) {
        super(itemView);
        // If the layout lacks either ID, the matching field is left null.
        this.consentText = itemView.findViewById(R.id.txtconsent);
        this.checkBox = itemView.findViewById(R.id.checkbox);
    }
}
