/*
 * Runs a sixty-second countdown with one-second ticks for resending an OTP on the set-PIN sheet.
 * Every tick shows the remaining time as mm:ss and keeps mpinSetFlag at "false". Finishing sets
 * the flag to "true", hides the "Resend OTP in" label and recolours the timer text, which now
 * reads "Resend OTP". Unlike SetPinAttemptTimer it keeps no attempt count and changes no
 * visibility while ticking.
 */
package com.melvebex.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

import java.util.concurrent.TimeUnit;

public final class SetPinResendTimer extends CountDownTimer {
    public final BottomSheetSetPin pin;

    public SetPinResendTimer(BottomSheetSetPin pin) {
        super(60000, 1000);
        this.pin = pin;
    }

    public void onTick(long millisUntilFinished) {
        String timeLeftText = String.valueOf(millisUntilFinished / 1000);
        pin.resendText.setText("Resend OTP in");
        // Example: 59400 ms left gives 0 minutes and 59 whole seconds, shown as 00:59.
        pin.timerText.setText("" + String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        pin.mpinSetFlag = "false";
    }

    public void onFinish() {
        pin.mpinSetFlag = "true";
        pin.timerText.setText("Resend OTP");
        pin.resendText.setVisibility(View.GONE);
        pin.timerText.setTextColor(Color.parseColor("#2A7DC0"));
    }
}
