package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.data.CutSize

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
    val resultBitmap: Bitmap?
        get() = null

    fun getCutSize(): CutSize? {
        return null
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
    }
}
