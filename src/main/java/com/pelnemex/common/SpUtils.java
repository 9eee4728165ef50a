/*
 * Static reads and writes of one private preferences file, "common_sp", fetched anew for each
 * call. Writes use apply, so they are visible in memory at once and reach disk asynchronously.
 */
package com.pelnemex.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("common_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) { return sp(context).getBoolean(key, defValue); }

    public static void putBoolean(Context context, String key, boolean value) { sp(context).edit().putBoolean(key, value).apply(); }

    public static void putString(Context context, String key, String value) { sp(context).edit().putString(key, value).apply(); }
}
