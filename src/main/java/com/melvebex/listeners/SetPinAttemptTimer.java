/*
 * Runs a sixty-second countdown with one-second ticks on the PIN sheet reached through the holder.
 * While maxAttempts is above zero, each tick shows the remaining time as mm:ss. A tick that finds
 * mpinSetFlag equal to "true" decrements maxAttempts and, if attempts remain, fires the resend
 * callback; the flag is then set to "false", so this happens at most once per countdown unless the
 * flag is reset meanwhile. onFinish sets the flag to "true" and turns the timer text into a
 * "Resend OTP" prompt.
 */
package com.melvebex.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.melvebex.Fragment.BottomSheetSetPin;

import java.util.concurrent.TimeUnit;

public final class SetPinAttemptTimer extends CountDownTimer {
    public final ResendPinClickListener holder;

    public SetPinAttemptTimer(ResendPinClickListener holder) {
        super(60000, 1000);
        this.holder = holder;
    }

    public void onTick(long millisUntilFinished) {
        // When maxAttempts is zero or below, a tick changes nothing, including the flag.
        if (holder.pinSheet.maxAttempts > 0) {
            holder.pinSheet.timerText.setTextColor(Color.parseColor("#1D2929"));
            holder.pinSheet.resendText.setText("Resend OTP in");
            holder.pinSheet.timerText.setVisibility(View.VISIBLE);
            holder.pinSheet.resendText.setVisibility(View.VISIBLE);
            holder.pinSheet.timerText.setTextColor(Color.parseColor("#1D2929"));
            // Example: 45500 ms left gives 0 minutes and 45 whole seconds, shown as 00:45.
            holder.pinSheet.timerText.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            if (holder.pinSheet.mpinSetFlag.equals("true")) {
                holder.pinSheet.maxAttempts = holder.pinSheet.maxAttempts - 1;
                // At zero the countdown texts are hidden, and later ticks fail the outer check, so
                // they stay hidden for the rest of the countdown.
                if (holder.pinSheet.maxAttempts == 0) {
                    holder.pinSheet.attemptsText.setText("You have no attempts left");
                    holder.pinSheet.timerText.setVisibility(View.GONE);
                    holder.pinSheet.resendText.setVisibility(View.GONE);
                } else {
                    ((BottomSheetSetPin) holder.pinSheet).attemptsText.setText(holder.pinSheet.maxAttempts + " attempts left");
                    // The callback fires only while attempts remain after the decrement: going
                    // from 3 to 2 fires it, going from 1 to 0 does not.
                    holder.pinSheet.resendOtpCallBack.getAuthenticationResendOtpCallBack("true");
                }
            }
            holder.pinSheet.mpinSetFlag = "false";
        }
    }

    public void onFinish() {
        holder.pinSheet.mpinSetFlag = "true";
        holder.pinSheet.timerText.setText("Resend OTP");
        holder.pinSheet.resendText.setVisibility(View.GONE);
        holder.pinSheet.timerText.setTextColor(Color.parseColor("#2A7DC0"));
    }
}
