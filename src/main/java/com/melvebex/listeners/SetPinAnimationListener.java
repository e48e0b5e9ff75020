package com.melvebex.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;

import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.R;

public final class SetPinAnimationListener
        implements Animation.AnimationListener {
    public final BottomSheetSetPin pinSheet;
    public final View hiddenView;
    public final View shownView;
    public final TranslateAnimation slideAnimation;

    public SetPinAnimationListener(BottomSheetSetPin sheet, View hidden, View shown, TranslateAnimation animation) {
        this.pinSheet = sheet;
        this.hiddenView = hidden;
        this.shownView = shown;
        this.slideAnimation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        hiddenView.setVisibility(View.GONE);
        pinSheet.swipetoConfirm.setVisibility(View.VISIBLE);
        pinSheet.swipetoConfirm.setLocked(true);
        pinSheet.swipetoConfirm.setOuterColor(ContextCompat.getColor(pinSheet.getContext(), R.color.tpt_slide_disable_color));
        pinSheet.swipetoConfirm.setIconColor(ContextCompat.getColor(pinSheet.getContext(), R.color.tpt_slide_disable_color));
        pinSheet.txtHeaderTittle.setText(pinSheet.getContext().getString(R.string.SET_MPIN_tpt));
        shownView.setVisibility(View.VISIBLE);
        shownView.startAnimation(slideAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
