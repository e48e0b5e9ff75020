/*
 * Drives a reveal-then-mask countdown for the six PIN boxes of the set-PIN bottom sheet reached
 * through a PinTimerStartListener. Each tick shows the boxes in plain text, moves each cursor to
 * the end and sizes the text from pinSheet.resendDelaySeconds. onFinish applies the password
 * transformation, moves the cursors again and sizes the text from pinSheet.otpTimeoutSeconds. A
 * new instance is made for each click, so overlapping clicks run separate timers that all write to
 * the same boxes.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Reveals the PIN digits for one second, then masks them again. */
public final class PinMaskTimer extends CountDownTimer {

    /**
     * Read only for its pinSheet, which supplies the boxes and both size values.
     */
    public final PinTimerStartListener holder;

    public PinMaskTimer(PinTimerStartListener holder) {
        // 1000 ms in total with a 100 ms tick interval; onFinish runs once the full second has
        // passed.
        super(1000, 100);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        EditText pinBox1 = holder.pinSheet.pinBox1;
        pinBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Moving the cursor after switching the transformation keeps further input at the end of
        // the box.
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox1);
        // setTextSize with a single float uses sp units, so the field value is taken as a size in
        // sp.
        holder.pinSheet.pinBox1.setTextSize(holder.pinSheet.resendDelaySeconds);

        EditText pinBox2 = holder.pinSheet.pinBox2;
        pinBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox2);
        holder.pinSheet.pinBox2.setTextSize(holder.pinSheet.resendDelaySeconds);

        EditText pinBox3 = holder.pinSheet.pinBox3;
        pinBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox3);
        holder.pinSheet.pinBox3.setTextSize(holder.pinSheet.resendDelaySeconds);

        EditText pinBox4 = holder.pinSheet.pinBox4;
        pinBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox4);
        holder.pinSheet.pinBox4.setTextSize(holder.pinSheet.resendDelaySeconds);

        EditText pinBox5 = holder.pinSheet.pinBox5;
        pinBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox5);
        holder.pinSheet.pinBox5.setTextSize(holder.pinSheet.resendDelaySeconds);

        EditText pinBox6 = holder.pinSheet.pinBox6;
        pinBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox6);
        holder.pinSheet.pinBox6.setTextSize(holder.pinSheet.resendDelaySeconds);
    }

    @Override
    public final void onFinish() {
        EditText pinBox1 = holder.pinSheet.pinBox1;
        pinBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox1);
        // The later boxes follow the same order: transformation, then cursor, then size.
        holder.pinSheet.pinBox1.setTextSize(holder.pinSheet.otpTimeoutSeconds);

        EditText pinBox2 = holder.pinSheet.pinBox2;
        pinBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox2);
        holder.pinSheet.pinBox2.setTextSize(holder.pinSheet.otpTimeoutSeconds);

        EditText pinBox3 = holder.pinSheet.pinBox3;
        pinBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox3);
        holder.pinSheet.pinBox3.setTextSize(holder.pinSheet.otpTimeoutSeconds);

        EditText pinBox4 = holder.pinSheet.pinBox4;
        pinBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox4);
        holder.pinSheet.pinBox4.setTextSize(holder.pinSheet.otpTimeoutSeconds);

        EditText pinBox5 = holder.pinSheet.pinBox5;
        pinBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox5);
        holder.pinSheet.pinBox5.setTextSize(holder.pinSheet.otpTimeoutSeconds);

        EditText pinBox6 = holder.pinSheet.pinBox6;
        pinBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.pinSheet.pinBox6);
        holder.pinSheet.pinBox6.setTextSize(holder.pinSheet.otpTimeoutSeconds);
    }
}
