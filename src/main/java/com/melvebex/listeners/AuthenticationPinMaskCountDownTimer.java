/*
 * Briefly shows the six pin digits on the host's authentication sheet as plain text, then masks
 * them again. On each tick over about one second, every digit box is switched to
 * HideReturnsTransformationMethod and sized by the sheet's pinLength. onFinish restores
 * PasswordTransformationMethod and the maxInputLength size. All the state it touches lives on
 * host.authSheet, so the sheet's six digit boxes must exist before start() is called.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * CountDownTimer that temporarily reveals pin digits by swapping transformation methods and text size.
 */
public final class AuthenticationPinMaskCountDownTimer extends CountDownTimer {
    /**
     * Gives access to the authentication sheet through its authSheet field; the timer keeps no
     * view state of its own.
     */
    public final AuthenticationResendTimerClickListener host;

    public AuthenticationPinMaskCountDownTimer(AuthenticationResendTimerClickListener host) {
        // 1000 ms in total with a 100 ms interval, so onTick runs roughly ten times before
        // onFinish.
        super(1000L, 100L);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick reapplies the same three settings to all six boxes; reapplying an identical
        // transformation and size has no further visible effect.
        host.authSheet.pinDigit1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // The caret is put back at the end after each transformation swap, so the next typed digit
        // goes after the existing text.
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit1);
        // setTextSize(float) reads the value as scaled pixels, so pinLength is used here as a font
        // size rather than as a count.
        host.authSheet.pinDigit1.setTextSize(host.authSheet.pinLength);
        host.authSheet.pinDigit2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit2);
        host.authSheet.pinDigit2.setTextSize(host.authSheet.pinLength);
        host.authSheet.pinDigit3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit3);
        host.authSheet.pinDigit3.setTextSize(host.authSheet.pinLength);
        host.authSheet.pinDigit4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit4);
        host.authSheet.pinDigit4.setTextSize(host.authSheet.pinLength);
        host.authSheet.pinDigit5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit5);
        host.authSheet.pinDigit5.setTextSize(host.authSheet.pinLength);
        host.authSheet.pinDigit6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit6);
        host.authSheet.pinDigit6.setTextSize(host.authSheet.pinLength);
    }

    @Override
    public void onFinish() {
        // Restores masking on all six boxes in the same order as onTick, using maxInputLength as
        // the size; if cancel() is called before the second ends, onFinish never runs and the
        // digits stay unmasked.
        host.authSheet.pinDigit1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit1);
        host.authSheet.pinDigit1.setTextSize(host.authSheet.maxInputLength);
        host.authSheet.pinDigit2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit2);
        host.authSheet.pinDigit2.setTextSize(host.authSheet.maxInputLength);
        host.authSheet.pinDigit3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit3);
        host.authSheet.pinDigit3.setTextSize(host.authSheet.maxInputLength);
        host.authSheet.pinDigit4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit4);
        host.authSheet.pinDigit4.setTextSize(host.authSheet.maxInputLength);
        host.authSheet.pinDigit5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit5);
        host.authSheet.pinDigit5.setTextSize(host.authSheet.maxInputLength);
        host.authSheet.pinDigit6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(host.authSheet.pinDigit6);
        host.authSheet.pinDigit6.setTextSize(host.authSheet.maxInputLength);
    }
}
