/*
 * Draws an icon bitmap scaled to fit a padded box and centered in the view, with a
 * rounded-rectangle border drawn over it. The drawable becomes a bitmap in init or in setIconRes.
 * updateMatrix turns the view size, the padding and the bitmap size into a scale-and-translate
 * matrix that onDraw applies, and both onSizeChanged and setIconRes rerun it. One Paint and one
 * bounds rect are shared by the icon and border steps.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.providers.setRippleForeground
import com.melvovan.drararix.lib.base.R

class ShareIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            isFilterBitmap = true
        }
    }

    private var iconBitmap: Bitmap? = null
    private val bitmapMatrix = Matrix()
    private val bounds = RectF()

    private val borderWidth: Float
    private val borderColor: Int
    private val borderRadius: Float
    private val iconPadding: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShareIconView)
        // Falls back to ic_share_dy when the attribute is absent; an id of 0 leaves iconBitmap
        // null, so updateMatrix returns early and onDraw skips the icon.
        val resId = array.getResourceId(
            R.styleable.ShareIconView_siv_iconRes, R.drawable.ic_share_dy
        )
        if (resId != 0) {
            iconBitmap = AppCompatResources.getDrawable(context, resId)?.toBitmap()
        }

        // Defaults come from the system density: about 1dp for the border, 12dp for the radius and
        // 8dp for the padding; for example, density 2.0 gives 2.5, 24.5 and 16.5 px.
        val density = Resources.getSystem().displayMetrics.density
        borderWidth =
            array.getDimension(R.styleable.ShareIconView_siv_borderWidth, density * 1 + 0.5f)
        borderColor = array.getColor(
            R.styleable.ShareIconView_siv_borderColor,
            ContextCompat.getColor(context, R.color.color4D8C8B99)
        )
        borderRadius =
            array.getDimension(R.styleable.ShareIconView_siv_borderRadius, density * 12 + 0.5f)
        iconPadding =
            array.getDimension(R.styleable.ShareIconView_siv_iconPadding, density * 8 + 0.5f)

        array.recycle()

        // The ripple uses the same corner radius as the border.
        setRippleForeground(borderRadius)
    }

    /**
     * Before the first layout, width and height are 0, so a matrix built then is replaced when
     * onSizeChanged runs with the real size.
     */
    fun updateMatrix() {
        val bitmap = iconBitmap ?: return
        val bitmapWidth = width.toFloat()
        val bitmapHeight = height.toFloat()
        bounds.set(0f, 0f, bitmapWidth, bitmapHeight)
        bounds.inset(iconPadding, iconPadding)

        // set scale
        val scale = if (bitmap.width / bitmap.height.toFloat() > bounds.width() / bounds.height()) {
            (bounds.width()) / bitmap.width
        } else {
            (bounds.height()) / bitmap.height
        }

        bitmapMatrix.setScale(scale, scale)

        // center translation
        val translationX = (width - bitmap.width * scale) / 2
        val translationY = (height - bitmap.height * scale) / 2
        bitmapMatrix.postTranslate(translationX, translationY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = iconBitmap
        if (bitmap != null) {
            // Drawn with the filtering paint at full alpha, because the border changes its color.
            canvas.drawBitmap(bitmap, bitmapMatrix, paint.apply { alpha = 255 })
        }

        // draw border, reuse bounds
        if (borderWidth > 0) {
            // Style and stroke width stay set on the shared paint after this; they do not change
            // how the icon is drawn above.
            paint.apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
            }
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            // Inset by half the stroke so the whole line lies inside the view; for example, a
            // borderWidth of 3 on a 100 px view strokes from 1.5 to 98.5 and covers 0 to 100.
            bounds.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawRoundRect(bounds, borderRadius, borderRadius, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    /**
     * Rebuilds the matrix for the new bitmap and requests a redraw; if no drawable is returned,
     * iconBitmap becomes null and the icon is no longer drawn.
     */
    fun setIconRes(@DrawableRes resId: Int) {
        iconBitmap = AppCompatResources.getDrawable(context, resId)?.toBitmap()
        updateMatrix()
        invalidate()
    }

    companion object {
        const val defaultValue = 0
    }
}
