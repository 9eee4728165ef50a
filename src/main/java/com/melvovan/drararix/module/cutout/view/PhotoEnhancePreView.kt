/*
 * Loads an image from a Uri off the main thread and shows it scaled to fit, centred in the view.
 * setImageUri decodes through Glide on the IO dispatcher. Back on the main thread, it computes
 * clipRect and matrix from the view's current size and invalidates. onDraw clips to that rect and
 * draws the bitmap through the matrix. Detaching clears the attached flag and cancels running
 * loads, but leaves the scope usable for later loads.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import imageutil.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide

class PhotoEnhancePreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }

    private var bitmap: Bitmap? = null
    private val clipRect = RectF()
    private val matrix = Matrix()
    private var attached = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // cancelChildren stops running loads but keeps the scope's job alive, so setImageUri can
        // launch again after a reattach.
        scope.coroutineContext.cancelChildren()
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            canvas.save()
            canvas.clipRect(clipRect)
            try {
                canvas.drawBitmap(it, matrix, paint)
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
            canvas.restore()
        }
    }

    fun setImageUri(imageUri: Uri) {
        // Calls made while detached are dropped, not queued.
        if (!attached) {
            return
        }

        scope.launch {
            bitmap = withContext(Dispatchers.IO) {
                val size = BitmapUtils.getImageSize(context, imageUri, 1024)
                // A non-positive reported size falls back to 1024 on that side.
                val width = if (size.width > 0) {
                    size.width
                } else {
                    1024
                }
                val height = if (size.height > 0) {
                    size.height
                } else {
                    1024
                }

                try {
                    // get() blocks this IO thread until Glide finishes; on failure the result is
                    // null, which replaces and drops any earlier bitmap.
                    Glide.with(this@PhotoEnhancePreView).asBitmap()
                        .load(imageUri)
                        .submit(width, height)
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            val curBitmap = bitmap
            val curMatrix = matrix
            val curRect = clipRect

            curBitmap?.let {
                // Fit inside the view: with a 1000 x 800 view and a 2000 x 1000 bitmap, dstHeight
                // = 500 and the rect is (0, 150, 1000, 650); with a 1000 x 2000 bitmap, dstHeight
                // 2000 > 800, so it becomes 800 and dstWidth 400, giving (300, 0, 700, 800).
                var dstWidth = width.toFloat() * 1.0f
                var dstHeight: Float = it.height * dstWidth / it.width
                if (dstHeight > height) {
                    dstHeight = height.toFloat() * 1.0f
                    dstWidth = it.width * dstHeight / it.height
                }
                curRect.set(
                    (width - dstWidth) * 0.5f,
                    (height - dstHeight) * 0.5f,
                    (width + dstWidth) * 0.5f,
                    (height + dstHeight) * 0.5f,
                )

                curMatrix.reset()
                // move to the target rect, then scale the bitmap to fit it
                curMatrix.postTranslate(curRect.left, curRect.top)
                val scale: Float = if (curRect.width() * 1.0f / curRect.height() >
                    it.width * 1.0f / it.height
                ) {
                    curRect.height() * 1.0f / it.height
                } else {
                    curRect.width() * 1.0f / it.width
                }
                // Scaling about the rect's top-left keeps the translated origin in place, so the
                // bitmap lands exactly on the rect; in the first example scale = 1000 / 2000 =
                // 0.5.
                curMatrix.postScale(scale, scale, curRect.left, curRect.top)
            }

            invalidate()
        }
    }
}
