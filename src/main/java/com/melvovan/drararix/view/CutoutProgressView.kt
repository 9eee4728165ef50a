/*
 * Draws a cutout preview. Until a cutout bitmap is set it shows a grey placeholder rectangle sized
 * to the source image's aspect ratio. After that it shows the bitmap scaled into that rectangle,
 * an optional mask bitmap, and a scanning line with a gradient band. setPlaceHolder and
 * setCutoutImage both derive imageRect from the current view size, so they need the view laid out,
 * and both report the rectangle's bottom edge to the CutoutProcessListener. startLineAnimation
 * sweeps the line over that rectangle, fadeOutPlaceholder ends with onCutoutFinished, and
 * detaching cancels the coroutine scope and the sweep.
 */
package com.melvovan.drararix.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.pelnemex.baselib.data.CutoutLayer
import com.melvovan.drararix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import unnamed.BitmapLoader
import unnamed.CutoutProcessListener
import unnamed.LineAnimatorUpdateListener

/**
 * View that shows the process of cutout.
 */
class CutoutProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Space reserved above the image (60dp); bottomOffset reserves 130dp below it for the
     * placeholder layout.
     */
    private var topOffset = Resources.getSystem().displayMetrics.density * 60 + 0.5f
    private var bottomOffset = Resources.getSystem().displayMetrics.density * 130 + 0.5f

    private var targetView: View? = null
    private var maskBitmap: Bitmap? = null
    private var cutoutBitmap: Bitmap? = null
    private val maskMatrix = Matrix()
    private val imageMatrix = Matrix()
    private val clipRect: RectF = RectF()
    private var lineColor: Int = Color.WHITE
    private var lineY: Int = DEFAULT_VALUE
    private var layer: CutoutLayer? = null
    private var gradient: LinearGradient? = null
    private var animator: ValueAnimator? = null
    private var lineHidden = false
    private var processListener: CutoutProcessListener? = null

    /**
     * Blue fading to transparent; reversedGradientColors is the same pair in the opposite order.
     */
    private val gradientColors = intArrayOf(
        Color.parseColor("#0074FF"), Color.TRANSPARENT
    )

    private var currentGradientColors = gradientColors

    private val reversedGradientColors = intArrayOf(
        Color.TRANSPARENT, Color.parseColor("#0074FF")
    )

    /**
     * Fills the placeholder rectangle and is also used for both bitmap draws.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
            color = ContextCompat.getColor(context, R.color.colorDDDDDD)
        }
    }

    /**
     * Lazy, so the colour is taken from lineColor after init has read the attribute, which
     * defaults to red.
     */
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
            strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
            color = lineColor
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Runs on the main thread, dispatching immediately when already on it; cancelled in
     * onDetachedFromWindow.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    private var padding = 0f
    private var lineOverhang = 0f

    private var cornerRadius = 0f
    private val imageRect = RectF()

    /**
     * Default padding is 16dp, the line overhang 6dp and the corner radius 16dp. The
     * indicator-height attribute is read but its value is not stored.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CutoutProgressView)
        padding = a.getDimension(
            R.styleable.CutoutProgressView_cutoutProgressPadding,
            Resources.getSystem().displayMetrics.density * 16 + 0.5f
        )
        lineOverhang =
            a.getDimension(
                R.styleable.CutoutProgressView_cutoutProgressLineOverhang,
                Resources.getSystem().displayMetrics.density * 6 + 0.5f
            )
        a.getDimension(
            R.styleable.CutoutProgressView_cutoutProgressIndicatorHeight,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        )
        lineColor = a.getColor(R.styleable.CutoutProgressView_cutoutProgressLineColor, Color.RED)
        cornerRadius =
            a.getDimension(
                R.styleable.CutoutProgressView_cutoutProgressCornerRadius,
                Resources.getSystem().displayMetrics.density * 16 + 0.5f
            )
        a.recycle()
    }

    private var pending = false

    private var lineVisible = true

    private var flag = false

    private val progressRect = RectF()

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setPlaceHolderDeferred(view: CutoutProgressView, imageUri: Uri) {
            // Forwards directly to setPlaceHolder on the calling thread.
            view.setPlaceHolder(imageUri)
        }
    }

    private fun setPlaceHolder(imageUri: Uri) {
        // Returns without changing anything if the image size cannot be read.
        val srcSize = BitmapLoader.getImageSize(context, imageUri) ?: return
        // Fits the image's aspect ratio into the padded width, and if that is too tall, caps the
        // height and narrows the width. Example at density 3 in a 1080x2000 view with a 1000x2000
        // image: srcWidth 983 gives height 1966, but the cap is 2000-97-390.5-180.5 = 1332, so the
        // rectangle becomes 666x1332.
        var srcWidth = width - 2 * padding
        var srcHeight: Float = srcWidth * srcSize.height / srcSize.width
        val maxSrcHeight: Float = height - 2 * padding - bottomOffset - topOffset
        if (srcHeight > maxSrcHeight) {
            srcHeight = maxSrcHeight
            srcWidth = srcSize.width * srcHeight / srcSize.height
        }
        // Centred horizontally, and vertically within the height above bottomOffset, then shifted
        // down by topOffset. In the example the left edge is 207 and the top is 319.25.
        imageRect.set(
            0.5f * (width - srcWidth),
            0.5f * (height - bottomOffset - srcHeight) + topOffset,
            0.5f * (width + srcWidth),
            0.5f * (height - bottomOffset + srcHeight) + topOffset
        )
        processListener?.onLinePositionChanged(imageRect.bottom.toInt())
        invalidate()
    }

    /**
     * Lays out the same way as setPlaceHolder, but uses the caller's safeOffset instead of
     * bottomOffset. A null bitmap is ignored and leaves the previous state.
     */
    fun setCutoutImage(cutoutImage: Bitmap?, safeOffset: Float) {
        if (cutoutImage == null) return
        cutoutBitmap = cutoutImage
        var srcWidth = width - 2 * padding
        var srcHeight: Float = srcWidth * cutoutImage.height / cutoutImage.width
        val maxSrcHeight: Float = height - 2 * padding - safeOffset - topOffset
        if (srcHeight > maxSrcHeight) {
            srcHeight = maxSrcHeight
            srcWidth = cutoutImage.width * srcHeight / cutoutImage.height
        }
        imageRect.set(
            0.5f * (width - srcWidth),
            0.5f * (height - safeOffset - srcHeight) + topOffset,
            0.5f * (width + srcWidth),
            0.5f * (height - safeOffset + srcHeight) + topOffset
        )
        // The translate comes first and the scale pivots on the rectangle's top-left, so the
        // scaled bitmap stays anchored there.
        imageMatrix.reset()
        imageMatrix.postTranslate(imageRect.left, imageRect.top)
        // Picks the scale that fits the bitmap inside the rectangle: height-based when the
        // rectangle is relatively wider than the image, otherwise width-based.
        val scale: Float = if (imageRect.width() * 1.0f / imageRect.height() > cutoutImage.width * 1.0f / cutoutImage.height) {
            imageRect.height() * 1.0f / (cutoutImage.height)
        } else {
            imageRect.width() * 1.0f / (cutoutImage.width)
        }
        clipRect.set(imageRect)
        imageMatrix.postScale(scale, scale, imageRect.left, imageRect.top)
        processListener?.onLinePositionChanged(imageRect.bottom.toInt())
    }

    fun fadeOutPlaceholder() {
        // With no target view there is nothing to fade, so completion is reported at once.
        if (targetView == null) {
            processListener?.onCutoutFinished(layer)
            return
        }
        targetView?.alpha = 1.0f

        targetView?.animate()
            ?.alpha(0f)?.setDuration(300)
            ?.setListener(object : AnimatorListenerAdapter() {
                // An Animator reports onAnimationCancel and then onAnimationEnd, so this flag
                // keeps onCutoutFinished to a single call.
                private var finished = false

                // The view is restored to full opacity before it is hidden, so it is opaque if it
                // is shown again.
                override fun onAnimationCancel(animation: Animator?) {
                    targetView?.alpha = 1f
                    targetView?.visibility = GONE
                    if (!finished) {
                        finished = true
                        processListener?.onCutoutFinished(layer)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    targetView?.alpha = 1f
                    targetView?.visibility = GONE
                    if (!finished) {
                        finished = true
                        processListener?.onCutoutFinished(layer)
                    }
                }
            })
    }

    fun startLineAnimation() {
        // The sweep overshoots the image by half the corner radius at each end, truncated to whole
        // pixels. Example: a radius of 48.5 gives 24.25 beyond the top and the bottom.
        val top = (imageRect.top - cornerRadius / 2f).toInt()
        val bottom = (imageRect.bottom + cornerRadius / 2f).toInt()
        animator = ValueAnimator.ofInt(top, bottom).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // Runs 1.2s each way, bouncing back and forth until it is cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1_200
            addUpdateListener(LineAnimatorUpdateListener(this@CutoutProgressView, top, bottom, this))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // The scope is cancelled, not recreated, so coroutines launched in it will not run after
        // the view is reattached.
        scope.cancel()
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * Before a cutout bitmap exists, only the grey placeholder rectangle is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw the placeholder.
        if (cutoutBitmap == null) {
            canvas.drawRect(imageRect, paint)
            return
        }
        // Draw the cut out image.
        canvas.save()
        canvas.clipRect(clipRect)
        canvas.drawBitmap(cutoutBitmap!!, imageMatrix, paint)
        canvas.restore()
        // Draw the mask bitmap.
        maskBitmap?.let {
            canvas.drawBitmap(it, maskMatrix, paint)
        }
        if (lineHidden) {
            return
        }
        // Draw the progress line.
        canvas.clipRect(progressRect.left, imageRect.top, progressRect.right, imageRect.bottom)
        // The line reaches lineOverhang past each side of the image, but the clip above trims
        // whatever lies outside progressRect.
        val startX = imageRect.left - lineOverhang.toFloat()
        val stopX = imageRect.right + lineOverhang
        val lineY = lineY.toFloat()
        canvas.drawLine(startX, lineY, stopX, lineY, linePaint)
        // The shader is set after the line is drawn, so it applies to the band here and then stays
        // on linePaint for later draws.
        linePaint.shader = gradient
        canvas.drawRect(progressRect, linePaint)
    }

    fun setCutoutProcessListener(processListener: CutoutProcessListener?) {
        this.processListener = processListener
    }
}
