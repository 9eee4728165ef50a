/*
 * Singleton holding a list of transform items, a transformer and a thread-safe bitmap cache keyed
 * by integer, all filled in by callers.
 */
package com.pelnemex.baselib.common.manager

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap
import unnamed.TransformItem
import unnamed.Transformer

class TransformManager {
    var transforms: List<TransformItem>? = null
    var transformer: Transformer? = null
    val bitmapCache = ConcurrentHashMap<Int, Bitmap>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TransformManager() }
    }
}
