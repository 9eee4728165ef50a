/*
 * Draws a placeholder tile: a rounded rectangle with an optional solid fill, a dashed outline, and
 * a plus sign centred in the view. All colours and sizes are read once from XML attributes in
 * init, with defaults in dp converted using the system display density. Each onDraw rebuilds one
 * shared Path and reuses one Paint, switching its style, stroke width, colour and path effect for
 * each of the three layers in turn. A ripple foreground with the same corner radius is added as
 * well.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.providers.addRippleForegroundOnLayout
import com.melvovan.drararix.lib.base.R

class AddPhotoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    companion object {
        private const val DEFAULT_FLAG: Int = 0
    }

    private val path: Path

    /**
     * This single Paint is shared by every layer, so each stage of onDraw must set every property
     * it relies on.
     */
    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Being lazy, this is built on the first draw, after init has assigned dashSolidWidth and
     * dashGapWidth, which form the on/off interval array.
     */
    private val dashPathEffect: DashPathEffect by lazy {
        DashPathEffect(floatArrayOf(dashSolidWidth, dashGapWidth), 0f)
    }

    private val dashColor: Int
    private val dashWidth: Float
    private val addColor: Int
    private val addWidth: Float
    private val addHeight: Float
    private val borderRadius: Float
    private val dashSolidWidth: Float
    private val dashGapWidth: Float
    private val bgColor: Int

    init {
        path = Path()
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.AddPhotoView)
        val density = Resources.getSystem().displayMetrics.density
        dashColor = a.getColor(
            R.styleable.AddPhotoView_apvDashColor,
            ContextCompat.getColor(context, R.color.colorDFDFE0)
        )
        // The default is 1dp rounded up by half a pixel; at density 2 that gives 2.5 px.
        // getDimension returns a float, so nothing is truncated.
        dashWidth = a.getDimension(
            R.styleable.AddPhotoView_apvDashWidth,
            1 * density + 0.5f
        )
        addColor = a.getColor(
            R.styleable.AddPhotoView_apvAddColor,
            ContextCompat.getColor(context, R.color.color8C8B99)
        )
        addWidth = a.getDimension(
            R.styleable.AddPhotoView_apvAddWidth,
            2 * density + 0.5f
        )
        addHeight = a.getDimension(
            R.styleable.AddPhotoView_apvAddHeight,
            48 * density + 0.5f
        )
        borderRadius = a.getDimension(
            R.styleable.AddPhotoView_apvBorderRadius,
            8 * density + 0.5f
        )

        dashSolidWidth = a.getDimension(
            R.styleable.AddPhotoView_apvDashSolidWidth,
            3 * density + 0.5f
        )

        dashGapWidth = a.getDimension(
            R.styleable.AddPhotoView_apvDashGapWidth,
            3 * density + 0.5f
        )

        bgColor = a.getColor(R.styleable.AddPhotoView_apvBgColor, Color.TRANSPARENT)

        a.recycle()

        addRippleForegroundOnLayout(this, borderRadius)
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()

        // The path is inset by half the stroke width so the stroke stays inside the bounds. For
        // example, with a 2.5 px dash the rectangle runs from 1.25 to width minus 1.25.
        val borderLeft = 0 + dashWidth / 2f
        val borderTop = 0 + dashWidth / 2f
        val borderRight = width - dashWidth / 2f
        val borderBottom = height - dashWidth / 2f
        path.addRoundRect(
            borderLeft,
            borderTop,
            borderRight,
            borderBottom,
            borderRadius,
            borderRadius,
            Path.Direction.CW
        )

        // The fill is skipped when the colour is transparent, which is also the default when the
        // attribute is missing.
        if (bgColor != Color.TRANSPARENT) {
            paint.style = Paint.Style.FILL
            paint.color = bgColor
            canvas.drawPath(path, paint)
        }

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dashWidth
        paint.color = dashColor
        paint.pathEffect = dashPathEffect
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = addWidth
        paint.color = addColor
        // The dash effect set for the outline must be cleared here, or the plus lines would also
        // be dashed.
        paint.pathEffect = null
        // Both arms have length addHeight and thickness addWidth, centred on the view. For
        // example, on a 100 px view with addHeight 96.5, the horizontal arm runs from 1.75 to
        // 98.25.
        canvas.drawLine(
            width / 2f - addHeight / 2f,
            height / 2f,
            width / 2f + addHeight / 2f,
            height / 2f,
            paint
        )
        canvas.drawLine(
            width / 2f,
            height / 2f - addHeight / 2f,
            width / 2f,
            height / 2f + addHeight / 2f,
            paint
        )
    }
}
