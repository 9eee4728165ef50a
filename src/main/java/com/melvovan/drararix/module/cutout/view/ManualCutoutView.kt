/*
 * Holds the settings and drawing state of a manual cutout view. Init reads the ManualCutoutView
 * styled attributes into colours, alpha and pixel sizes, with density-based fallbacks, then
 * creates a main-thread coroutine scope that is cancelled when the view is detached. The paints
 * are built lazily from those settings on first use. setAddOrErase switches the line paint between
 * transparent and the mask colour, and setSmearMode empties the shape paths and polygon points,
 * then asks for a redraw.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import cutout.AlphaGridDrawHelper
import cutout.ManualCutoutResult
import cutout.OnManualCutoutActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ManualCutoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Fixed once in init from the styled attributes; maskAlpha is on Paint's 0–255 scale, so the
     * fallback 64 is about a quarter opacity (64 / 255 ≈ 0.25).
     */
    private val maskColor: Int
    private val maskAlpha: Int
    private val circleStrokeColor: Int
    private val circleStrokeWidth: Float
    private val previewSize: Float
    private var previewScaleFactor: Float = 1f

    private val viewShotHandler by lazy { Handler(Looper.getMainLooper()) }
    private val downPoint by lazy { PointF() }
    private val mappedDownPoint by lazy { PointF() }
    private val polygonPoints by lazy { ArrayList<PointF>() }
    private val shapePath by lazy { Path() }
    private val mappedShapePath by lazy { Path() }

    private val scope: CoroutineScope

    private val alphaGridDrawHelper by lazy { AlphaGridDrawHelper() }
    /**
     * Created on first access at the view's size at that moment; Bitmap.createBitmap throws when
     * width or height is 0, so it must not be touched before layout, and later size changes do not
     * resize it.
     */
    private val viewShot by lazy { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }

    private val cutoutResult: ManualCutoutResult?
        /**
         * Result of the current cutout.
         **/
        get() = null

    init {
        // With attrs null the TypedArray holds no values and every read below returns its
        // fallback.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ManualCutoutView)
        maskColor = typedArray.getColor(
            R.styleable.ManualCutoutView_manualMaskColor, ContextCompat.getColor(
                context, BaseR.color.colorPrimary
            )
        )
        maskAlpha = typedArray.getInt(R.styleable.ManualCutoutView_manualMaskAlpha, 64)
        val borderMargin =
            typedArray.getDimension(R.styleable.ManualCutoutView_manualBorderMargin, 0f)
        // Fallbacks are in pixels from the screen density: at density 2, 25dp gives 2 * 25 + 0.5 =
        // 50.5, and getDimension keeps the fraction.
        var brushSize = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualBrushSize,
            Resources.getSystem().displayMetrics.density * 25f + 0.5f
        )

        circleStrokeColor =
            typedArray.getColor(R.styleable.ManualCutoutView_manualCircleStrokeColor, Color.WHITE)
        val circleSolidColor = typedArray.getColor(
            R.styleable.ManualCutoutView_manualCircleSolidColor, ContextCompat.getColor(
                context, BaseR.color.color99000000
            )
        )
        circleStrokeWidth = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualCircleStrokeWidth,
            Resources.getSystem().displayMetrics.density * 2f + 0.5f
        )

        previewSize = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualPreviewSize,
            Resources.getSystem().displayMetrics.density * 120f + 0.5f
        )
        previewScaleFactor =
            typedArray.getFloat(R.styleable.ManualCutoutView_manualPreviewScaleFactor, 1f)
        val previewRadius = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualPreviewRadius,
            Resources.getSystem().displayMetrics.density * 24f + 0.5f
        )
        val previewBorderColor = typedArray.getColor(
            R.styleable.ManualCutoutView_manualPreviewBorderColor,
            Color.WHITE
        )
        val previewBorderWidth = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualPreviewBorderWidth,
            Resources.getSystem().displayMetrics.density * 4f + 0.5f
        )

        val previewHorizontalMargin = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualPreviewHorizontalMargin,
            0f
        )
        val previewVerticalMargin =
            typedArray.getDimension(R.styleable.ManualCutoutView_manualPreviewVerticalMargin, 0f)

        brushSize = typedArray.getDimension(
            R.styleable.ManualCutoutView_manualDefaultBrushSize,
            Resources.getSystem().displayMetrics.density * 25f + 0.5f
        )

        // Must come after the last read, since a recycled TypedArray can no longer be read.
        typedArray.recycle()

        // SupervisorJob keeps one failing child from cancelling its siblings; Main.immediate runs
        // a launch at once when already on the main thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel() ends the scope's own job, so anything launched in it afterwards, even after
        // reattaching, is cancelled at once.
        scope.cancel()
    }

    override fun onDraw(canvas: Canvas) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Built fresh on each access from the current size, so it is 0 x 0 before layout.
     */
    private val imageRect: RectF
        /**
         * Rectangle covering the whole view.
         */
        get() = RectF(0f, 0f, width.toFloat(), height.toFloat())

    /**
     * Switches between adding and erasing by changing the line paint color.
     * @param isPaint true: transparent line color, false: mask color
     */
    fun setAddOrErase(isPaint: Boolean) {
        // The first call creates linePaint; the colour carries its own alpha, so TRANSPARENT also
        // replaces any earlier alpha.
        linePaint.setColor(if (isPaint) Color.TRANSPARENT else maskColor)
    }

    fun setOnManualCutoutActionListener(listener: OnManualCutoutActionListener) {
    }

    /**
     * Sets the smear mode and clears the shape drawn so far.
     *
     * @param smearMode Smear mode.
     */
    fun setSmearMode(smearMode: Int) {
        // Both paths and the point list are cleared together so no later drawing mixes points from
        // before the change; invalidate schedules a redraw.
        shapePath.reset()
        mappedShapePath.reset()
        polygonPoints.clear()
        invalidate()
    }


    private val imagePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }
    private val maskPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = maskColor
            // alpha is set after color because assigning color replaces the paint's alpha with the
            // colour's own.
            alpha = maskAlpha
        }
    }
    private val shapePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // No strokeWidth is set, so it stays 0 and draws a one-pixel hairline whatever the
            // canvas scale.
            style = Paint.Style.STROKE
            color = maskColor
        }
    }
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = maskColor
        }
    }
    private val circlePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = circleStrokeColor
            strokeWidth = circleStrokeWidth
        }
    }
    private val brushPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = maskColor
        }
    }
}
