package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.cutout.support.CropMode
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.data.CutSize
import kotlin.math.max
import kotlin.math.min

/**
 * Shows the picture as it will be saved: a frame of the chosen size's shape, centred in the view,
 * that the picture fills (scaled to cover it and centred), on a shadow.
 */
open class ModifyImageSizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bitmapPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, BaseR.color.color99000000)
        }
    }
    private val clipRect = RectF()
    private val matrix = Matrix()
    private var bitmap: Bitmap? = null
    private var cutSize: CutSize? = null

    var cropMode = CropMode.ORIGIN
        private set

    /**
     * The picture at the chosen size: scaled to cover it and cropped to it around its centre.
     */
    val resultBitmap: Bitmap?
        get() {
            val source = bitmap ?: return null
            val size = cutSize ?: return null
            if (size.isEmptySize()) return null
            val result = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            val coverMatrix = Matrix()
            fitCover(source, RectF(0f, 0f, size.width.toFloat(), size.height.toFloat()), coverMatrix)
            Canvas(result).drawBitmap(source, coverMatrix, bitmapPaint)
            return result
        }

    fun getCutSize(): CutSize? {
        return cutSize
    }

    /**
     * Shows bitmap at the size that cropMode makes of width x height (see setCropMode).
     */
    fun setBitmap(bitmap: Bitmap, width: Int, height: Int, cropMode: CropMode) {
        this.bitmap = bitmap
        setCropMode(cropMode, width, height)
    }

    /**
     * ORIGIN saves at width x height (the picture's own size when either is 0); the other modes
     * take width x height as the picture's size and keep the part their ratio gives.
     */
    fun setCropMode(cropMode: CropMode, width: Int, height: Int) {
        this.cropMode = cropMode
        val source = bitmap
        val (cropWidth, cropHeight) = if (cropMode == CropMode.ORIGIN && (width == 0 || height == 0)) {
            (source?.width ?: 0) to (source?.height ?: 0)
        } else {
            cropMode.cropSize(width, height)
        }
        cutSize = CutSize(cropWidth, cropHeight, desc = "${cropWidth}x${cropHeight}px")
        updateClipRect()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipRect()
    }

    /**
     * The frame of the chosen size's shape, as large as fits with a 16dp margin.
     */
    private fun updateClipRect() {
        val size = cutSize
        val margin = Resources.getSystem().displayMetrics.density * 16
        val availableWidth = width - margin * 2
        val availableHeight = height - margin * 2
        if (size == null || size.isEmptySize() || availableWidth <= 0 || availableHeight <= 0) {
            clipRect.setEmpty()
            return
        }
        val scale = min(availableWidth / size.width, availableHeight / size.height)
        val frameWidth = size.width * scale
        val frameHeight = size.height * scale
        clipRect.set(
            (width - frameWidth) / 2, (height - frameHeight) / 2,
            (width + frameWidth) / 2, (height + frameHeight) / 2
        )
        bitmap?.let { fitCover(it, clipRect, matrix) }
    }

    /**
     * Sets matrix to scale bitmap so that it covers rect, centred on it.
     */
    private fun fitCover(bitmap: Bitmap, rect: RectF, matrix: Matrix) {
        val scale = max(rect.width() / bitmap.width, rect.height() / bitmap.height)
        matrix.reset()
        matrix.postScale(scale, scale)
        matrix.postTranslate(
            rect.centerX() - bitmap.width * scale / 2,
            rect.centerY() - bitmap.height * scale / 2
        )
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    final override fun onDraw(canvas: Canvas) {
        // Skipped until clipRect has an area, because clipping to an empty rect would hide
        // everything.
        if (clipRect.isEmpty) return

        // The shadow fills clipRect before the clip is applied. Any later drawing is then limited
        // to that rect.
        canvas.drawRect(clipRect, shadowPaint)
        canvas.clipRect(clipRect)
        bitmap?.let { canvas.drawBitmap(it, matrix, bitmapPaint) }
    }
}
