/*
 * Holds the title, value, row and outer container views of one RecyclerView item, looked up by id
 * at construction. Each view is also exposed through a static getter that takes the holder.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.R;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView valueView;
    public final RelativeLayout rowLayout;
    public final LinearLayout mainLayout;

    /**
     * findViewById returns null for an id missing from the inflated layout, so the layout needs
     * txttittle, txtvalue, rltmain and lnrmain for these fields to be set.
     */
    public DetailViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.txttittle);
        this.valueView = view.findViewById(R.id.txtvalue);
        this.rowLayout = view.findViewById(R.id.rltmain);
        this.mainLayout = view.findViewById(R.id.lnrmain);
    }

    public static TextView getValueView(DetailViewHolder holder) {
        return holder.valueView;
    }

    public static TextView getTitleView(DetailViewHolder holder) {
        return holder.titleView;
    }

    public static LinearLayout getMainLayout(DetailViewHolder holder) {
        return holder.mainLayout;
    }

    public static RelativeLayout getRowLayout(DetailViewHolder holder) {
        return holder.rowLayout;
    }
}
