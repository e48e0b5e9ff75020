/*
 * Returns the device's active SIM subscription list. It returns an empty list when
 * READ_PHONE_STATE is not granted, when the platform is below API 22, or when the lookup throws.
 */
package com.melvebex.listeners;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for reading the active SIM subscription list when READ_PHONE_STATE is granted.
 */
public abstract class SimSubscriptionUtils {

    public static List getActiveSimSubscriptions(Context context) {
        List subscriptionInfos = new ArrayList();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The permission is only checked here, not requested, so the caller must obtain it first.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Log.d("Permission", "Allow Phone state permission");
            return subscriptionInfos;
        }

        try {
            // LOLLIPOP_MR1 is API 22, the level where SubscriptionManager.from becomes available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // The platform can return null here when no subscription is active, so callers may
                // receive null rather than an empty list.
                subscriptionInfos = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
                Log.d("Test", "Current list = " + subscriptionInfos);
                return subscriptionInfos;
            }
            return subscriptionInfos;
        } catch (Exception e) {
            e.getMessage();
            return subscriptionInfos;
        }
    }
}
