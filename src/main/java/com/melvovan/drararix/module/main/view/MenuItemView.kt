/*
 * Paints the tile directly in onDraw from two public properties, with no child views or background
 * drawable.
 */
package com.melvovan.drararix.module.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

// Tool menu tile (item_tools_menu): a rounded square in bgColor with the icon centred on it.
class MenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Setting bgColor or icon does not redraw the view; the new value shows on the next onDraw.
     */
    var bgColor = Color.WHITE
    var icon: Drawable? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height)
        paint.color = bgColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), size / 4f, size / 4f, paint)
        // For example, a 200×120 view gives size 120 and a corner radius of 30. The icon is 60px,
        // placed at left 70 and top 30, while the rounded rectangle fills the whole view.
        val left = (width - size / 2) / 2
        val top = (height - size / 2) / 2
        icon?.apply { setBounds(left, top, left + size / 2, top + size / 2); draw(canvas) }
    }
}
