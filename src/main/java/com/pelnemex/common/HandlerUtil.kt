/*
 * Each call builds a new Handler that posts to the main thread.
 */
package com.pelnemex.common

import android.os.Handler
import android.os.Looper

object HandlerUtil {
    @JvmStatic
    fun getMainHandler() = Handler(Looper.getMainLooper())
}
