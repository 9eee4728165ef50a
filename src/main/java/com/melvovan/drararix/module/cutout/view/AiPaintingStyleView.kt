/*
 * Draws a rounded-corner style thumbnail: the bitmap center-cropped to fill the view, or a flat
 * loading color while no bitmap is set, plus a border when checked. Callers assign bitmap and then
 * call updateImageMatrix, which computes the crop transform that onDraw applies. The corner clip
 * and the border share cornerRadius, and styled attributes supply the border, corner, checked and
 * loading values.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR

import app.providers.addRippleForegroundOnLayout

import kotlin.math.max

class AiPaintingStyleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Lazy, so borderColor and borderWidth, which are assigned in init, are read only at first
     * use; this one stroke paint draws both the bitmap and the border.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth
        }
    }
    private val path = Path()
    private val rectF = RectF()
    private val matrix = Matrix()
    var bitmap: Bitmap? = null
    private val borderWidth: Float
    private val borderColor: Int
    var checked: Boolean
    var cornerRadius: Float
    private val loadingColor: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, CutoutR.styleable.AiPaintingStyleView)
        borderWidth =
            typedArray.getDimension(CutoutR.styleable.AiPaintingStyleView_apsv_borderWidth, 2.dp)
        cornerRadius =
            typedArray.getDimension(CutoutR.styleable.AiPaintingStyleView_apsv_cornerRadius, 16.dp)
        borderColor = typedArray.getColor(
            CutoutR.styleable.AiPaintingStyleView_apsv_borderColor,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        // Starts from the XML attribute; the image targets set it for the chosen style.
        checked = typedArray.getBoolean(CutoutR.styleable.AiPaintingStyleView_apsv_checked, false)
        loadingColor = typedArray.getColor(
            CutoutR.styleable.AiPaintingStyleView_apsv_loadingColor,
            ContextCompat.getColor(context, R.color.colorEDEDF0)
        )
        typedArray.recycle()
        // The ripple takes cornerRadius as read here; later changes to cornerRadius alter only the
        // clip and the border.
        addRippleForegroundOnLayout(cornerRadius)
    }

    fun updateImageMatrix() {
        val width = width.toFloat()
        val height = height.toFloat()
        rectF.set(0f, 0f, width, height)
        bitmap?.let {
            // Center-crop: the larger ratio makes the image cover both dimensions, so a 100x100
            // view and a 200x100 bitmap give scale 1, dx -50 and dy 0, cutting 50 px from each
            // side.
            val scale = max(rectF.width() / it.width, rectF.height() / it.height)
            val dx = rectF.centerX() - it.width * scale * 0.5f
            val dy = rectF.centerY() - it.height * scale * 0.5f
            matrix.run {
                reset()

                postTranslate(dx, dy)
                // Scaling about (dx, dy) keeps the translated top-left in place, so the image
                // spans dx to dx plus width times scale and stays centered.
                postScale(scale, scale, dx, dy)
            }
        }
        // Needs a laid-out size: before layout the width is 0, so the scale comes out 0.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        rectF.set(0f, 0f, width, height)
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        // Everything drawn after this, the border included, is clipped to the rounded rectangle.
        canvas.clipPath(path)

        val tempBitmap = bitmap
        if (tempBitmap != null) {
            canvas.drawBitmap(tempBitmap, matrix, paint)
        } else {
            canvas.drawColor(loadingColor)
        }

        if (checked) {
            // Insetting by half the stroke keeps the whole border inside the clip path.
            rectF.inset(borderWidth / 2, borderWidth / 2)
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
    }
}

private val Int.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f
