/*
 * Shows either a center-cropped image or, in draw mode 1, a rounded background fill with a
 * centered icon. Everything is clipped to a rounded rectangle, and a border is outlined on top
 * while the view is checked. XML attributes fix the border, corner and colors, and set the
 * starting mode, checked state and icon at construction. onSizeChanged builds the clip path that
 * onDraw relies on. setImageBitmap switches to image mode, setIconResource switches to icon mode
 * and setChecked toggles the border, and the last two redraw.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.melvovan.drararix.module.cutout.R

class AiTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val bounds = RectF()
    private val clipPath = Path()
    /**
     * Created on first draw, after init has set borderWidth; style and color are set again before
     * each use in onDraw, so one paint serves both fill and border.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = borderWidth
        }
    }
    private var iconDrawable: Drawable? = null

    private val borderWidth: Float
    private val cornerRadius: Float
    private val borderColor: Int
    private var checked: Boolean
    private val backgroundColor: Int
    private var drawMode: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AiTemplateView)
        // Each default below is N dp converted to pixels with 0.5 added; the border here defaults
        // to 2 dp.
        borderWidth = array.getDimension(
            R.styleable.AiTemplateView_atv_borderWidth,
            0.5f + 2 * Resources.getSystem().displayMetrics.density
        )
        cornerRadius = array.getDimension(
            R.styleable.AiTemplateView_atv_cornerRadius,
            0.5f + 16 * Resources.getSystem().displayMetrics.density
        )
        borderColor = array.getColor(
            R.styleable.AiTemplateView_atv_borderColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorPrimary)
        )
        checked = array.getBoolean(R.styleable.AiTemplateView_atv_checked, false)
        backgroundColor = array.getColor(
            R.styleable.AiTemplateView_atv_backgroundColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorF6F6F7)
        )
        // Mode 0 (defaultValue) draws the image through ImageView and mode 1 draws background plus
        // icon; any other value also falls into the image branch of onDraw.
        drawMode = array.getInt(R.styleable.AiTemplateView_atv_drawMode, defaultValue)
        val iconRes = array.getResourceId(R.styleable.AiTemplateView_atv_iconRes, 0)
        if (iconRes != 0) {
            iconDrawable = AppCompatResources.getDrawable(context, iconRes)
        }
        array.recycle()

        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping first rounds the corners of everything drawn next, including image, fill and
        // border; the path holds a shape only after onSizeChanged has run.
        canvas.clipPath(clipPath)
        // Draw mode 1 shows a filled background with a centered icon instead of the image
        if (drawMode == 1) {
            paint.style = Paint.Style.FILL
            paint.color = backgroundColor
            bounds.set(0F, 0F, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

            iconDrawable?.let {
                val iconWidth = it.intrinsicWidth
                val iconHeight = it.intrinsicHeight
                // Centers the icon at its intrinsic size, e.g. view width 100 and icon width 24
                // give left 38 and right 62; an icon wider than the view gets a negative left and
                // is cut by the clip.
                val drawableLeft = (width - iconWidth) / 2f
                val drawableTop = (height - iconHeight) / 2f
                it.setBounds(
                    drawableLeft.toInt(),
                    drawableTop.toInt(),
                    (drawableLeft + iconWidth).toInt(),
                    (drawableTop + iconHeight).toInt()
                )
                it.draw(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
        if (checked) {
            bounds.set(0F, 0F, width.toFloat(), height.toFloat())
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside the view: width 100 and border 6 put the stroke center at 3 and 97.
            bounds.inset(borderWidth / 2, borderWidth / 2)

            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset before adding, otherwise every resize would stack another rounded rect onto the
        // clip path.
        clipPath.reset()
        bounds.set(0F, 0F, w.toFloat(), h.toFloat())
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // Supplying a bitmap leaves icon mode so the image becomes visible again.
        drawMode = defaultValue
        super.setImageBitmap(bm)
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        invalidate()
    }

    fun setIconResource(iconRes: Int) {
        // Switching to mode 1 is what makes the new drawable appear; any image already set stays
        // on the ImageView but is not drawn.
        drawMode = 1
        iconDrawable = AppCompatResources.getDrawable(context, iconRes)
        invalidate()
    }

    companion object {
        private val defaultValue = 0
    }
}
