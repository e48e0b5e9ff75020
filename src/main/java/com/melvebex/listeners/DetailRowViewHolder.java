/*
 * Holds the title, value and row container views of one RecyclerView row. They are looked up by id
 * once, when the holder is built, so binding code can set them without repeated findViewById
 * calls.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.R;

public final class DetailRowViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView valueView;
    public final RelativeLayout rowLayout;

    public DetailRowViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.txttittle);
        this.valueView = view.findViewById(R.id.txtvalue);
        this.rowLayout = view.findViewById(R.id.rltmain);
    }
}
