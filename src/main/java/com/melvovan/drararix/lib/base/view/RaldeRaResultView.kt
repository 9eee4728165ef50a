package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a generated picture; with the AI label on, "AI Generated" is drawn over its bottom-right corner.
 */
class RaldeRaResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var showAIText = false

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.RIGHT
        textSize = 12 * resources.displayMetrics.density
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, Color.BLACK)
    }

    fun setShowAIText(show: Boolean) {
        showAIText = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showAIText || drawable == null) return
        val margin = 8 * resources.displayMetrics.density
        canvas.drawText("AI Generated", width - margin, height - margin, labelPaint)
    }
}
