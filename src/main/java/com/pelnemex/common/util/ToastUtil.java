/*
 * Shows short toasts from a string resource or from text. The showSafe paths drop the call when
 * the context is null or is a finishing activity, and they move to the main thread when called
 * from another thread.
 */
package com.pelnemex.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {}

    public static void show(Context context, int resId) { show(context, context.getString(resId)); }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * showToast only passes the text on to showSafe.
     */
    public static void showToast(Context context, CharSequence text) { showSafe(context, text); }

    public static void showSafe(Context context, int resId) {
        // The null check comes before getString, because getString needs the context.
        if (context != null) showSafe(context, context.getString(resId));
    }

    /** Ignores a missing or finishing context and shows on the main thread. */
    public static void showSafe(Context context, CharSequence text) {
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) return;
        // On the main thread the toast is shown at once. From any other thread it is posted to a
        // main-looper handler, so it appears only after the caller has moved on.
        if (Looper.myLooper() == Looper.getMainLooper()) show(context, text);
        else new Handler(Looper.getMainLooper()).post(() -> show(context, text));
    }
}
