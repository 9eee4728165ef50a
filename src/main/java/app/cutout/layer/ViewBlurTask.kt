package app.cutout.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import app.dispatch.DispatchRequest
import app.dispatch.ResultDispatcher
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

/**
 * Kind 0 fits the payload bitmap into a LorroVexView and builds a blurred preview from it; any
 * other kind hands the payload to a ResultDispatcher.
 */
class ViewBlurTask(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
        0 -> {
                val view: LorroVexView = target as LorroVexView
                val bitmap = payload as Bitmap
                // Fit the bitmap into the view and center it
                val orgMatrix = view.foregroundMatrix
                orgMatrix.reset()
                // True when the view's aspect ratio is wider than the bitmap's, so height limits
                // the fit. For a 1000x500 view and a 400x400 bitmap, scale is 1.25, offsetX is 250
                // and offsetY is 0.
                val scaleW: Boolean =
                    view.width * 1.0f / view.height > bitmap.width * 1.0f / bitmap.height
                val scale = if (scaleW) {
                    view.height * 1.0f / bitmap.height
                } else {
                    view.width * 1.0f / bitmap.width
                }
                val offsetX = view.width * 0.5f - bitmap.width * scale * 0.5f
                val offsetY = view.height * 0.5f - bitmap.height * scale * 0.5f
                orgMatrix.postTranslate(offsetX, offsetY)
                // Scaling about (offsetX, offsetY) keeps the translated top-left corner fixed, so
                // the scaled bitmap stays centered.
                orgMatrix.postScale(scale, scale, offsetX, offsetY)
                view.foregroundBitmap = bitmap
                view.invalidate()
                val rectF = view.drawRect
                // Render the view, crop the centered area and blur a downscaled copy of it
                try {
                    // Indicators are hidden only while rendering offscreen; the finally block
                    // restores them even when a bitmap call throws.
                    view.skipIndicators = true
                    val bgBitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bgBitmap)
                    view.draw(canvas)
                    canvas.drawColor(view.loadingBgColor)
                    rectF.set(
                        (view.width - view.loadingBgSize) * 0.5f,
                        (view.height - view.loadingBgSize) * 0.5f,
                        (view.width + view.loadingBgSize) * 0.5f,
                        (view.height + view.loadingBgSize) * 0.5f
                    )
                    // Throws if loadingBgSize exceeds the view's width or height. The catch then
                    // leaves previewBitmap unchanged.
                    val freeBitmap = Bitmap.createBitmap(
                        bgBitmap, rectF.left.toInt(), rectF.top.toInt(),
                        rectF.width().toInt(), rectF.height().toInt()
                    )
                    // The target size is one sixth of the whole view, not of the crop, so
                    // 1080x1920 gives 180x320.
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        freeBitmap, bgBitmap.width / 6, bgBitmap.height / 6, false
                    )
                    view.previewBitmap = Toolkit.blur(scaledBitmap, 16)
                    // Toolkit.blur returns a new bitmap, so all three intermediate bitmaps can be
                    // recycled.
                    freeBitmap.recycle()
                    bgBitmap.recycle()
                    scaledBitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    view.skipIndicators = false
                }
            }

        else -> (target as ResultDispatcher).dispatch(payload as DispatchRequest)
        }
    }
}
