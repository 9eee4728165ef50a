/*
 * Works as a flow block: it loads a bitmap through the supplied suspend loader, caches it via
 * GlideCacher with the activity's watermark flag, and emits the bitmap paired with the returned
 * path.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.graphics.Bitmap
import app.bitmap2.GlideCacher
import kotlinx.coroutines.flow.FlowCollector

class LoadOriginalImageCoroutine(
    private val bitmapLoader: suspend () -> Bitmap,
    private val activity: PhotoEnhanceActivity,
) : suspend (FlowCollector<Pair<Bitmap, String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<Bitmap, String>>) {
        // An exception from the loader or the cacher propagates out of the flow before anything is
        // emitted.
        val bitmap = bitmapLoader.invoke()
        val path = GlideCacher.getInstance().cacheBitmap(
            activity.applicationContext, bitmap, activity.watermarkEnabled
        )
        collector.emit(bitmap to path)
    }
}
