package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.melvovan.drararix.lib.base.R

/**
 * Shows one generated picture centred at its width-to-height ratio, with an "AI generated" label
 * in the lower left corner when showAiGenerated is on; the error state draws a grey box of that
 * ratio instead of the picture.
 */
class TaltaLixDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var showAiGenerated: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var sizeRatio: Float = 1f

    var bitmap: Bitmap? = null

    var saved: Boolean = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * resources.displayMetrics.density
    }

    private val frame = RectF()

    fun setImage(bitmap: Bitmap, sizeRatio: Float, saved: Boolean = false) {
        this.bitmap = bitmap
        this.sizeRatio = sizeRatio
        this.saved = saved
        invalidate()
    }

    fun setErrorState(sizeRatio: Float) {
        bitmap = null
        this.sizeRatio = sizeRatio
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0 || sizeRatio <= 0f) return
        // The largest box of sizeRatio that fits the view, centred.
        var boxWidth = width.toFloat()
        var boxHeight = boxWidth / sizeRatio
        if (boxHeight > height) {
            boxHeight = height.toFloat()
            boxWidth = boxHeight * sizeRatio
        }
        frame.set((width - boxWidth) / 2, (height - boxHeight) / 2, (width + boxWidth) / 2, (height + boxHeight) / 2)
        val current = bitmap
        if (current == null) {
            paint.color = Color.LTGRAY
            canvas.drawRect(frame, paint)
        } else {
            canvas.drawBitmap(current, null, frame, paint)
        }
        if (showAiGenerated) {
            val padding = 8 * resources.displayMetrics.density
            canvas.drawText(context.getString(R.string.key_ai_generated), frame.left + padding, frame.bottom - padding,
                labelPaint)
        }
    }
}
