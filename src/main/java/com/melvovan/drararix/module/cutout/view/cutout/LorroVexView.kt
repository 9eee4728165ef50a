package com.melvovan.drararix.module.cutout.view.cutout

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.bitmap3.BitmapHelper
import app.cutout.layer.LayerRenderer
import app.cutout.layer.PointAnimationListener
import app.cutout.layer.ShadowPaintProvider
import app.cutout.support.DialogCallback
import app.cutout4.LorroVexItem
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import java.util.UUID
import kotlin.math.hypot
import kotlin.math.min

/**
 * One picture of the batch cutout. Until its result is in, it shows the picture over the
 * transparency pattern (waiting, a blurred box with three moving dots while the cutout runs, the
 * retry or invalid text when it failed); then the result: the item's background and its cut-out
 * layer fitted into the item's cut size. A tap on a result opens it, a tap on a failed picture
 * tries it again, the corner button removes it.
 */
class LorroVexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCutoutView(context, attrs, defStyleAttr) {

    override var cutSize: CutSize = CutSize()

    /**
     * Where the result is drawn: the cut size fitted into the view less the padding.
     */
    val contentRect = RectF()

    override val currentClipRect: RectF
        get() = contentRect

    /**
     * The result's layers, background first.
     */
    val layerViews = ArrayList<LayerRenderer>()

    /**
     * The item state: 0 working, 1 and 2 done, 3 waiting, -1 failed, -2 an invalid picture.
     */
    var status = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The item's background colour; Int.MIN_VALUE for none.
     */
    @get:JvmName("getItemColor")
    @set:JvmName("setItemColor")
    var backgroundColor = Int.MIN_VALUE

    /**
     * The transparency pattern shown under the picture and the result.
     */
    var backgroundBitmap: Bitmap? = null
        set(value) {
            field = value
            patternPaint.shader = value?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
        }
    val backgroundMatrix = Matrix()

    /**
     * The picture before its result, fitted into the view by baseMatrix.
     */
    var sourceBitmap: Bitmap? = null
    val baseMatrix = Matrix()

    /**
     * The blurred box behind the working dots, clipSize wide, and the colour laid over it.
     */
    var blurredBitmap: Bitmap? = null
    val blurRect = RectF()
    var clipSize = 96 * Resources.getSystem().displayMetrics.density
    var loadingBgColor = 0x80000000.toInt()
    var isBlurring = false

    /**
     * The three working dots: their slots, the slot index they start from and where they are.
     */
    val dotPositions = ArrayList<Pair<Int, Int>>()
    var indicatorIndex = 0
    var dot1X = 0f
    var dot1Y = 0f
    var dot2X = 0f
    var dot2Y = 0f
    var dot3X = 0f
    var dot3Y = 0f
    var indicatorAnimator: ValueAnimator? = null

    var failTextColor = Color.WHITE
    var failTextSize = 14 * Resources.getSystem().displayMetrics.density

    /**
     * True once a result that was shown here was changed (the preview reports it back).
     */
    var hasLayerChanged = false

