/*
 * Briefly shows the digits in pinBox7 through pinBox12 of the set-PIN sheet, then masks them
 * again. The timer runs 1000 ms with a tick every 100 ms. Each tick shows plain text and applies
 * resendDelaySeconds as the text size. onFinish restores password masking and applies
 * otpTimeoutSeconds as the size. Each box's cursor is moved to the end after its transformation
 * changes.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

public final class PinMaskCountDownTimer extends CountDownTimer {
    /**
     * Used only to reach its pinSheet, whose six boxes and two size fields are read on every call.
     */
    public final SetPinClickListener pinOwner;

    public PinMaskCountDownTimer(SetPinClickListener pinOwner) {
        // With a total of 1000 ms and 100 ms ticks, onTick runs up to ten times, the first right
        // at start. Every tick applies the same state, so the exact count has no effect.
        super(1000, 100);
        this.pinOwner = pinOwner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ((TextView) this.pinOwner.pinSheet.pinBox7).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // EditTextUtils.moveCursorToEnd runs after each transformation change, for every box, in
        // both onTick and onFinish.
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox7);
        // setTextSize(float) takes scaled pixels, so the value of resendDelaySeconds is applied as
        // the visible text size.
        this.pinOwner.pinSheet.pinBox7.setTextSize(this.pinOwner.pinSheet.resendDelaySeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox8).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox8);
        this.pinOwner.pinSheet.pinBox8.setTextSize(this.pinOwner.pinSheet.resendDelaySeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox9).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox9);
        this.pinOwner.pinSheet.pinBox9.setTextSize(this.pinOwner.pinSheet.resendDelaySeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox10).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox10);
        this.pinOwner.pinSheet.pinBox10.setTextSize(this.pinOwner.pinSheet.resendDelaySeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox11).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox11);
        this.pinOwner.pinSheet.pinBox11.setTextSize(this.pinOwner.pinSheet.resendDelaySeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox12).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox12);
        this.pinOwner.pinSheet.pinBox12.setTextSize(this.pinOwner.pinSheet.resendDelaySeconds);
    }

    /**
     * Runs once after the full second and masks all six boxes. If a timer from an earlier click
     * finishes while a later one runs, the boxes are masked, and the later timer's next tick shows
     * them again until it also finishes.
     */
    @Override
    public final void onFinish() {
        ((TextView) this.pinOwner.pinSheet.pinBox7).setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox7);
        // otpTimeoutSeconds is applied as the masked text size in scaled pixels. If it differs
        // from resendDelaySeconds, the boxes change size as they are hidden.
        this.pinOwner.pinSheet.pinBox7.setTextSize(this.pinOwner.pinSheet.otpTimeoutSeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox8).setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox8);
        this.pinOwner.pinSheet.pinBox8.setTextSize(this.pinOwner.pinSheet.otpTimeoutSeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox9).setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox9);
        this.pinOwner.pinSheet.pinBox9.setTextSize(this.pinOwner.pinSheet.otpTimeoutSeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox10).setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox10);
        this.pinOwner.pinSheet.pinBox10.setTextSize(this.pinOwner.pinSheet.otpTimeoutSeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox11).setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox11);
        this.pinOwner.pinSheet.pinBox11.setTextSize(this.pinOwner.pinSheet.otpTimeoutSeconds);
        ((TextView) this.pinOwner.pinSheet.pinBox12).setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.pinOwner.pinSheet.pinBox12);
        // pinBox12 is the last box handled. Any box added to this set needs the same three steps
        // in both onTick and onFinish.
        this.pinOwner.pinSheet.pinBox12.setTextSize(this.pinOwner.pinSheet.otpTimeoutSeconds);
    }
}
