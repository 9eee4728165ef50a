package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ai.model.EnhanceImageInfo
import app.batch.BitmapRequest
import app.cutout.support.ToggleCallback
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import enhancekit.EnhanceViewMode
import imageinfo.ImageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import result.CutoutResult

/**
 * The enhance screens' picture: the current state's picture fitted in the view (its original while compare is held),
 * the watermark over it for users who have not paid, and the undo/redo history of the states it has shown
 * (PREVIEW mode) or of the eraser strokes painted on its mask (PATH mode).
 */
class ImageEnhanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** One shown state; the last of previewHistory is the current one. */
    class PreviewStep(val stepId: Int, val imageInfo: ImageInfo)

    /** One eraser stroke: drawn on the picture with paint and on the mask with maskPaint. */
    class PathStep(val path: Path, val paint: Paint, val maskPaint: Paint)

    var mode = EnhanceViewMode.PREVIEW
    val previewHistory = ArrayList<PreviewStep>()
    val previewRedoSteps = ArrayList<PreviewStep>()
    val pathHistory = ArrayList<PathStep>()
    val pathRedoSteps = ArrayList<PathStep>()

    /** Told whether undo and redo have a step, after each change of the history. */
    var actionListener: ToggleCallback? = null

    /** Runs the view's own work on the main thread; cancelled when the view leaves the window. */
    val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    var maskBitmap: Bitmap? = null
    var maskCanvas: Canvas? = null
    var drawCanvas: Canvas? = null
    var maskChanged = false

    private var showOriginal = false
    private var showWatermark = false
    private var stepCount = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val imageRect = RectF()
    private val watermark: Bitmap? by lazy { BitmapFactory.decodeResource(resources, R.drawable.cutout_ic_watermark) }

    /** Starts the history with a picture that has no result yet. */
    fun setSourceImage(bitmap: Bitmap, imageKey: String) {
        previewHistory.clear()
        previewRedoSteps.clear()
        setImageInfo(ImageInfo(imageKey, bitmap))
    }

    /** Shows a new state, which becomes the last step of the history and clears the redo steps. */
    fun setImageInfo(imageInfo: ImageInfo) {
        previewHistory.add(PreviewStep(++stepCount, imageInfo))
        previewRedoSteps.clear()
        actionListener?.onToggle(previewHistory.size > 1, false)
        invalidate()
    }

    fun getCurrentImageInfo(): ImageInfo? = previewHistory.lastOrNull()?.imageInfo

    /** A tool panel's picture as the panel handed it in, with the result last shown over it. */
    @get:JvmName("getPanelImageInfo")
    var currentImageInfo: EnhanceImageInfo? = null
        private set

    /**
     * Shows a panel's result (its enhanceImageKey and enhanceImageBitmap) as the next step, over the original of the
     * current step, with the edits it carries.
     */
    fun setImageInfo(info: EnhanceImageInfo) {
        val current = getCurrentImageInfo() ?: ImageInfo(info.originalImageKey, info.originalImageBitmap)
        currentImageInfo = info
        setImageInfo(
            current.copy(
                imageKey = info.enhanceImageKey,
                bitmap = info.enhanceImageBitmap,
                retouchState = info.retouchState,
                colorizeState = info.colorizeState,
                filterState = info.filterState,
                filterType = info.filterName
            )
        )
    }

    /** Shows an enhance task's result: its picture over the original it was made from. */
    fun setResult(result: CutoutResult.Success<BitmapRequest>) {
        val request = result.data
        setImageInfo(
            ImageInfo(
                imageKey = request.resultPath,
                bitmap = request.resultBitmap,
                originKey = request.bitmapPath,
                originBitmap = request.bitmap,
                enhancedKey = request.resultPath,
                enhancedBitmap = request.resultBitmap,
                resultState = 1,
                enhanceState = 1
            )
        )
    }

    /** Shows the step that undo or redo has made the current one. */
    suspend fun applyPreviewStep(step: PreviewStep) {
        invalidate()
    }

    /** Goes one step back in the current mode's history; the first picture cannot be undone. */
    fun undo() {
        if (mode == EnhanceViewMode.PREVIEW) {
            if (previewHistory.size <= 1) return
            previewRedoSteps.add(previewHistory.removeAt(previewHistory.lastIndex))
            actionListener?.onToggle(previewHistory.size > 1, true)
            invalidate()
        } else {
            if (pathHistory.isEmpty()) return
            pathRedoSteps.add(pathHistory.removeAt(pathHistory.lastIndex))
            actionListener?.onToggle(pathHistory.isNotEmpty(), true)
            maskBitmap?.eraseColor(0)
            pathHistory.forEach { maskCanvas?.drawPath(it.path, it.maskPaint) }
            maskChanged = true
            invalidate()
        }
    }

    fun setShowOriginal(show: Boolean) {
        showOriginal = show
        invalidate()
    }

    fun setShowWatermark(show: Boolean) {
        showWatermark = show
        invalidate()
    }

    /**
     * Shows a panel's picture: the enhanced picture of [info] over its original, as the result of the panel's model
     * [type], as the first step of the panel's history; [animate] is the panel's and changes nothing here. The colorize
     * panel's type 3 shows the colorized picture over the enhanced one instead.
     */
    fun showImageInfo(info: EnhanceImageInfo, type: Int, animate: Boolean) {
        previewHistory.clear()
        val colorized = type == 3
        setImageInfo(
            ImageInfo(
                imageKey = info.enhanceImageKey,
                bitmap = if (colorized) info.colorizedBitmap else info.enhanceImageBitmap,
                originKey = info.originalImageKey,
                originBitmap = if (colorized) info.enhanceImageBitmap else info.originalImageBitmap,
                enhancedKey = info.enhanceImageKey,
                enhancedBitmap = info.enhanceImageBitmap,
                resultState = 1,
                enhanceType = type
            )
        )
        currentImageInfo = info
    }

    /** Shows the original in place of the enhanced picture, or the enhanced one again. */
    fun updateShowEnhanceBitmap(showOriginal: Boolean) = setShowOriginal(showOriginal)

    /** Shows the enhanced picture, or the original in its place. */
    fun setShowEnhanceBitmap(show: Boolean) = setShowOriginal(!show)

    /** The current picture at its own size, with the watermark in its corner when asked. */
    fun getResultBitmap(withWatermark: Boolean): Bitmap? {
        val bitmap = getCurrentImageInfo()?.bitmap ?: return null
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (withWatermark) {
            drawWatermark(Canvas(result), RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()))
        }
        return result
    }

    /** The size of the picture a save writes; null before there is one. */
    fun getResultBitmapSize(): CutSize? {
        val bitmap = getCurrentImageInfo()?.bitmap ?: return null
        return CutSize(bitmap.width, bitmap.height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewScope.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        val info = getCurrentImageInfo() ?: return
        val bitmap = (if (showOriginal) info.originBitmap else info.bitmap) ?: return
        // Fitted inside the view with its aspect ratio, centred; the original takes the result's place.
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        imageRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        canvas.drawBitmap(bitmap, null, imageRect, paint)
        if (showWatermark && !showOriginal) {
            drawWatermark(canvas, imageRect)
        }
    }

    /** The watermark in the bottom-right corner of rect, a quarter of its width. */
    private fun drawWatermark(canvas: Canvas, rect: RectF) {
        val mark = watermark ?: return
        val w = rect.width() / 4
        val h = w * mark.height / mark.width
        val margin = w / 16
        canvas.drawBitmap(mark, null, RectF(rect.right - w - margin, rect.bottom - h - margin, rect.right - margin,
            rect.bottom - margin), paint)
    }
}
