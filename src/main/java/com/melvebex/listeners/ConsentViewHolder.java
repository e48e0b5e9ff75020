/*
 * Holds the views of one consent row in a RecyclerView list, looked up by id once when the holder
 * is created so that binding code can reuse them rather than search the row again.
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

public final class ConsentViewHolder extends RecyclerView.ViewHolder {
    public final TextView toggleText;
    public final TextView consentText;
    public final CheckBox checkBox;
    public final RelativeLayout mainLayout;
    public final ImageView speakerIcon ;
    public final View divider ;

    public ConsentViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated row has no view with the given id, so each
        // field is non-null only if the row layout defines that id.
        toggleText = itemView.findViewById(R.id.tvToggle);
        consentText = itemView.findViewById(R.id.txtconsent);
        checkBox = itemView.findViewById(R.id.checkbox);
        LinearLayout checkboxLayout = itemView.findViewById(R.id.lnrCheckBox);
        mainLayout = itemView.findViewById(R.id.rltmain);
        speakerIcon = itemView.findViewById(R.id.imgSpeaker);
        divider = itemView.findViewById(R.id.divider);
    }
}
