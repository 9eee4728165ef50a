/*
 * Caches a fixed image bitmap, then records the result on the FixImageView and reports it to its
 * listener. run passes CacheUrlJob.cache and Dispatchers.IO to e7.d3_2.g, and it returns without
 * touching the view when that call gives null.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import com.melvovan.drararix.module.cutout.view.FixImageView
import app.cutout.cache.BitmapCacheHelper

class SaveImageInRevokeJob(
    private val view: FixImageView,
    private val cachePath: String,
    private val saveFlag: Boolean,
    private val recordStroke: Boolean,
    private val bitmap: Bitmap,
) {

    suspend fun run() {
        val cacheUrl = e7.d3_2.g({ CacheUrlJob(bitmap, view).cache() }, kotlinx.coroutines.Dispatchers.IO)
        if (cacheUrl == null) {
            return
        }
        view.drawingPath = cachePath
        view.cleanBitmapBytesUrl = cacheUrl
        // isCanRevert only moves from false to saveFlag here, so once it is true it stays true.
        if (!view.isCanRevert) {
            view.isCanRevert = saveFlag
        }
        if (!saveFlag && !view.isEdited) {
            view.isEdited = true
        }
        // undoStack is emptied on every successful save. With recordStroke set, a snapshot also
        // goes onto redoStack.
        view.undoStack.clear()
        if (recordStroke) {
            // Path and Paint are copied, so later edits to drawPath and drawPaint leave the stored
            // step unchanged.
            view.redoStack.add(
                FixImageStepInfo(
                    1,
                    path = Path(view.drawPath),
                    paint = Paint(view.drawPaint),
                    cleanBitmapBytesUrl = view.cleanBitmapBytesUrl,
                    isCanRevert = view.isCanRevert,
                    isEdited = view.isEdited,
                    drawingPath = cachePath,
                )
            )
        }
        view.fixImageListener?.onSaveResult(
            view.isBrushMode,
            view.canRedo(),
            view.cleanBitmapBytesUrl,
            view.isCanRevert,
            view.currentBitmap != null,
        )
    }

    class CacheUrlJob(
        private val bitmap: Bitmap,
        private val view: FixImageView,
    ) {

        fun cache(): String? {
            return BitmapCacheHelper.cacheBitmap(
                BitmapCacheHelper.getInstance(),
                bitmap,
                view.cacheId,
                10,
            )
        }
    }
}
