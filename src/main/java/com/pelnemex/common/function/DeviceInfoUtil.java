package com.pelnemex.common.function;

import android.content.Context;

import app.util3.ApkChannelUtil;

public final class DeviceInfoUtil {
    private DeviceInfoUtil() {}

    /** The channel the packer wrote into the APK, or null for a build without one. */
    public static String getAppChannel(Context context) {
        return ApkChannelUtil.getChannel(context);
    }
}