    private var actionListener: DialogCallback? = null
    private var pendingItem: LorroVexItem? = null
    private val padding = 8 * Resources.getSystem().displayMetrics.density
    private val deleteRadius = 10 * Resources.getSystem().displayMetrics.density
    private val dotRadius = 4 * Resources.getSystem().displayMetrics.density
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val patternPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val deletePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorCC000000)
    }
    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2 * Resources.getSystem().displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val failPaint by lazy(ShadowPaintProvider(this, context))

    fun setLorroVexActionListener(listener: DialogCallback) {
        actionListener = listener
    }

    /**
     * Shows the item: its result when it has one, else its picture in its state.
     */
    fun bindItem(item: LorroVexItem, patternBitmap: Bitmap?) {
        patternBitmap?.let { backgroundBitmap = it }
        backgroundColor = item.color
        cutoutScaleFactor = item.cutoutScale
        status = item.currentState
        val layer = item.layer
        if (layer == null) {
            layerViews.clear()
            invalidate()
            return
        }
        updateLayers(item, layer)
    }

    /**
     * Lays the item's background and [layer] out in its cut size.
     */
    fun updateLayers(item: LorroVexItem, layer: CutoutLayer) {
        cutSize = item.cutSize.takeIf { !it.isEmptySize() } ?: item.originalCutSize ?: cutSize
        pendingItem = item
        layerViews.clear()
        if (width == 0 || height == 0 || cutSize.isEmptySize()) return
        computeContentRect()
        item.bgBitmap?.let { bitmap ->
            val background = CutoutLayer(
                UUID.randomUUID().toString(), "background", bitmap, "Background", bitmap.width, bitmap.height
            )
            layerViews.add(LayerRenderer(this, background, contentRect).also { it.fitRect(contentRect) })
        }
        // A margin set for the batch places the cut-out in the middle at its scale.
        if (item.applyCutoutScale) layer.fitXY = false
        layerViews.add(LayerRenderer(this, layer, contentRect).also { it.fitToCutSize(cutSize, true) })
        invalidate()
    }

    /**
     * The item the batch's background is being applied from.
     */
    fun setCutoutData(item: LorroVexItem, patternBitmap: Bitmap?) {
        bindItem(item, patternBitmap)
    }

    private fun computeContentRect() {
        val maxWidth = width - padding * 2
        val maxHeight = height - padding * 2
        var fitWidth = maxWidth
        var fitHeight = fitWidth * cutSize.height / cutSize.width
        if (fitHeight > maxHeight) {
            fitHeight = maxHeight
            fitWidth = fitHeight * cutSize.width / cutSize.height
        }
        val left = (width - fitWidth) * 0.5f
        val top = (height - fitHeight) * 0.5f
        contentRect.set(left, top, left + fitWidth, top + fitHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val item = pendingItem ?: return
        item.layer?.let { updateLayers(item, it) }
    }

    /**
     * The three dots go round their slots in the middle of the view, one slot a turn.
     */
    fun startIndicatorAnimation() {
        indicatorAnimator?.cancel()
        val gap = dotRadius * 4
        val cx = (width / 2f).toInt()
        val cy = (height / 2f).toInt()
        dotPositions.clear()
        dotPositions.add(Pair((cx - gap).toInt(), cy))
        dotPositions.add(Pair(cx, (cy - gap).toInt()))
        dotPositions.add(Pair((cx + gap).toInt(), cy))
        indicatorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(PointAnimationListener(this@LorroVexView))
            addListener(IndicatorRepeatListener(this@LorroVexView))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        indicatorAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (status == 1 || status == 2) {
            if (!contentRect.isEmpty) {
                canvas.drawRect(contentRect, patternPaint)
                layerViews.forEach { it.draw(canvas, drawContentOnly = true, clipRect = contentRect) }
            }
        } else {
            backgroundBitmap?.let { canvas.drawBitmap(it, backgroundMatrix, bitmapPaint) }
            sourceBitmap?.let { canvas.drawBitmap(it, baseMatrix, bitmapPaint) }
            if (!isBlurring) drawState(canvas)
        }
        if (!isBlurring) drawDeleteButton(canvas)
    }

    private fun drawState(canvas: Canvas) {
        when {
            status == 0 -> {
                blurredBitmap?.let { canvas.drawBitmap(it, null, blurRect, bitmapPaint) }
                if (dotPositions.size == 3) {
                    canvas.drawCircle(dot1X, dot1Y, dotRadius, dotPaint)
                    canvas.drawCircle(dot2X, dot2Y, dotRadius, dotPaint)
                    canvas.drawCircle(dot3X, dot3Y, dotRadius, dotPaint)
                }
            }

            status < 0 -> {
                canvas.drawColor(loadingBgColor)
                val text = context.getString(
                    if (status == -2) R.string.key_image_invalid else R.string.key_retry
                )
                val textWidth = failPaint.measureText(text)
                canvas.drawText(text, (width - textWidth) / 2f, height / 2f + failPaint.textSize / 3f, failPaint)
            }

            status == 3 -> canvas.drawColor(loadingBgColor)
        }
    }

    private fun drawDeleteButton(canvas: Canvas) {
        val cx = width - padding - deleteRadius
        val cy = padding + deleteRadius
        canvas.drawCircle(cx, cy, deleteRadius, deletePaint)
        val arm = deleteRadius * 0.45f
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint)
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val listener = actionListener ?: return true
        val onDelete = hypot(event.x - (width - padding - deleteRadius), event.y - (padding + deleteRadius)) <=
                deleteRadius * 2
        when {
            onDelete -> listener.onClose()
            status == 1 || status == 2 -> listener.onConfirm()
            status < 0 -> listener.onCancel()
        }
        return true
    }

    /**
     * Draws the result in its cut size, its longer side at most maxSize, and saves it to the
     * gallery under the original picture's name or the given one. JPG puts white under the
     * transparent parts.
     */
    fun saveBitmap(isJpg: Boolean, keepOriginName: Boolean, name: String, originName: String): Uri? {
        if (contentRect.isEmpty || cutSize.isEmptySize()) return null
        val scale = min(1f, MAX_SAVE_SIZE.toFloat() / maxOf(cutSize.width, cutSize.height))
        val bitmap = Bitmap.createBitmap(
            (cutSize.width * scale).toInt().coerceAtLeast(1),
            (cutSize.height * scale).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        if (isJpg) bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        canvas.scale(bitmap.width / contentRect.width(), bitmap.height / contentRect.height())
        canvas.translate(-contentRect.left, -contentRect.top)
        layerViews.forEach { it.draw(canvas, drawContentOnly = true, clipRect = contentRect) }
        val baseName = if (keepOriginName && originName.isNotEmpty()) originName.substringBeforeLast('.') else name
        return BitmapHelper.saveBitmapToGallery(context, bitmap, baseName + if (isJpg) ".jpg" else ".png", isJpg)
    }

    /**
     * Moves the dots on by one slot at each turn of the indicator animation.
     */
    class IndicatorRepeatListener(private val view: LorroVexView) : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: android.animation.Animator) {
            view.indicatorIndex++
        }
    }

    companion object {
        private const val MAX_SAVE_SIZE = 4000
    }
}
