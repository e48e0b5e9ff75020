/*
 * Lottie result listener that loads the clockwithborders_tpt raw animation into the held view
 * whenever it is called, whatever result object it receives.
 */
package com.melvebex.listeners;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.melvebex.R;

public final class LottieErrorListener implements LottieListener {
    public final LottieAnimationView animationView;

    public LottieErrorListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override
    public void onResult(Object obj) {
        this.animationView.setAnimation(R.raw.clockwithborders_tpt);
    }
}
