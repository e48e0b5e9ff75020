/*
 * Runs a one-second countdown over the six PIN boxes of the activity reached through a
 * CountdownClickListener. While the countdown ticks, each box shows its text in plain form, has
 * its cursor moved to the end and takes its text size from activity.sessionDays. When the
 * countdown ends, each box gets the password transformation, has its cursor moved again and takes
 * its size from activity.sessionTimeout.
 */
package com.melvebex.listeners;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

/** Reveals the PIN digits for one second, then masks them again. */
public final class ConsentMaskTimer extends CountDownTimer {

    /**
     * Only its activity field is read, for the six pinBox fields and the two size values.
     */
    public final CountdownClickListener holder;

    public ConsentMaskTimer(CountdownClickListener holder) {
        // 1000 ms in total with a 100 ms interval, so onTick runs about every tenth of a second
        // until onFinish runs once.
        super(1000, 100);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each box is handled the same way, so adding or removing a box means editing both onTick
        // and onFinish.
        TextView pinBox1 = holder.activity.pinBox1;
        // Every tick re-applies the same state and ignores millisUntilFinished.
        pinBox1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // The cursor is moved to the end after each transformation change, so further typing lands
        // after the last character.
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox1);
        // setTextSize with a single float uses sp units, so sessionDays is read as a size in sp.
        holder.activity.pinBox1.setTextSize(holder.activity.sessionDays);

        TextView pinBox2 = holder.activity.pinBox2;
        pinBox2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox2);
        holder.activity.pinBox2.setTextSize(holder.activity.sessionDays);

        TextView pinBox3 = holder.activity.pinBox3;
        pinBox3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox3);
        holder.activity.pinBox3.setTextSize(holder.activity.sessionDays);

        TextView pinBox4 = holder.activity.pinBox4;
        pinBox4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox4);
        holder.activity.pinBox4.setTextSize(holder.activity.sessionDays);

        TextView pinBox5 = holder.activity.pinBox5;
        pinBox5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox5);
        holder.activity.pinBox5.setTextSize(holder.activity.sessionDays);

        TextView pinBox6 = holder.activity.pinBox6;
        pinBox6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox6);
        holder.activity.pinBox6.setTextSize(holder.activity.sessionDays);
    }

    @Override
    public final void onFinish() {
        TextView pinBox1 = holder.activity.pinBox1;
        pinBox1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox1);
        holder.activity.pinBox1.setTextSize(holder.activity.sessionTimeout);

        TextView pinBox2 = holder.activity.pinBox2;
        pinBox2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox2);
        holder.activity.pinBox2.setTextSize(holder.activity.sessionTimeout);

        TextView pinBox3 = holder.activity.pinBox3;
        pinBox3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox3);
        holder.activity.pinBox3.setTextSize(holder.activity.sessionTimeout);

        TextView pinBox4 = holder.activity.pinBox4;
        pinBox4.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox4);
        holder.activity.pinBox4.setTextSize(holder.activity.sessionTimeout);

        TextView pinBox5 = holder.activity.pinBox5;
        pinBox5.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox5);
        holder.activity.pinBox5.setTextSize(holder.activity.sessionTimeout);

        TextView pinBox6 = holder.activity.pinBox6;
        pinBox6.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.moveCursorToEnd(holder.activity.pinBox6);
        holder.activity.pinBox6.setTextSize(holder.activity.sessionTimeout);
    }
}
