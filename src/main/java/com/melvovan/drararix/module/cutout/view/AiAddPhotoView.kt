/*
 * Draws a square, circular "add photo" placeholder: a filled circle, a dashed outline, a
 * plus-shaped cross near the top and a label below it. Sizes and colors are read once in init from
 * styleable attributes, with fallback defaults. onMeasure ignores the parent's specs and picks its
 * own square size from those sizes plus the label height. It also fills textBounds, which onDraw
 * later reads to center the label. onSizeChanged sets a ripple background with a radius of half
 * the width.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.module.cutout.R
import app.providers.setRippleBackground
import com.melvovan.drararix.lib.base.R as ImageEnhanceR

class AiAddPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Falls back to the add-photo string resource when the attribute is absent.
     */
    private var addText: String = ""
    /**
     * Filled by onMeasure and read by onDraw, so text placement depends on a measure pass having
     * run.
     */
    private val textBounds = Rect()

    private val dashPathEffect: DashPathEffect by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Fixed dash pattern of 4 px drawn and 2 px skipped, whatever the density.
        DashPathEffect(floatArrayOf(4.0f, 2f), 0f)
    }

    private val paint: Paint by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Lazy because addTextColor and addTextSize are assigned in the init block below; a plain
     * initializer here would run first and read 0 for both.
     */
    private val textPaint: TextPaint by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = addTextColor
            textSize = addTextSize
        }
    }

    private val dashWidth: Float
    private val dashColor: Int
    private val crossWidth: Float
    private val crossSize: Float
    private val crossColor: Int
    private val contentPadding: Float
    private val addTextSize: Float
    private val addTextColor: Int
    private val bgColor: Int
    private val textCrossMargin: Float

    init {
        // Example at density 2: the dash width default is 2 * 2 + 0.5 = 4.5 px, and the cross size
        // default is 25 * 2 + 0.5 = 50.5 px.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AiAddPhotoView)
        // default sizes are dp values converted to px
        dashWidth = typedArray.getDimension(
            R.styleable.AiAddPhotoView_aapv_dashWidth,
            Resources.getSystem().displayMetrics.density * 2 + 0.5f
        )
        dashColor = typedArray.getColor(
            R.styleable.AiAddPhotoView_aapv_dashColor,
            ContextCompat.getColor(context, ImageEnhanceR.color.colorDFDFE0)
        )
        crossWidth = typedArray.getDimension(
            R.styleable.AiAddPhotoView_aapv_crossWidth,
            Resources.getSystem().displayMetrics.density * 4 + 0.5f
        )
        crossSize = typedArray.getDimension(
            R.styleable.AiAddPhotoView_aapv_crossSize,
            Resources.getSystem().displayMetrics.density * 25 + 0.5f
        )
        crossColor = typedArray.getColor(
            R.styleable.AiAddPhotoView_aapv_crossColor,
            ContextCompat.getColor(context, ImageEnhanceR.color.colorPrimary)
        )
        contentPadding = typedArray.getDimension(
            R.styleable.AiAddPhotoView_aapv_contentPadding,
            Resources.getSystem().displayMetrics.density * 35 + 0.5f
        )
        addText = typedArray.getString(R.styleable.AiAddPhotoView_aapv_addText) ?: context.getString(
            ImageEnhanceR.string.key_add_photo
        )
        addTextSize = typedArray.getDimension(
            R.styleable.AiAddPhotoView_aapv_addTextSize,
            Resources.getSystem().displayMetrics.density * 14 + 0.5f
        )
        addTextColor = typedArray.getColor(
            R.styleable.AiAddPhotoView_aapv_addTextColor,
            ContextCompat.getColor(context, ImageEnhanceR.color.colorPrimary)
        )
        bgColor = typedArray.getColor(
            R.styleable.AiAddPhotoView_aapv_bgColor,
            ContextCompat.getColor(context, ImageEnhanceR.color.color7FEEEEF0)
        )
        textCrossMargin = typedArray.getDimension(
            R.styleable.AiAddPhotoView_aapv_textCrossMargin,
            Resources.getSystem().displayMetrics.density * 16 + 0.5f
        )
        // The TypedArray must be recycled once every value has been read.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //draw bg
        with(paint) {
            pathEffect = null
            color = bgColor
            style = Paint.Style.FILL
        }
        // The radius is reduced by half the dash width so that the stroke drawn on this circle
        // stays inside the view; the width is used for both axes because onMeasure makes the view
        // square.
        canvas.drawCircle(
            width / 2f, height / 2f, width / 2f - dashWidth / 2f, paint
        )

        //draw dash
        with(paint) {
            pathEffect = dashPathEffect
            color = dashColor
            strokeWidth = dashWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        canvas.drawCircle(
            width / 2f, height / 2f, width / 2f - dashWidth / 2f, paint
        )

        //draw cross
        with(paint) {
            pathEffect = null
            color = crossColor
            strokeWidth = crossWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        val layerCount = canvas.save()
        // Moves the origin to the cross center, horizontally centered and contentPadding plus half
        // the cross size from the top, so both lines run from -crossSize/2 to +crossSize/2.
        canvas.translate(width / 2f, crossSize / 2f + contentPadding)
        //horizontal
        canvas.drawLine(-crossSize / 2f, 0f, crossSize / 2f, 0f, paint)
        //vertical
        canvas.drawLine(0f, -crossSize / 2f, 0f, crossSize / 2f, paint)
        canvas.restoreToCount(layerCount)


        //draw text
        val textLayerCount = canvas.save()
        // The label's vertical center sits below the cross by textCrossMargin, offset by half the
        // measured text height.
        canvas.translate(
            width / 2f, contentPadding + crossSize + textCrossMargin + textBounds.height() / 2f
        )
        // Centers the text vertically on the origin: with ascent -13 and descent 3, the baseline
        // is -(-10) / 2 = 5.
        val baseline =
            -(textPaint.ascent() + textPaint.descent()) / 2
        val x = -textBounds.width() / 2f
        canvas.drawText(addText, x, baseline, textPaint)
        canvas.restoreToCount(textLayerCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textLength = addText.length
        textPaint.getTextBounds(addText, 0, textLength, textBounds)
        // Example with density-2 defaults and a 28 px text height: 70.5 * 2 + 32.5 + 4.5 + 50.5 +
        // 28 = 256.5, truncated to a 256 x 256 view.
        val minWide =
            contentPadding * 2 + textCrossMargin + dashWidth + crossSize + textBounds.height()
        val size = minWide.toInt()
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The ripple radius is half the width, matching the drawn circle.
        setRippleBackground(
            w / 2f
        )
    }

}
