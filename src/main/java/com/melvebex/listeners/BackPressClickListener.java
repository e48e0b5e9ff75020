/*
 * Click handler that routes a tap on its view to CreateSrActivity's onBackPressed, so the view
 * acts like the system back key.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public BackPressClickListener(CreateSrActivity createSrActivity) {
        this.activity = createSrActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
