/*
 * Sixty-second countdown, ticking once a second, that shows the remaining seconds in the card
 * details sheet's txttimer and, when done, posts ViewCardCloseRunnable to the main thread.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.melvebex.Fragment.BottomViewcardDetails;

import java.util.concurrent.TimeUnit;

public final class CardDetailsCountdownTimer extends CountDownTimer {
    public final BottomViewcardDetails details;

    public CardDetailsCountdownTimer(BottomViewcardDetails bottomViewcardDetails) {
        super(60000, 1000);
        details = bottomViewcardDetails;
    }

    public final void onTick(long j) {
        new StringBuilder().append(j / 1000).toString();
        // Shows the seconds within the current minute as two digits: 45300 ms gives 45 - 0 = "45
        // sec", and a full 60000 ms gives 60 - 60 = "00 sec".
        details.txttimer.setText(new StringBuilder().append(String.format("%02d", Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j))))).toString().concat(" sec"));
    }

    public final void onFinish() {
        new Handler(Looper.getMainLooper()).post(new ViewCardCloseRunnable(this));
    }
}
