/*
 * Runs a one-second countdown with 100 ms ticks for the set-PIN sheet, reached through a
 * ResendTimerClickListener. Each tick shows all six digit boxes as plain text and sets their text
 * size to the sheet's resendDelaySeconds. onFinish switches them back to password masking at size
 * otpTimeoutSeconds. After each transformation change, the box's cursor is moved to the end. Each
 * click creates a new instance, so repeated clicks run separate timers over the same boxes.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

// Shows the PIN digits for a second, then masks them again.
public final class PinVisibilityTimer extends CountDownTimer {
    /**
     * The listener is kept only to reach its sheet; every box access goes through
     * resendTimerClickListener.pin.
     */
    public final ResendTimerClickListener resendTimerClickListener;

    public PinVisibilityTimer(ResendTimerClickListener resendTimerClickListener) {
        // A total of 1000 ms with a 100 ms interval gives roughly ten onTick calls, the first
        // right after start, before onFinish.
        super(1000L, 100L);
        this.resendTimerClickListener = resendTimerClickListener;
    }

    @Override
    public void onTick(long j) {
        // The plain-text transformation is reapplied on every tick, so a box masked by other code
        // during the second is shown again until the timer ends.
        this.resendTimerClickListener.pin.pinDigit1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit1);
        // setTextSize(float) takes scaled pixels, so a resendDelaySeconds of 20 would give 20sp
        // digits while they are visible.
        this.resendTimerClickListener.pin.pinDigit1.setTextSize(this.resendTimerClickListener.pin.resendDelaySeconds);
        this.resendTimerClickListener.pin.pinDigit2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit2);
        this.resendTimerClickListener.pin.pinDigit2.setTextSize(this.resendTimerClickListener.pin.resendDelaySeconds);
        this.resendTimerClickListener.pin.pinDigit3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit3);
        this.resendTimerClickListener.pin.pinDigit3.setTextSize(this.resendTimerClickListener.pin.resendDelaySeconds);
        this.resendTimerClickListener.pin.pinDigit4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit4);
        this.resendTimerClickListener.pin.pinDigit4.setTextSize(this.resendTimerClickListener.pin.resendDelaySeconds);
        this.resendTimerClickListener.pin.pinDigit5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit5);
        this.resendTimerClickListener.pin.pinDigit5.setTextSize(this.resendTimerClickListener.pin.resendDelaySeconds);
        this.resendTimerClickListener.pin.pinDigit6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit6);
        this.resendTimerClickListener.pin.pinDigit6.setTextSize(this.resendTimerClickListener.pin.resendDelaySeconds);
    }

    @Override
    public void onFinish() {
        // Restores masking on all six boxes, in the same order onTick used.
        this.resendTimerClickListener.pin.pinDigit1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit1);
        // otpTimeoutSeconds becomes the sp text size while the digits are masked, in place of the
        // visible size set in onTick.
        this.resendTimerClickListener.pin.pinDigit1.setTextSize(this.resendTimerClickListener.pin.otpTimeoutSeconds);
        this.resendTimerClickListener.pin.pinDigit2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit2);
        this.resendTimerClickListener.pin.pinDigit2.setTextSize(this.resendTimerClickListener.pin.otpTimeoutSeconds);
        this.resendTimerClickListener.pin.pinDigit3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit3);
        this.resendTimerClickListener.pin.pinDigit3.setTextSize(this.resendTimerClickListener.pin.otpTimeoutSeconds);
        this.resendTimerClickListener.pin.pinDigit4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit4);
        this.resendTimerClickListener.pin.pinDigit4.setTextSize(this.resendTimerClickListener.pin.otpTimeoutSeconds);
        this.resendTimerClickListener.pin.pinDigit5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit5);
        this.resendTimerClickListener.pin.pinDigit5.setTextSize(this.resendTimerClickListener.pin.otpTimeoutSeconds);
        this.resendTimerClickListener.pin.pinDigit6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(this.resendTimerClickListener.pin.pinDigit6);
        this.resendTimerClickListener.pin.pinDigit6.setTextSize(this.resendTimerClickListener.pin.otpTimeoutSeconds);
    }
}
