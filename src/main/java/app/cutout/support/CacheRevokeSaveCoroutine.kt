/*
 * Caches an edited bitmap on the IO dispatcher, then stores it as the FixImageView's current
 * result. It updates the paths and filter flags, clears redo, may record an undo step and notifies
 * the listener.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path

import app.bitmap.BitmapCacheHelper
import com.melvovan.drararix.module.cutout.view.FixImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FixImageView.saveImageInRevoke(
    normalPath: String, touched: Boolean, toRevoke: Boolean, bitmap: Bitmap
) {
    // If caching yields null, the function returns early and leaves view state and the listener
    // untouched.
    val cachePath =
        withContext(Dispatchers.IO) {
            BitmapCacheHelper.instance.cacheBitmap(bitmap, saveEnabled)
        } ?: return

    unFilterCachePath = normalPath
    resultPath = cachePath
    if (!filterEnabled) {
        filterEnabled = touched
    }

    if (!touched && !filterFlag) {
        filterFlag = true
    }

    redoHistory.clear()
    if (toRevoke) {
        // The Path and Paint are copied so that later strokes don't change this saved step.
        drawHistory.add(
            FixImageStepInfo(
                Paint.ANTI_ALIAS_FLAG,
                Path(linePath),
                Paint(FixImageView.getLinePaintOf(this)),
                resultPath, filterEnabled, filterFlag, normalPath
            )
        )
    }
    actionListener?.onStateChanged(canRevoke(), canRestore(), resultPath, filterEnabled, resultBitmap != null)
}
