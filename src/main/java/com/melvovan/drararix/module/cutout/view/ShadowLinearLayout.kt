/*
 * Lays out children like LinearLayoutCompat, but first paints a rounded shadow rectangle inset
 * from every edge and then clips the canvas to that rectangle. onSizeChanged rebuilds the
 * rectangle, so until the first size change it is empty and nothing is drawn. The shadow paint is
 * created lazily on the first draw.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.cutout.support.ShadowPaintProvider3

class ShadowLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val shadowPaintLazy: Lazy<Paint>
    private val shadowPaint: Paint
        get() = shadowPaintLazy.value

    val shadowRect: RectF = RectF()

    /**
     * Corner radius of 14dp in pixels, rounded up by 0.5; at density 2 this gives 28.5px.
     */
    val cornerRadius = Resources.getSystem().displayMetrics.density * 14 + 0.5f

    init {
        // ViewGroups skip onDraw by default, and without this the shadow would never be painted.
        setWillNotDraw(false)
        shadowPaintLazy = lazy(ShadowPaintProvider3(0))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        canvas.clipRect(shadowRect)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets 10dp plus 0.5px on each side; at density 3 a 1080px-wide view gets left 30.5 and
        // right 1049.5.
        shadowRect.set(
            Resources.getSystem().displayMetrics.density * 10 + 0.5f,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f,
            w - (Resources.getSystem().displayMetrics.density * 10 + 0.5f),
            height - (Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        )
    }
}
