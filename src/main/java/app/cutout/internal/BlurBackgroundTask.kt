/*
 * Fits a bitmap into the view and then keeps a blurred copy of the view's centered square. First
 * it resets the view's base matrix so the bitmap is scaled to fit and centered, and hands the
 * bitmap to the view. Then it draws the view offscreen, crops the clipSize square around the
 * center, shrinks the crop and blurs it with the RenderScript Toolkit.
 */
package app.cutout.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

/**
 * Fits [bitmap] into the view, then stores a downscaled, blurred snapshot of
 * the centered square in [LorroVexView.blurredBitmap].
 */
class BlurBackgroundTask(
    val view: LorroVexView,
    val bitmap: Bitmap
) : Runnable {

    override fun run() {
        val matrix = view.baseMatrix
        matrix.reset()
        val viewRatio: Float = view.width * 1.0f / view.height
        // The tighter side sets the scale: a 1080x1920 view (ratio 0.56) and a 1000x1000 bitmap
        // (ratio 1) scale by width, 1.08, which gives left 0 and top 420.
        val fitScale: Float = if (viewRatio > bitmap.width * 1.0f / bitmap.height) {
            (view.height * 1.0f) / bitmap.height
        } else {
            (view.width * 1.0f) / bitmap.width
        }
        val left: Float = view.width * 0.5f - bitmap.width * fitScale * 0.5f
        val top: Float = view.height * 0.5f - bitmap.height * fitScale * 0.5f

        matrix.postTranslate(left, top)
        // Scaling about (left, top) keeps the translated top-left corner fixed, so the scaled
        // bitmap stays centered.
        matrix.postScale(fitScale, fitScale, left, top)
        view.sourceBitmap = bitmap
        view.invalidate()

        val squareRect = view.blurRect

        try {
            // The flag is raised only while the capture runs, and finally clears it even when a
            // step throws.
            view.isBlurring = true
            val captureBitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(captureBitmap)
            view.draw(canvas)
            // drawColor paints the loading color over what the view just drew into the capture.
            canvas.drawColor(view.loadingBgColor)
            squareRect.set(
                (view.width - view.clipSize) * 0.5f,
                (view.height - view.clipSize) * 0.5f,
                (view.width + view.clipSize) * 0.5f,
                (view.height + view.clipSize) * 0.5f
            )
            val squareBitmap = Bitmap.createBitmap(
                captureBitmap,
                squareRect.left.toInt(),
                squareRect.top.toInt(),
                squareRect.width().toInt(),
                squareRect.height().toInt()
            )

            // The target size comes from the whole capture rather than from the square, so a
            // 1080x1920 view gives 180x320 whatever clipSize is.
            val scaled = Bitmap.createScaledBitmap(
                squareBitmap,
                captureBitmap.width / 6,
                captureBitmap.height / 6,
                false
            )
            // Only the blurred result, made with radius 16, is kept, so the three intermediate
            // bitmaps are recycled after it.
            view.blurredBitmap = Toolkit.blur(scaled, 16)
            squareBitmap.recycle()
            captureBitmap.recycle()
            scaled.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            view.isBlurring = false
        }
    }
}
