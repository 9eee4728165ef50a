package com.pelnemex.common.function;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class DeviceInfoUtil {
    /** The channel (app type) the build names in its manifest meta-data "channel"; null if none. */
    public static String getAppChannel(Context context) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString("channel");
        } catch (Exception e) {
            return null;
        }
    }

    /** Screen size in pixels, "width*height". */
    public static String getDeviceResolution(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
