/*
 * Runs one of two unrelated jobs chosen by mode, and target must be the matching type or the cast
 * throws ClassCastException. With mode 0 it lays out a BatchEnhanceView: it fits the primary and
 * alternate bitmaps into their matrices and builds a blurred, center-cropped background from the
 * primary. It then redraws, and when state is 0 it stores a blurred snapshot of the view's
 * centered loading square in image. Any other mode deletes the GL texture held by a
 * WhiteningPipeline.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.opengl.GLES20
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.module.cutout.view.BatchEnhanceView
import app.whitening.WhiteningPipeline
import kotlin.math.max

class BatchEnhanceRunnable(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val view = target as BatchEnhanceView
                view.primaryBitmap?.let { primary ->
                    view.fitBitmap(primary, view.primaryMatrix)
                    try {
                        // The primary is shrunk to one eighth per side before blurring, so the
                        // blur runs on a small bitmap. A primary under 8 px on a side gives a zero
                        // size, createScaledBitmap throws, and the catch leaves backgroundBitmap
                        // unchanged.
                        val sampled = Bitmap.createScaledBitmap(
                            primary,
                            primary.width / 8,
                            primary.height / 8,
                            false
                        )
                        val background = Toolkit.blur(sampled, 16)
                        background?.let {
                            view.backgroundBitmap = it
                            view.backgroundMatrix.apply {
                                reset()
                                // The larger ratio makes the blurred bitmap cover the whole view,
                                // and the translation then centers it. For example, a 1080x1920
                                // view and a 135x240 bitmap give scale 8, dx 0, dy 0, while a
                                // 1080x2400 view gives scale 10, dx -135, dy 0.
                                val scale = max(
                                    view.width / it.width.toFloat(),
                                    view.height / it.height.toFloat()
                                )
                                val dx = view.width / 2f - it.width * scale / 2f
                                val dy = view.height / 2f - it.height * scale / 2f
                                postScale(scale, scale)
                                postTranslate(dx, dy)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                view.alternateBitmap?.let { alternate ->
                    view.fitBitmap(alternate, view.alternateMatrix)
                }
                view.invalidate()
                if (view.state == 0) {
                    val rect = view.loadingRect
                    try {
                        // hasImage is true only while the snapshot is being built, and the finally
                        // block resets it even when a step throws.
                        view.hasImage = true
                        val source = Bitmap.createBitmap(
                            view.width,
                            view.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(source)
                        view.draw(canvas)
                        canvas.drawColor(view.loadingBgColor)
                        rect.set(
                            (view.width - view.loadingBgSize) * 0.5f,
                            (view.height - view.loadingBgSize) * 0.5f,
                            (view.width + view.loadingBgSize) * 0.5f,
                            (view.height + view.loadingBgSize) * 0.5f
                        )
                        // This cuts out the square of side loadingBgSize centered in the view. A
                        // square larger than the view falls outside the bitmap, so createBitmap
                        // throws and image is not set.
                        val crop = Bitmap.createBitmap(
                            source,
                            rect.left.toInt(),
                            rect.top.toInt(),
                            rect.width().toInt(),
                            rect.height().toInt()
                        )
                        val sampled = Bitmap.createScaledBitmap(
                            crop,
                            source.width / 6,
                            source.height / 6,
                            false
                        )
                        view.image = Toolkit.blur(sampled, 16)
                        crop.recycle()
                        source.recycle()
                        sampled.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        view.hasImage = false
                    }
                }
            }
            else -> {
                val pipeline = target as WhiteningPipeline
                // glDeleteTextures takes an array, so the single id is wrapped. The call acts on
                // the GL context current on the running thread.
                val textures = intArrayOf(pipeline.textureId)
                GLES20.glDeleteTextures(1, textures, 0)
                pipeline.textureId = -1
            }
        }
    }
}
