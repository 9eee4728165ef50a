/*
 * Fits the view's original and result bitmaps, then builds two blurred bitmaps for it. The
 * background is a 1/8 downscale of the original, blurred at radius 16 and scaled to cover the
 * view, centered. Only when the view's state is 0 is a loading preview made: the view is drawn
 * into an offscreen bitmap, a centered square of loadingBgSize is cut out, downscaled and blurred
 * into previewBitmap. Exceptions in either stage are printed and not rethrown.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.view.BatchEnhanceView

class BlurSnapshotTask(val view: BatchEnhanceView): Runnable {
    override fun run() {
        view.originalBitmap?.run {
            view.fitBitmap(this, view.originalMatrix)
            try {
                val scaledBitmap = Bitmap.createScaledBitmap(this, width / 8, height / 8, false)
                Toolkit.blur(scaledBitmap, 16)?.run {
                    view.backgroundBitmap = this
                    view.backgroundMatrix.apply {
                        reset()
                        // The larger of the two ratios makes the blurred bitmap cover the whole
                        // view. For example, a 1080x1920 view and a 100x200 blur give max(10.8,
                        // 9.6) = 10.8, so the result is 1080x2160 and is shifted up by 120 px.
                        val scale = maxOf(
                            view.width * 1f / this@run.width,
                            view.height * 1f / this@run.height)
                        val scaleSrcX = view.width * 0.5f - this@run.width * scale * 0.5f
                        val scaleSrcY = view.height * 0.5f - this@run.height * scale * 0.5f
                        postScale(scale, scale)
                        postTranslate(scaleSrcX, scaleSrcY)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        view.resultBitmap?.run {
            view.fitBitmap(this, view.resultMatrix)
        }

        view.invalidate()
        // With a nonzero state, the background and result are refreshed but no loading preview is
        // captured.
        if (view.state != 0) return
        var returnScaledImage: Bitmap? = null
        //简单区域模糊后用于展示加载动画的背景预览
        val bounds = view.boundsRect
        try {
            // isFinished is true only while the view draws itself into the snapshot; the finally
            // block resets it even when the capture throws.
            view.isFinished = true
            val image =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(image)
            view.draw(canvas)
            canvas.drawColor(view.loadingBgColor)
            bounds.set(
                (view.width - view.loadingBgSize) * 0.5f,
                (view.height - view.loadingBgSize) * 0.5f,
                (view.width + view.loadingBgSize) * 0.5f,
                (view.height + view.loadingBgSize) * 0.5f
            )
            // createBitmap throws if the centered square runs past the image, for example when
            // loadingBgSize exceeds the view size; the catch below absorbs this.
            val croppedBitmap = Bitmap.createBitmap(
                image,
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.width().toInt(),
                bounds.height().toInt()
            )
            // The target size is 1/6 of the full image, not of the crop, so a 1080x1920 view
            // yields a 180x320 bitmap whatever the square's size.
            returnScaledImage =
                Bitmap.createScaledBitmap(croppedBitmap, image.width / 6, image.height / 6, false)
            view.previewBitmap = Toolkit.blur(returnScaledImage, 16)
            croppedBitmap.recycle()
            image.recycle()
            returnScaledImage.recycle()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }finally {
            view.isFinished = false
        }
    }

}
