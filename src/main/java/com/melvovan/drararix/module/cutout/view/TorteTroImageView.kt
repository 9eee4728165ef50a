package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.cutout4.BitmapCache
import com.melvovan.drararix.lib.base.R as BaseR

/**
 * Photo repair's picture: the original and the repaired results after it, drawn centred and fitted in the view. The
 * original shows while the compare button is held, undo and redo step through the results, and a result may carry
 * the "AI generated" label.
 */
class TorteTroImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val images = ArrayList<BitmapCache>()

    private var index = -1

    private var showingOriginal = false

    private var showAIText = false

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * resources.displayMetrics.density
        setShadowLayer(2f, 0f, 1f, Color.BLACK)
    }

    private val drawRect = RectF()

    val originalBitmap: Bitmap?
        get() = images.firstOrNull()?.bitmap

    /** The picture shown: the last result not undone, or the original before any. */
    val currentImage: BitmapCache?
        get() = images.getOrNull(index)

    val currentBitmap: Bitmap?
        get() = currentImage?.bitmap

    val canUndo: Boolean
        get() = index > 0

    val canRedo: Boolean
        get() = index < images.size - 1

    /**
     * The first picture set is the original; each later one is a result, which drops the results undone before it.
     */
    fun setImageBitmap(image: BitmapCache) {
        while (images.size > index + 1) {
            images.removeAt(images.size - 1)
        }
        images.add(image)
        index = images.size - 1
        invalidate()
    }

    fun undo() {
        if (canUndo) {
            index--
            invalidate()
        }
    }

    fun redo() {
        if (canRedo) {
            index++
            invalidate()
        }
    }

    fun showOriginal(show: Boolean) {
        showingOriginal = show
        invalidate()
    }

    fun setShowAIText(show: Boolean) {
        showAIText = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = (if (showingOriginal) originalBitmap else currentBitmap) ?: return
        if (width == 0 || height == 0) return
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        drawRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        canvas.drawBitmap(bitmap, null, drawRect, bitmapPaint)
        if (showAIText && !showingOriginal && index > 0) {
            val margin = 8 * resources.displayMetrics.density
            canvas.drawText(
                context.getString(BaseR.string.key_ai_generated),
                drawRect.left + margin,
                drawRect.bottom - margin,
                textPaint
            )
        }
    }
}
