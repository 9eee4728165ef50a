/*
 * Two unrelated static helpers: linearMap returns (k - x) * b + m as a float, and logAndAdd
 * debug-logs prefix plus value under the tag, then returns index + delta.
 */
package com.pelnemex.common.oss.helper;

import android.util.Log;

public final class NumberLogUtil {
    public static float linearMap(Number x, float k, float b, float m) {
        return (k - x.floatValue()) * b + m;
    }

    public static int logAndAdd(int value, String prefix, String tag, int index, int delta) {
        String message = prefix + value;
        Log.d(tag, message);
        return index + delta;
    }
}
