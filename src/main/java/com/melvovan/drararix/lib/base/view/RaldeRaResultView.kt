/*
 * Every setter of the label flag, the source bitmap or showSourceBitmap calls invalidate, so
 * onDraw reads the latest state on the next frame. No layout is requested, because none of these
 * changes the view's size.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a generated picture; with the AI label on, "AI Generated" is drawn over its bottom-right corner. While
 * showSourceBitmap is set, the user's source picture is shown in its place (fitted and centred) for comparison.
 */
class RaldeRaResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var showAIText = false

    private var sourceBitmap: Bitmap? = null

    var showSourceBitmap = false
        set(value) {
            field = value
            invalidate()
        }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.RIGHT
        // Sizes are in dp converted by display density, e.g. at density 3 the text is 36 px and
        // the black glow 6 px.
        textSize = 12 * resources.displayMetrics.density
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, Color.BLACK)
    }

    private val sourcePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setShowAIText(show: Boolean) {
        showAIText = show
        invalidate()
    }

    fun setSourceBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val source = sourceBitmap
        if (showSourceBitmap && source != null) {
            val matrix = Matrix()
            // CENTER scales by the smaller of the two ratios and centres the result, e.g. a
            // 200x100 source in a 400x400 view is scaled by 2 to 400x200 and shifted 100 px down.
            matrix.setRectToRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
            canvas.drawBitmap(source, matrix, sourcePaint)
        } else {
            super.onDraw(canvas)
        }
        // The label needs the image view's own drawable, even while the source bitmap is drawn in
        // its place.
        if (!showAIText || drawable == null) return
        val margin = 8 * resources.displayMetrics.density
        // With RIGHT alignment x is the text's right end and y its baseline, both 8 dp in from the
        // bottom-right corner.
        canvas.drawText("AI Generated", width - margin, height - margin, labelPaint)
    }
}
