/*
 * Makes the view visible and then starts the stored translate animation on it, as a Runnable that
 * can be posted to run later.
 */
package com.melvebex.listeners;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class ShowViewAnimationRunnable implements Runnable {
    public final View view;
    public final TranslateAnimation animation;

    public ShowViewAnimationRunnable(View view, TranslateAnimation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.VISIBLE);
        this.view.startAnimation(this.animation);
    }
}
