/*
 * Uncaught-exception handler tied to GetEncryptedAadhaarInfoActivity. It logs the throwable with
 * the thread name under the tag MyApp, then ends the activity through finishActivity with an
 * "error" status and code DB046. It does not pass the throwable on to any other handler.
 */
package com.melvebex.listeners;

import android.util.Log;

import com.melvebex.GetEncryptedAadhaarInfoActivity;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final GetEncryptedAadhaarInfoActivity activity;

    public CrashReportHandler(GetEncryptedAadhaarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        int i = GetEncryptedAadhaarInfoActivity.defaultCode;
        Log.e("MyApp", "Uncaught exception in thread: " + thread.getName(), throwable);
        Thread.getDefaultUncaughtExceptionHandler();
        this.activity.finishActivity("error", "Consent fetch activity failed", "DB046");
    }
}
