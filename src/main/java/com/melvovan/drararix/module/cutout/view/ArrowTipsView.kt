/*
 * Draws a tooltip bubble: a rounded rectangle with a shadow, a small curved arrow centered below
 * it and pointing down, and a centered, wrapped message inside. Colors, paddings, sizes, shadow
 * and text come from XML attributes read once in init, with a string resource as the fallback
 * text. onMeasure sizes the view to the text, capped to a fraction of the screen width, and adds
 * paddings, the arrow height and the shadow offsets. onDraw works backwards from the final size,
 * reserving the same shadow and arrow space and laying the text out again with matching width and
 * spacing, so it fits the measured height.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.melvovan.drararix.module.cutout.R
import app.file.ScreenUtils
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

class ArrowTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val path = Path()
    private val bubbleRect = RectF()
    /**
     * Both paints are lazy but read only values fixed in init, and they are first touched in
     * onMeasure or onDraw, after init has finished.
     */
    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = tipTextSize
            color = tipTextColor
        }
    }
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = bgColor
            // The shadow follows the filled path, so bubble and arrow share it; its offsets are
            // the space that onMeasure and onDraw reserve.
            setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
        }
    }
    private val bgColor: Int
    private val hPadding: Float
    private val vPadding: Float
    private val bgRadius: Float
    private val arrowWidth: Float
    private val arrowHeight: Float
    private val tipTextSize: Float
    private val tipTextColor: Int
    private val shadowColor: Int
    private val shadowRadius: Float
    private val shadowOffsetX: Float
    private val shadowOffsetY: Float
    private var tipText: String = ""

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ArrowTipsView)
        bgColor = array.getColor(R.styleable.ArrowTipsView_atv_bgColor, Color.WHITE)
        // Dimension defaults here are N dp in pixels plus 0.5.
        hPadding = array.getDimension(
            R.styleable.ArrowTipsView_atv_hPadding,
            0.5f + 16 * Resources.getSystem().displayMetrics.density
        )
        vPadding = array.getDimension(
            R.styleable.ArrowTipsView_atv_vPadding,
            0.5f + 10 * Resources.getSystem().displayMetrics.density
        )
        bgRadius = array.getDimension(
            R.styleable.ArrowTipsView_atv_bgRadius,
            0.5f + 8 * Resources.getSystem().displayMetrics.density
        )
        arrowWidth = array.getDimension(
            R.styleable.ArrowTipsView_atv_arrowWidth,
            0.5f + 16 * Resources.getSystem().displayMetrics.density
        )
        arrowHeight = array.getDimension(
            R.styleable.ArrowTipsView_atv_arrowHeight,
            0.5f + 8 * Resources.getSystem().displayMetrics.density
        )
        tipText = array.getString(R.styleable.ArrowTipsView_atv_tipText)
            ?: context.getString(com.melvovan.drararix.lib.base.R.string.key_best_for_image_tips)
        tipTextSize = array.getDimension(
            R.styleable.ArrowTipsView_atv_tipTextSize,
            0.5f + 12 * Resources.getSystem().displayMetrics.density
        )
        tipTextColor = array.getColor(
            R.styleable.ArrowTipsView_atv_tipTextColor,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color8C8B99)
        )
        shadowColor = array.getColor(
            R.styleable.ArrowTipsView_atv_shadowColor,
            Color.parseColor("#1A000000")
        )
        shadowRadius = array.getDimension(
            R.styleable.ArrowTipsView_atv_shadowRadius,
            0.5f + 8 * Resources.getSystem().displayMetrics.density
        )
        shadowOffsetX =
            array.getDimension(R.styleable.ArrowTipsView_atv_shadowOffsetX, 0f)
        shadowOffsetY = array.getDimension(
            R.styleable.ArrowTipsView_atv_shadowOffsetY,
            0.5f + 4 * Resources.getSystem().displayMetrics.density
        )

        array.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shift the bubble away from the shadow offset so the shadow stays inside the view
        val contentLeft = if (shadowOffsetX < 0f) abs(shadowOffsetX) else 0f
        val contentTop = if (shadowOffsetY < 0f) abs(shadowOffsetY) else 0f
        val contentRight = width - if (shadowOffsetX > 0f) abs(shadowOffsetX) else 0f
        // The bottom also gives up arrowHeight for the arrow; with height 100, arrowHeight 8 and
        // shadowOffsetY 4 the bubble ends at 88 and the arrow tip reaches 96.
        val contentBottom = height - arrowHeight - if (shadowOffsetY > 0f) abs(shadowOffsetY) else 0f
        bubbleRect.set(contentLeft, contentTop, contentRight, contentBottom)
        path.reset()
        path.addRoundRect(bubbleRect, bgRadius, bgRadius, Path.Direction.CW)
        val centerX = width / 2f
        // The arrow is a separate contour of two curves, from the left base point down to the tip
        // at the horizontal center and back up to the right base point; it touches the bubble's
        // bottom edge, so one fill joins them.
        path.moveTo(centerX - arrowWidth / 2, contentBottom)
        path.quadTo(
            centerX - arrowWidth / 4,
            contentBottom,
            centerX,
            contentBottom + arrowHeight
        )
        path.quadTo(
            centerX + arrowWidth / 4,
            contentBottom,
            centerX + arrowWidth / 2,
            contentBottom
        )
        path.close()
        canvas.drawPath(path, paint)
        // When the view keeps its measured width this equals onMeasure's suitableWidth, since the
        // same two paddings and X offset that were added there are subtracted here.
        val textLayoutWidth =
            ceil((width - hPadding * 2 - abs(shadowOffsetX)).toDouble()).toFloat()
        // Alignment, 1.1 line spacing and no include-pad match the layout built in onMeasure, so
        // the text needs the height that was reserved for it.
        val staticLayout =
            StaticLayout.Builder.obtain(tipText, 0, tipText.length, textPaint, textLayoutWidth.toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0f, 1.1f)
                .setIncludePad(false)
                .build()
        canvas.save()
        // Text starts at the bubble's top-left content corner plus padding; the X shift is nonzero
        // only when the shadow points left.
        canvas.translate(contentLeft + hPadding, contentTop + vPadding)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // setMeasuredDimension below replaces what super measured with a size derived from the
        // text alone.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is the single-line text width capped at 242/375 of the screen width, rounded up;
        // e.g. a 1080 screen gives a cap near 697, so text measuring 500 stays on one line at 500
        // while longer text wraps at the cap.
        val suitableWidth = ceil(
            min(
                ScreenUtils.getScreenWidth() * 242f / 375f,
                textPaint.measureText(tipText)
            )
        )
        val staticLayout =
            StaticLayout.Builder.obtain(tipText, 0, tipText.length, textPaint, suitableWidth.toInt())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0f, 1.1f)
                .setIncludePad(false)
                .build()
        val measuredWidth = suitableWidth + hPadding * 2 + abs(shadowOffsetX)
        // Height is the wrapped text height plus both vertical paddings, the arrow strip and the Y
        // shadow offset, the same terms onDraw takes back out.
        val measuredHeight =
            staticLayout.height + vPadding * 2 + arrowHeight + abs(shadowOffsetY)
        setMeasuredDimension(measuredWidth.toInt(), measuredHeight.toInt())
    }

    companion object {
        private val defaultValue = 0
    }
}
