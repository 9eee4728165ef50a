/*
 * Draws a preview card for a target cut size. calculateFitRect fits the size's aspect ratio into
 * the view, animateBounds moves between two fitted rectangles, and updateImageMatrix centre-crops
 * a bitmap into the public bounds. onDraw picks one of three looks, checked in this order: the
 * bitmap inside a rounded, shadowed clip; a full-view broken-image card when hasError is set; or a
 * ring of coloured dots over a dim mask as a loading indicator. Bounds must be set before
 * updateImageMatrix, which returns early while they are empty, and onDraw shows nothing while
 * bounds are empty and there is no error.
 */
package com.melvovan.drararix.module.cutout.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutSize

import app.cutout.support.RectAnimationUpdater

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import kotlin.math.max

class BatchModifySizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val tempRect = RectF()
    val dotCount = 8
    /**
     * Sizes here are converted from dp with the system display density, not this view's resources;
     * 8dp gives 24.5px at density 3.
     */
    private val cornerRadius = Resources.getSystem().displayMetrics.density * 8 + 0.5f

    var bitmap: Bitmap? = null
    var loadingAnimator: ValueAnimator? = null
    /**
     * Offset into colors for the loading dots; onDraw gives dot i the colour at (highlightIndex +
     * i) modulo dotCount, so changing it and redrawing rotates the colours round the ring.
     */
    var highlightIndex = 0
    private val colors = ArrayList<Int>()
    /**
     * Distance from the centre to the inner end of each dot; each dot is a dotWidth by dotHeight
     * pill lying outside this radius.
     */
    private val dotRadius: Float = Resources.getSystem().displayMetrics.density * 8 + 0.5f
    private val dotWidth: Float = Resources.getSystem().displayMetrics.density * 4 + 0.5f
    private val dotHeight: Float = Resources.getSystem().displayMetrics.density * 8 + 0.5f
    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val imagePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isFilterBitmap = true
        }
    }
    /**
     * Card rectangle in view pixels, read by updateImageMatrix and onDraw; it is public and
     * mutable, so after writing it updateImageMatrix has to run again to keep the image aligned.
     */
    val bounds = RectF()
    private val clipPath = Path()
    private val imageMatrix = Matrix()
    private val scope = MainScope()
    private val maskColor by lazy {
        ContextCompat.getColor(context, R.color.color32000000)
    }
    private var sizeAnimator: ValueAnimator? = null

    private val brokenImageDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_image_broken)
    }
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.color66000000)
            maskFilter = BlurMaskFilter(
                Resources.getSystem().displayMetrics.density * 10 + 0.5f,
                BlurMaskFilter.Blur.NORMAL
            )
        }
    }
    var hasError = false

    init {
        // Copies the loading palette once; getCyclicItem indexes it up to dotCount - 1, so the
        // array needs at least dotCount entries.
        val colorArray =
            resources.getIntArray(R.array.loadingIndicatorColorArray)
        for (i in colorArray.indices) {
            colors.add(colorArray[i])
        }
    }

    /**
     * Fits the target's aspect ratio inside the view by first filling the width, then falling back
     * to filling the height, and centres the result. For a 300x400 view and a 1000x500 target,
     * height becomes 150 and the rect is (0, 125, 300, 275); before layout the view size is zero
     * and the result is empty.
     */
    fun calculateFitRect(targetSize: CutSize): RectF {
        if (targetSize.isEmptySize()) {
            return RectF()
        }

        var previewWidth = width
        var previewHeight = targetSize.height * previewWidth / targetSize.width
        if (previewHeight > height) {
            previewHeight = height
            previewWidth = targetSize.width * previewHeight / targetSize.height
        }

        return RectF(
            (width - previewWidth) * 0.5f,
            (height - previewHeight) * 0.5f,
            (width + previewWidth) * 0.5f,
            (height + previewHeight) * 0.5f
        )
    }

    /**
     * Centre-crop: scales by the larger of the two ratios so the bitmap covers bounds, then
     * centres it, and the clip in onDraw hides the overflow. For 200x100 bounds at the origin and
     * a 100x100 bitmap, scale is 2, dx is 0 and dy is -50, so the image spans y -50 to 150.
     */
    fun updateImageMatrix(bitmap: Bitmap) {
        if (bounds.isEmpty) return
        imageMatrix.reset()
        val scaleFactor = max(
            bounds.width() * 1.0f / bitmap.width,
            bounds.height() * 1.0f / bitmap.height
        )
        val dx = bounds.centerX() - bitmap.width * scaleFactor * 0.5f
        val dy = bounds.centerY() - bitmap.height * scaleFactor * 0.5f
        imageMatrix.postTranslate(dx, dy)
        // Scaling about (dx, dy) keeps the already translated top-left corner fixed, so the bitmap
        // ends up spanning dx to dx + width * scale.
        imageMatrix.postScale(scaleFactor, scaleFactor, dx, dy)
        invalidate()
    }

    /**
     * Computes both end rectangles from the current view size and hands the start rect plus the
     * per-edge deltas to RectAnimationUpdater for each frame of a 250 ms linear run.
     */
    fun animateBounds(oldSize: CutSize, newSize: CutSize) {
        val startRect = RectF(calculateFitRect(oldSize))
        val endRect = calculateFitRect(newSize)

        // Calculate the difference at each edge between endRect and startRect
        val leftDiff = endRect.left - startRect.left
        val topDiff = endRect.top - startRect.top
        val rightDiff = endRect.right - startRect.right
        val bottomDiff = endRect.bottom - startRect.bottom

        // Cancel any running resize first so two animators never drive this view at once.
        sizeAnimator?.cancel()

        sizeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            interpolator = LinearInterpolator()

            addUpdateListener(
                RectAnimationUpdater(
                    this@BatchModifySizeView,
                    startRect,
                    leftDiff,
                    topDiff,
                    rightDiff,
                    bottomDiff,
                )
            )
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops work tied to this view once it leaves the window; a cancelled scope cannot start
        // new work afterwards.
        scope.cancel(null)
        loadingAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing to draw until bounds exist, unless the error card is needed, since it uses the
        // whole view.
        if (bounds.isEmpty && !hasError) return
        bitmap?.let {
            // The blurred shadow is drawn before clipping so its blur can spread past the rounded
            // corners.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint)

            clipPath.reset()
            clipPath.addRoundRect(
                bounds,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            canvas.clipPath(clipPath)
            canvas.drawBitmap(it, imageMatrix, imagePaint)
            return
        }

        if (hasError) {
            // The error card ignores bounds and fills the whole view.
            tempRect.set(0f, 0f, width.toFloat(), height.toFloat())

            clipPath.reset()
            clipPath.addRoundRect(
                tempRect,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, shadowPaint)
            canvas.clipPath(clipPath)
            canvas.drawColor(Color.WHITE)

            brokenImageDrawable?.let { drawable ->
                val drawWidth = width * 0.5f
                val drawHeight = drawWidth * drawable.intrinsicHeight / drawable.intrinsicWidth
                val drawLeft = (width - drawWidth) * 0.5f
                val drawTop = (height - drawHeight) * 0.5f

                drawable.setBounds(
                    drawLeft.toInt(),
                    drawTop.toInt(),
                    (drawLeft + drawWidth).toInt(),
                    (drawTop + drawHeight).toInt()
                )
                drawable.draw(canvas)
            }
            return
        }

        // Loading indicator: dots arranged around the center
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        // Dims the card area with the mask colour before the dots are drawn on top.
        canvas.drawColor(maskColor)
        canvas.save()
        canvas.translate(width * 0.5f, height * 0.5f)
        // With 8 dots each step is 45 degrees; the negative angle places successive dots
        // counter-clockwise from twelve o'clock.
        val angle = 360f / dotCount
        for (i in 0 until dotCount) {
            canvas.save()
            canvas.rotate(-angle * i)
            // The rectangle points straight up from the centre, so each rotation swings it into
            // its slot; a corner radius of half the width makes it a pill.
            tempRect.set(
                -dotWidth * 0.5f,
                -(dotHeight + dotRadius),
                dotWidth * 0.5f,
                -dotRadius
            )
            paint.color = getCyclicItem(highlightIndex, i, dotCount, colors)
            canvas.drawRoundRect(tempRect, dotWidth * 0.5f, dotWidth * 0.5f, paint)
            canvas.restore()
        }
        canvas.restore()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The index wraps at size. For example, index=4, offset=3, size=5 gives 2. A size of zero
         * throws ArithmeticException, and a size above the list size can run past its end.
         */
        @JvmStatic
        fun <T> getCyclicItem(index: Int, offset: Int, size: Int, items: List<T>): T {
            return items[(index + offset) % size]
        }
    }
}
