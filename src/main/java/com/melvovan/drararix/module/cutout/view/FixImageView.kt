package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.cutout.support.ResultCallback
import app.cutout.view.ZipperCallback
import imageutil.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Shows a picture fitted into the view and lets the user paint over what should go. The strokes
 * painted since the last result are the mask; every stroke and every result is one step that
 * revokeStep undoes and restoreStep redoes.
 */
class FixImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /** A stroke (path and width in the picture's pixels) or, when result is set, a new picture. */
    private class FixStep(val path: Path?, val strokeWidth: Float, val result: Bitmap?)

    private val density = resources.displayMetrics.density
    val maxBrushSize = 50 * density
    var currentBrushSize = 25 * density
        private set

    var originBitmap: Bitmap? = null
        private set

    /** The newest picture the steps give, null while there is none. */
    val resultBitmap: Bitmap?
        get() = steps.lastOrNull { it.result != null }?.result

    /** True while strokes have been painted since the last result. */
    val isTouched: Boolean
        get() = steps.isNotEmpty() && steps.last().result == null

    /**
     * The strokes since the last result, opaque white on a transparent picture of the shown
     * picture's size; null when nothing is shown.
     */
    val maskBitmap: Bitmap?
        get() {
            val shown = resultBitmap ?: originBitmap ?: return null
            val mask = Bitmap.createBitmap(shown.width, shown.height, Bitmap.Config.ARGB_8888)
            val paint = newStrokePaint(Color.WHITE)
            val canvas = Canvas(mask)
            for (step in currentStrokes()) {
                paint.strokeWidth = step.strokeWidth
                canvas.drawPath(step.path ?: continue, paint)
            }
            return mask
        }

    private val steps = ArrayList<FixStep>()
    private val undoneSteps = ArrayList<FixStep>()
    private var actionListener: ZipperCallback? = null
    private var showOrigin = false

    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val touchPoint = FloatArray(2)
    private var drawingPath: Path? = null
    private var drawingWidth = 0f

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val strokePaint = newStrokePaint(Color.parseColor("#805555FF"))
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private fun newStrokePaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private fun currentStrokes(): List<FixStep> {
        val lastResult = steps.indexOfLast { it.result != null }
        return steps.subList(lastResult + 1, steps.size)
    }

    fun setFixImageActionListener(listener: ZipperCallback) {
        actionListener = listener
    }

    /** The brush size as a percentage of the largest. */
    fun setBrushSizeProgress(progress: Int) {
        currentBrushSize = maxBrushSize * progress / 100
    }

    fun showOriginal(show: Boolean) {
        showOrigin = show
        invalidate()
    }

    /**
     * Decodes the picture off the main thread and shows it. A source that is not a PNG (one that
     * autoMatting is asked for) has no transparency, so its picture is marked opaque.
     */
    fun setImageUri(imageUri: Uri, onLoaded: () -> Unit, autoMatting: Boolean) {
        coroutineScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapUtils.decodeSampledBitmap(context, imageUri, 4096, 4)
            }
            if (bitmap != null && autoMatting) {
                bitmap.setHasAlpha(false)
            }
            originBitmap = bitmap
            steps.clear()
            undoneSteps.clear()
            updateMatrix()
            onStepsChanged()
            onLoaded()
        }
    }

    fun revokeStep() {
        if (steps.isEmpty()) return
        undoneSteps.add(steps.removeAt(steps.size - 1))
        updateMatrix()
        onStepsChanged()
    }

    fun restoreStep() {
        if (undoneSteps.isEmpty()) return
        steps.add(undoneSteps.removeAt(undoneSteps.size - 1))
        updateMatrix()
        onStepsChanged()
    }

    /** Shows a new picture as one step that can be undone; the strokes that made it are the mask. */
    fun saveRevokeBitmapAsync(bitmap: Bitmap) {
        steps.add(FixStep(null, 0f, bitmap))
        undoneSteps.clear()
        updateMatrix()
        onStepsChanged()
    }

    private fun onStepsChanged() {
        invalidate()
        actionListener?.onStateChange(steps.isNotEmpty(), undoneSteps.isNotEmpty())
        actionListener?.onSourceChanged(resultBitmap != null)
        resultCallback?.onStateChanged(
            steps.isNotEmpty(), undoneSteps.isNotEmpty(), unFilterCachePath, filterEnabled, isTouched
        )
    }

    private fun updateMatrix() {
        val bitmap = resultBitmap ?: originBitmap ?: return
        imageMatrix.reset()
        if (width == 0 || height == 0) return
        val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate((width - bitmap.width * scale) / 2, (height - bitmap.height * scale) / 2)
        imageMatrix.invert(inverseMatrix)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val origin = originBitmap ?: return
        val shown = if (showOrigin) origin else resultBitmap ?: origin
        canvas.drawBitmap(shown, imageMatrix, bitmapPaint)
        if (showOrigin || !showPreviewOverlay) return
        canvas.save()
        canvas.concat(imageMatrix)
        for (step in currentStrokes()) {
            strokePaint.strokeWidth = step.strokeWidth
            canvas.drawPath(step.path ?: continue, strokePaint)
        }
        drawingPath?.let {
            strokePaint.strokeWidth = drawingWidth
            canvas.drawPath(it, strokePaint)
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (originBitmap == null || width == 0 || loading) return false
        // Strokes are kept in the picture's pixels, so the mask matches the picture.
        touchPoint[0] = event.x
        touchPoint[1] = event.y
        inverseMatrix.mapPoints(touchPoint)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                drawingWidth = currentBrushSize / imageMatrix.mapRadius(1f)
                drawingPath = Path().apply { moveTo(touchPoint[0], touchPoint[1]) }
            }

            MotionEvent.ACTION_MOVE -> drawingPath?.lineTo(touchPoint[0], touchPoint[1])

            MotionEvent.ACTION_UP -> {
                val path = drawingPath ?: return true
                path.lineTo(touchPoint[0], touchPoint[1])
                drawingPath = null
                steps.add(FixStep(path, drawingWidth, null))
                undoneSteps.clear()
                onStepsChanged()
            }

            MotionEvent.ACTION_CANCEL -> drawingPath = null
        }
        invalidate()
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.coroutineContext.cancelChildren()
    }

    /** The editor's retouch panel, told of every step and handed the picture with its mask. */
    private var resultCallback: ResultCallback? = null

    /** Whether the panel lets the picture be zoomed (its full-picture modes). */
    var zoomEnabled = false

    /** Whether the painted strokes are shown over the picture (the painting mode). */
    var showPreviewOverlay = true

    /** True once a result of the whole picture is shown. */
    var filterEnabled = false

    /** True once a result of a painted area is shown. */
    var filterFlag = false

    private var unFilterCachePath: String? = null
    private var loading = false

    fun setFixImageActionListener(listener: ResultCallback) {
        resultCallback = listener
    }

    /** The first picture given is the one painted on; each later one is a result, one undo step. */
    fun setBitmap(bitmap: Bitmap, isFullscreen: Boolean, cachePath: String?) {
        unFilterCachePath = cachePath
        if (originBitmap == null) {
            originBitmap = bitmap
            updateMatrix()
            onStepsChanged()
            return
        }
        if (isFullscreen) filterEnabled = true else filterFlag = true
        saveRevokeBitmapAsync(bitmap)
    }

    /** While loading, painting is off. */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        invalidate()
    }

    fun resetToFit() {
        updateMatrix()
        invalidate()
    }

    /** The picture shown: the newest result, else the picture first given. */
    fun getDisplayBitmap(): Bitmap? = resultBitmap ?: originBitmap

    fun getUnFilterCachePath(): String? = unFilterCachePath

    /** Hands the shown picture and the strokes painted on it to the panel. */
    fun saveResult() {
        val shown = getDisplayBitmap() ?: return
        val mask = maskBitmap ?: return
        resultCallback?.onImagesReady(shown, mask, false, unFilterCachePath)
    }

    /**
     * Shows a picture that is already decoded, the one the image cache holds under key; with
     * clearSteps the strokes and results painted before are dropped.
     */
    fun setBackgroundBitmap(bitmap: Bitmap, key: String?, clearSteps: Boolean) {
        originBitmap = bitmap
        if (clearSteps) {
            steps.clear()
            undoneSteps.clear()
        }
        updateMatrix()
        onStepsChanged()
    }
}
