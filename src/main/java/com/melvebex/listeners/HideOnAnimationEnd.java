/*
 * Animation listener that sets the view to GONE when the animation ends, so the view no longer
 * takes layout space. Start and repeat events do nothing.
 */
package com.melvebex.listeners;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
