package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.melvebex.Fragment.BottomSheetCKYCVerification;
import com.melvebex.databinding.BottomSheetCkycVerificationBinding;

public final class ResendCountDownTimer extends CountDownTimer {
    public final BottomSheetCKYCVerification verification;

    public ResendCountDownTimer(BottomSheetCKYCVerification verification) {
        super(60000, 1000);
        this.verification = verification;
    }

    public final void onTick(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        BottomSheetCkycVerificationBinding binding = verification.bottomSheetCkycVerificationBinding;
        if (binding != null) {
            binding.txtTimerValue.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }

    public final void onFinish() {
        BottomSheetCkycVerificationBinding binding = verification.bottomSheetCkycVerificationBinding;
        if (binding != null) {
            binding.txtTimerTitle.setVisibility(View.GONE);
            verification.bottomSheetCkycVerificationBinding.txtTimerValue.setVisibility(View.GONE);
            verification.bottomSheetCkycVerificationBinding.txtResendTitle.setVisibility(View.VISIBLE);
        }
    }
}
