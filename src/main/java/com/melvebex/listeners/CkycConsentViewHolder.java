/*
 * Holds the views of one consent row for a RecyclerView. Each view is looked up once by id when
 * the holder is created, so binding code can reach it through a field.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.R;

public final class CkycConsentViewHolder extends RecyclerView.ViewHolder {
    public final TextView consentText;
    public final CheckBox checkBox;
    public final ImageView speakerImage;
    public final RelativeLayout cardViewContainer;
    public final View divider;
    public final TextView toggleView;

    public CkycConsentViewHolder(View view) {
        super(view);
        // Each cast expects the row layout to declare that id with this view type. A type mismatch
        // throws ClassCastException at construction. A missing id leaves the field null.
        this.toggleView = (TextView) view.findViewById(R.id.tvToggle);
        this.consentText = (TextView) view.findViewById(R.id.txtconsent);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        LinearLayout checkboxContainer = (LinearLayout) view.findViewById(R.id.lnrCheckBox);
        this.cardViewContainer = (RelativeLayout) view.findViewById(R.id.rltmain);
        this.speakerImage = (ImageView) view.findViewById(R.id.imgSpeaker);
        this.divider = view.findViewById(R.id.divider);
    }
}
