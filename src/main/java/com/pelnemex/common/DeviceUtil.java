/*
 * Static helpers reading device and package facts: ids, serial, version, maker and screen class.
 * getNewDeviceId prefers the Android id and otherwise falls back to a random UUID kept in private
 * preferences, so repeated calls return the same fallback id. The version getters share
 * packageInfo, which turns a missing package into null.
 */
package com.pelnemex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public final class DeviceUtil {
    private DeviceUtil() {}

    /** A stable id: the Android id, else a random id kept in preferences. */
    public static String getNewDeviceId(Context context) {
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences sp = context.getSharedPreferences("device_util", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        // The assignment inside the call stores and returns the same new UUID; apply updates
        // memory at once and writes to disk asynchronously.
        if (id == null) sp.edit().putString("device_id", id = UUID.randomUUID().toString()).apply();
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Apps cannot read the IMEI since Android 10: empty. */
    public static String getIMEI(Context context) { return ""; }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceSerial(Context context) {
        try {
            // Build.getSerial throws SecurityException without the needed privilege; that and any
            // other runtime failure give Build.UNKNOWN.
            return Build.getSerial();
        } catch (RuntimeException e) {
            return Build.UNKNOWN;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo p = packageInfo(context);
        return p == null ? null : p.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo p = packageInfo(context);
        // The long version code is narrowed to int, and a missing package gives 0.
        return p == null ? 0 : (int) p.getLongVersionCode();
    }

    public static boolean isEMUI() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains("HUAWEI");
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
