/*
 * Draws a saturation and value square for the current hue beside a vertical hue bar, and edits one
 * shared HSV array from touches or from setColor. onSizeChanged splits the width into square, gap
 * and bar, and hands the square's rounded-out bounds to the listener, so a listener set later
 * hears of them only at the next size change. onDraw builds its gradients and markers from hsv on
 * every pass. A touch-down picks which area the whole gesture edits.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A colour picker: the saturation and value square of the current hue on the left, the hue bar
 * on the right. Touching either picks the colour under the finger.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnColorChangedListener {
        fun onColorChanged(color: Int, fromUser: Boolean)

        /**
         * The saturation and value square, in view coordinates, after each layout.
         */
        fun onSatValChanged(satValRect: Rect)
    }

    /**
     * Hue in degrees 0 to 360, saturation and value 0 to 1; it starts as white (saturation 0,
     * value 1).
     */
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private val gap = 12 * Resources.getSystem().displayMetrics.density
    private val hueWidth = 24 * Resources.getSystem().displayMetrics.density
    private val satValRect = RectF()
    private val hueRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * Resources.getSystem().displayMetrics.density
        color = Color.WHITE
    }
    private var listener: OnColorChangedListener? = null
    private var touchingHue = false

    fun setOnColorChangedListener(listener: OnColorChangedListener) {
        this.listener = listener
    }

    /**
     * Shows [color]; notify tells the listener, as a change not made by the user.
     */
    fun setColor(color: Int, notify: Boolean) {
        // Alpha is not kept: HSVToColor always gives an opaque colour.
        Color.colorToHSV(color, hsv)
        invalidate()
        if (notify) listener?.onColorChanged(Color.HSVToColor(hsv), false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With density 2 and a width of 600 px, the square spans 0 to 528 and the bar spans 552 to
        // 600, with a 24 px gap between them.
        satValRect.set(0f, 0f, w - hueWidth - gap, h.toFloat())
        hueRect.set(w - hueWidth, 0f, w.toFloat(), h.toFloat())
        val rect = Rect()
        satValRect.roundOut(rect)
        listener?.onSatValChanged(rect)
    }

    override fun onDraw(canvas: Canvas) {
        if (satValRect.isEmpty) return
        val hueColor = Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f))
        val saturation = LinearGradient(
            satValRect.left, 0f, satValRect.right, 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP
        )
        val value = LinearGradient(
            0f, satValRect.top, 0f, satValRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP
        )
        // Multiplying the white-to-black vertical gradient by the white-to-hue horizontal one
        // gives each point its saturation and value.
        paint.shader = ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY)
        canvas.drawRect(satValRect, paint)
        // Stops at 0, 60, and so on up to 360 degrees, so the bar runs from red back to red from
        // top to bottom.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        paint.shader = LinearGradient(0f, hueRect.top, 0f, hueRect.bottom, hues, null, Shader.TileMode.CLAMP)
        canvas.drawRect(hueRect, paint)
        paint.shader = null
        val x = satValRect.left + hsv[1] * satValRect.width()
        // Value 1 is at the top, so y grows as value falls.
        val y = satValRect.top + (1 - hsv[2]) * satValRect.height()
        canvas.drawCircle(x, y, hueWidth / 3, markerPaint)
        val hueY = hueRect.top + hsv[0] / 360f * hueRect.height()
        canvas.drawLine(hueRect.left, hueY, hueRect.right, hueY, markerPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The split lies halfway into the gap: with the 600 px example, any x from 540 on
            // edits the hue.
            touchingHue = event.x >= hueRect.left - gap / 2
        }
        if (touchingHue) {
            // The hue is clamped, so dragging past either end of the bar stays at 0 or 360
            // degrees.
            hsv[0] = ((event.y - hueRect.top) / hueRect.height()).coerceIn(0f, 1f) * 360f
        } else {
            hsv[1] = ((event.x - satValRect.left) / satValRect.width()).coerceIn(0f, 1f)
            hsv[2] = 1 - ((event.y - satValRect.top) / satValRect.height()).coerceIn(0f, 1f)
        }
        invalidate()
        listener?.onColorChanged(Color.HSVToColor(hsv), true)
        // Consuming the down event is what lets the move events that follow arrive here.
        return true
    }
}
