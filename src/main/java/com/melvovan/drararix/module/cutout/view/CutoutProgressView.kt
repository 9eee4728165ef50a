/*
 * Shows an image while it is processed: a rectangle sized from the image's dimensions, then the
 * loaded bitmap fitted into the view with a line and gradient band drawn over it. startProcess
 * does nothing unless the view is attached. It sizes imageRect through setPlaceHolder, then has
 * Glide load the bitmap into BitmapTarget, which stores it in cutoutBitmap and posts
 * ProcessDoneRunnable. onProcessDone fades parentView out and reports cutoutLayer to the listener
 * once. imageRect, imageMatrix and clipRect are written by the layout methods and read by onDraw,
 * as are lineY, gradientRect and lineShader for the line.
 */
package com.melvovan.drararix.module.cutout.view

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
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import app.cutout.support.CutoutProgressAnimListener
import app.cutout.support.LayerListener
import app.cutout.support.ProcessDoneRunnable
import app.cutout.support.ProgressPaintProvider
import app.cutout.support.ProgressLinePaintProvider
import bitmapcache.BitmapDecoder
import imageutil.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CutoutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Vertical pixel position of the line in onDraw, which spans imageRect's width plus lineMargin
     * on each side.
     */
    var lineY = 0

    var isProcessing = false

    var isLoaded = false

    val cutoutMargin: Float
    val lineMargin: Float
    /**
     * Extends the line's travel in startLineAnimation by half this height above and below
     * imageRect.
     */
    val gradientHeight: Float

    private var processListener: LayerListener? = null
    var parentView: View? = null

    @JvmField
    var cutoutBitmap: Bitmap? = null
    var maskBitmap: Bitmap? = null

    var cutoutLayer: CutoutLayer? = null

    var lineShader: LinearGradient? = null
    @JvmField
    var animator: ValueAnimator? = null
    @JvmField
    var hideLine = false
    var isAttached = false
    val imageRect = RectF()
    var isVisible = true
    val gradientRect = RectF()
    val imageMatrix = Matrix()
    val clipRect = RectF()
    val maskMatrix = Matrix()

    var lineColor = Color.WHITE

    val gradientColors = intArrayOf(
        Color.parseColor("#5555FF"),
        Color.TRANSPARENT
    )

    val reverseGradientColors = intArrayOf(
        Color.TRANSPARENT,
        Color.parseColor("#5555FF")
    )

    var currentColors = gradientColors

    private val paint: Paint by lazy(ProgressPaintProvider(context))

    private val linePaint: Paint by lazy(ProgressLinePaintProvider(this))

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CutoutProgressView)
        // Defaults convert dp to px with system density, rounded by +0.5f; at density 3,
        // cutoutMargin defaults to 48.5 px.
        val density = Resources.getSystem().displayMetrics.density

        cutoutMargin =
            ta.getDimension(R.styleable.CutoutProgressView_cutoutMargin, density * 16 + 0.5f)
        lineMargin =
            ta.getDimension(R.styleable.CutoutProgressView_cutoutLineMargin, density * 6 + 0.5f)
        ta.getDimension(R.styleable.CutoutProgressView_cutoutRadius, density * 10 + 0.5f)
        // Defaults to red, replacing the white initializer whenever the attribute is absent.
        lineColor = ta.getColor(
            R.styleable.CutoutProgressView_cutoutLineColor,
            Color.RED
        )

        gradientHeight =
            ta.getDimension(R.styleable.CutoutProgressView_cutoutGradientHeight, density * 16 + 0.5f)

        ta.recycle()
    }

    /**
     * Runs on the main thread and is cancelled in onDetachedFromWindow; SupervisorJob keeps one
     * failing child from cancelling the others.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Returns without change when the image size can't be read, leaving imageRect as it was.
     */
    private fun setPlaceHolder(uri: Uri) {
        val dimensions =
            BitmapUtils.getImageSizeOrNull(context, uri, 2048) ?: return

        // Fits to width first: in a 1080x1920 view with margin 48, a 4000x3000 image gets 984x738,
        // centred with top (1920-738)/2 = 591.
        var imageWidth = width.toFloat() - cutoutMargin * 2
        var imageHeight = imageWidth * dimensions.height / dimensions.width

        // If the width-fitted height overflows, height is capped and width recomputed to keep the
        // aspect ratio.
        if (imageHeight > height - cutoutMargin * 2 - getOffsetBottom()) {
            imageHeight = height - cutoutMargin * 2 - getOffsetBottom()
            imageWidth = imageHeight * dimensions.width / dimensions.height
        }
        imageRect.set(
            (width - imageWidth) / 2f,
            (height - getOffsetBottom() - imageHeight) / 2f,
            (width + imageWidth) / 2f,
            (height - getOffsetBottom() + imageHeight) / 2f
        )

        invalidate()
    }

    /**
     * Uses the same fit as setPlaceHolder, but pins portrait results to cutoutMargin from the top
     * instead of centring them, then builds imageMatrix mapping bitmap pixels into imageRect.
     */
    fun layoutBitmap(bitmap: Bitmap?) {
        bitmap ?: return

        var imageWidth = width.toFloat() - cutoutMargin * 2
        var imageHeight = imageWidth * bitmap.height / bitmap.width
        if (imageHeight > height - cutoutMargin * 2 - getOffsetBottom()) {
            imageHeight = height - cutoutMargin * 2 - getOffsetBottom()
            imageWidth = imageHeight * bitmap.width / bitmap.height
        }
        val editRect = imageRect
        if (imageWidth < imageHeight) {
            editRect.set(
                (width - imageWidth) / 2,
                cutoutMargin,
                (width + imageWidth) / 2,
                cutoutMargin + imageHeight
            )
        } else {
            editRect.set(
                (width - imageWidth) / 2f,
                (height - getOffsetBottom() - imageHeight) / 2f,
                (width + imageWidth) / 2f,
                (height - getOffsetBottom() + imageHeight) / 2f
            )
        }

        imageMatrix.reset()
        // Translating first and scaling about editRect's top-left keeps the bitmap's origin on
        // that corner.
        imageMatrix.postTranslate(editRect.left, editRect.top)

        // Scales by the constraining side: a 2000x1000 bitmap in a 984x492 rect has equal ratios,
        // so it takes the width branch, 984/2000 = 0.492.
        val scale: Float = if (editRect.width() * 1f / editRect.height() >
            bitmap.width * 1f / bitmap.height
        ) {
            editRect.height() * 1f / bitmap.height
        } else {
            editRect.width() * 1f / bitmap.width
        }

        // onDraw clips to this so the bitmap can't spill outside the fitted rectangle.
        clipRect.set(editRect)

        imageMatrix.postScale(scale, scale, editRect.left, editRect.top)
    }

    /**
     * Without parentView the listener is told at once; otherwise only after the 300 ms fade ends
     * or is cancelled.
     */
    fun onProcessDone() {
        Logger.d("onProcessDone: parentView: $parentView")
        if (parentView == null) {
            processListener?.onLayerChanged(cutoutLayer)
            return
        }
        parentView?.alpha = 1f
        parentView?.animate()
            ?.alpha(0f)
            ?.setDuration(300)
            ?.setListener(object : AnimatorListenerAdapter() {
                // Ensures the listener fires at most once between the cancel and end callbacks.
                private var notified = false

                override fun onAnimationCancel(animation: Animator) {
                    if (notified) return
                    notified = true
                    // Alpha is restored while the view is hidden so the next startProcess, which
                    // only sets VISIBLE, shows it fully opaque.
                    parentView?.alpha = 1f
                    parentView?.visibility = View.GONE
                    processListener?.onLayerChanged(cutoutLayer)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (notified) return
                    notified = true
                    parentView?.alpha = 1f
                    parentView?.visibility = View.GONE
                    processListener?.onLayerChanged(cutoutLayer)
                }
            })
    }

    /**
     * Clears maskBitmap and both flags before loading so stale state from an earlier run isn't
     * drawn.
     */
    fun startProcess(imageUri: Uri, parentView: View, animation: Boolean) {
        if (!isAttached)
            return

        this.parentView = parentView
        maskBitmap = null
        isProcessing = false
        isLoaded = false


        parentView.visibility = VISIBLE

        setPlaceHolder(imageUri)

        val dimensions = BitmapDecoder.getImageSize(context, imageUri, 2048)
        // An unknown size (zero or negative) falls back to 2048 as the target size passed to
        // Glide.
        val bWidth = if (dimensions.width <= 0) 2048 else dimensions.width
        val bHeight = if (dimensions.height <= 0) 2048 else dimensions.height

        // Glide.with(this) ties the request to this view's lifecycle.
        Glide.with(this)
            .asBitmap()
            .load(imageUri)
            .into(BitmapTarget(this, animation, bWidth, bHeight))
    }

    private fun getOffsetBottom(): Float {
        return 0.0f
    }

    /**
     * Sweeps lineY from half the gradient height above imageRect to half below, reversing forever
     * at 1200 ms per pass; with top 591, bottom 1329 and gradientHeight 48.5, the range is 566 to
     * 1353 after toInt truncation. imageRect must already be laid out.
     */
    fun startLineAnimation() {
        val from =
            (imageRect.top - gradientHeight / 2).toInt()
        val to =
            (imageRect.bottom + gradientHeight / 2).toInt()
        val animator =
            ValueAnimator
                .ofInt(from, to)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 1200
        animator.addUpdateListener(
            CutoutProgressAnimListener(this, from, to, animator)
        )
        animator.start()

        this.animator = animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    /**
     * Cancels pending coroutines and stops the line animator.
     */
    override fun onDetachedFromWindow() {
        scope.cancel(null)
        super.onDetachedFromWindow()
        isAttached = false
        animator?.cancel()
        animator = null
    }

    /**
     * With no bitmap yet, only the placeholder rectangle is filled.
     */
    override fun onDraw(canvas: Canvas) {
        val cutoutBitmap = cutoutBitmap
        val editRect = imageRect
        if (cutoutBitmap == null) {
            canvas.drawRect(editRect, paint)
            return
        }

        // save and restore keep the bitmap clip from also cutting the mask drawn next.
        canvas.save()
        canvas.clipRect(clipRect)

        canvas.drawBitmap(cutoutBitmap, imageMatrix, paint)

        canvas.restore()

        maskBitmap?.let {
            canvas.drawBitmap(
                it,
                maskMatrix,
                paint
            )
        }
        if (hideLine) return

        val gRect = gradientRect
        // Limits the band to imageRect's height; the clip isn't restored because nothing is drawn
        // after it.
        canvas.clipRect(gRect.left, editRect.top, gRect.right, editRect.bottom)
        // The same paint draws a solid line with the shader cleared, then fills gradientRect with
        // lineShader.
        linePaint.shader = null
        canvas.drawLine(
            editRect.left - lineMargin,
            lineY.toFloat(), editRect.right + lineMargin, lineY.toFloat(), linePaint
        )
        linePaint.shader = lineShader
        canvas.drawRect(gRect, linePaint)
    }

    fun setCutoutProcessListener(listener: LayerListener?) {
        processListener = listener
    }

    /**
     * Requests the bitmap at the given size; posting ProcessDoneRunnable defers it to the view's
     * message queue.
     */
    private class BitmapTarget(
        val view: CutoutProgressView,
        val animation: Boolean,
        width: Int,
        height: Int
    ) :
        CustomTarget<Bitmap>(
            width, height
        ) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.cutoutBitmap = resource
            view.post(
                ProcessDoneRunnable(
                    view,
                    animation
                )
            )
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }
}
