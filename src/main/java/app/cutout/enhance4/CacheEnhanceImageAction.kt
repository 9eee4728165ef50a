/*
 * Caches the original bitmap and then the enhanced bitmap through GlideCacher, with saveToGallery
 * set, and emits one EnhanceImageInfo that holds both bitmaps, their cache keys and the style. If
 * either key is null, check throws IllegalStateException, so nothing is emitted and the caller
 * sees the failure.
 */
package app.cutout.enhance4

import android.graphics.Bitmap
import app.ai.model.EnhanceImageInfo
import app.bitmap2.GlideCacher
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlinx.coroutines.flow.FlowCollector

class CacheEnhanceImageAction(
    val activity: PhotoEnhanceActivity,
    val originalBitmap: Bitmap,
    val enhancedBitmap: Bitmap,
    val style: Int
) : suspend (FlowCollector<EnhanceImageInfo>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<EnhanceImageInfo>) {
        val originalKey = GlideCacher.get().cacheBitmap(
            activity,
            originalBitmap,
            saveToGallery = true
        )
        check(originalKey != null) {
            "Cache original bitmap failed."
        }
        // Runs only after the original was cached; if that first key was null, this call is never
        // made.
        val enhancedKey = GlideCacher.get().cacheBitmap(
            activity,
            enhancedBitmap,
            saveToGallery = true
        )
        check(enhancedKey != null) {
            "Cache enhance bitmap failed."
        }

        collector.emit(
            EnhanceImageInfo(
                originBitmapKey = originalKey,
                originBitmap = originalBitmap,
                normalEnhanceBitmapKey = enhancedKey,
                normalEnhanceBitmap = enhancedBitmap,
                style = style
            )
        )
    }
}
