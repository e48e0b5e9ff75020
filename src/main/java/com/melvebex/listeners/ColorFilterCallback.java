/*
 * Lottie value callback that tints with one fixed color. On every frame it returns a new
 * PorterDuff SRC_ATOP filter, which paints the color only over the layer's non-transparent pixels.
 */
package com.melvebex.listeners;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ColorFilterCallback implements SimpleLottieValueCallback {
        public final int color;

        public ColorFilterCallback(int color) {
            this.color = color;
        }

        @Override
        public final Object getValue(LottieFrameInfo info) {
            return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
