/*
 * Builds a shadow mask from a bitmap's alpha inside a padded bitmap cached on the drawer. It emits
 * the alpha of that cache, blurred when the radius is positive.
 */
package app.cutout.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import imageutil.BitmapUtils
import com.google.android.renderscript.Toolkit
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Bitmap>.emitShadow(
    layerView: CutoutLayerDrawer,
    bitmap: Bitmap,
    blurRadius: Int
) {
    val scaleFactor = 5
    val startTime = System.currentTimeMillis()
    // While layerCache is set, it is reused and the bitmap passed in is ignored.
    val layerCache = layerView.layerCache ?: bitmap.run {
        // Gives a margin of 5 * 32 = 160 px on each side for the blur to spread into.
        val padding = scaleFactor * 32
        val cacheBitmap = BitmapUtils.createPaddedBitmap(width, height, 320, padding)
        val cacheWidth = cacheBitmap.width
        val cacheHeight = cacheBitmap.height
        val canvas = Canvas(cacheBitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        layerView.tempRect.set(
            padding.toFloat(),
            padding.toFloat(),
            (cacheWidth - padding).toFloat(),
            (cacheHeight - padding).toFloat()
        )
        // Draws the source's alpha mask into the rect inside the padding.
        canvas.drawBitmap(
            extractAlpha(),
            null,
            layerView.tempRect,
            null
        )

        layerView.layerCache = cacheBitmap
        cacheBitmap
    }

    // A radius of zero or below skips blurring and uses the cache directly.
    val resultBitmap = if (blurRadius > 0)
        Toolkit.blur(layerCache, blurRadius)
    else layerCache

    // extractAlpha returns a new alpha-only bitmap, so the cache itself is not what gets emitted.
    emit(resultBitmap.extractAlpha())
}
