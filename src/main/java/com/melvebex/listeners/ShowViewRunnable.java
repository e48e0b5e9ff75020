package com.melvebex.listeners;

import android.view.View;

public final class ShowViewRunnable
        implements Runnable {
    public final ConsentViewHolder holder;

    public ShowViewRunnable(ConsentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.speakerIcon.setVisibility(View.VISIBLE);
    }
}
