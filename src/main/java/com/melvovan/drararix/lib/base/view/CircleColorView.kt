/*
 * Draws a filled circle in solidColor inside a ring whose color switches between two attribute
 * colors according to the checked flag. All values are read from XML attributes once in init.
 * setChecked and setSolidColor change state and invalidate so the view redraws.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import kotlin.math.min

class CircleColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private var solidColor: Int
    private val borderColor: Int

    @ColorInt
    private val borderCheckedColor: Int
    val borderWidth: Float
    private var checked: Boolean
    private val paintLazy = lazy(CircleBorderPaintSupplier(this))
    private val paint: Paint
        get() = paintLazy.value as Paint

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleColorView).run {
            solidColor = getColor(R.styleable.CircleColorView_circleSolidColor, Color.BLACK)
            borderColor = getColor(
                R.styleable.CircleColorView_circleBorderColor,
                ContextCompat.getColor(context, R.color.colorE9E9EB)
            )
            borderCheckedColor = getColor(
                R.styleable.CircleColorView_circleBorderCheckedColor,
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            // The default is 2 dp at the system display density, plus 0.5 px.
            borderWidth =
                getDimension(
                    R.styleable.CircleColorView_circleBorderWidth,
                    2 * Resources.getSystem().displayMetrics.density + 0.5f
                )
            checked = getBoolean(R.styleable.CircleColorView_circleChecked, false)
            recycle()
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // draw color
        paint.style = Paint.Style.FILL
        // One paint serves both passes, so its style and color are set again before each circle.
        paint.color = solidColor

        // The radius is half the shorter side. A 48x40 view gives r 20; with borderWidth 2 the
        // fill has radius 18 and the ring is centred at 19, which leaves the outer 2 px for the
        // ring.
        val r = min(width * 0.5f, height * 0.5f)
        canvas.drawCircle(width * 0.5f, height * 0.5f, r - borderWidth, paint)

        // draw border
        paint.style = Paint.Style.STROKE
        paint.color = if (checked) {
            borderCheckedColor
        } else {
            borderColor
        }
        canvas.drawCircle(width * 0.5f, height * 0.5f, r - borderWidth / 2f, paint)
    }

    fun setSolidColor(@ColorInt color: Int) {
        this.solidColor = color
        invalidate()
    }
}
