/*
 * Draws the switch from its own size alone: the track fills the view and the thumb has 0.8 times
 * half the height as radius. Taps reach performClick, which flips isChecked; the setter redraws
 * and notifies the listener, so a change made from code notifies as well.
 */
package com.melvovan.drararix.lib.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * An on/off switch: a rounded track with a round thumb on the checked side. A tap toggles it, and
 * every change of isChecked reaches the listener.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    var isChecked: Boolean = false
        set(value) {
            // Assigning the current value returns early, so the listener hears only real changes.
            if (field == value) return
            field = value
            invalidate()
            listener?.onCheckedChanged(value)
        }

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        isChecked = !isChecked
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        track.set(0f, 0f, width.toFloat(), height.toFloat())
        // Disabled is checked first, so a disabled switch gets the pale colour whether checked or
        // not.
        paint.color = if (!isEnabled) 0xFFE0E0E6.toInt() else if (isChecked) 0xFF5555FF.toInt() else 0xFFB4B4BE.toInt()
        canvas.drawRoundRect(track, radius, radius, paint)
        paint.color = 0xFFFFFFFF.toInt()
        // The thumb centre sits one radius in from the end, e.g. a 100x40 view puts it at x 20 or
        // 80 with a 16 px thumb radius.
        val cx = if (isChecked) width - radius else radius
        canvas.drawCircle(cx, radius, radius * 0.8f, paint)
    }
}
