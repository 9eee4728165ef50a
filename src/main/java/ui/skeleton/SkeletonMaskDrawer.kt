/*
 * Builds a skeleton loading mask by walking a view tree once, at construction, and painting shapes
 * for its views into an alpha-only bitmap. The bitmap matches the root view's size. Text views get
 * their text laid out again with a RoundedLineBackgroundSpan and the glyphs made transparent.
 * Every other leaf view gets a rounded rectangle over its bounds. Afterwards, draw stamps the
 * bitmap onto any canvas, tinted with the skeleton color through paint.
 */
package ui.skeleton

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import belvaza.custom.SimpleBelvazaView
import ui.widget.RoundedLineBackgroundSpan
import ui.widget.getChildViews

class SkeletonMaskDrawer(
    val skeletonView: SimpleBelvazaView,
    @ColorInt val color: Int,
    val cornerRadius: Float,
    spacingVerticalInPx: Float
) {

    private val paint by lazy {
        Paint().apply {
            setColor(this@SkeletonMaskDrawer.color)
        }
    }

    // Alpha-only bitmap that receives the mask shapes
    private val bitmap by lazy {
        // Created on first use, which is inside init's drawMask call, so the skeleton view must
        // already have a non-zero width and height or createBitmap throws.
        Bitmap.createBitmap(skeletonView.width, skeletonView.height, Bitmap.Config.ALPHA_8)
    }

    private val canvas by lazy {
        Canvas(bitmap)
    }

    /**
     * Half of the vertical spacing is what each text line's span receives.
     */
    private val halfSize by lazy { spacingVerticalInPx / 2 }

    init {
        val mutablePaint = Paint().apply {
            // SRC writes each shape's alpha straight into the bitmap instead of blending with what
            // is already there. Anti-aliasing is needed only when corners are curved.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            isAntiAlias = cornerRadius > 0f
        }

        drawMask(skeletonView, skeletonView, mutablePaint)
    }

    /**
     * Draws the painted mask onto target at the view's origin, filled with the skeleton color.
     */
    fun draw(target: Canvas) {
        // Drawing an ALPHA_8 bitmap fills its opaque pixels with the paint's color, so the mask
        // shows in the skeleton color.
        target.drawBitmap(bitmap, 0f, 0f, paint)
    }

    fun drawMask(child: View, rootView: SimpleBelvazaView, mutablePaint: Paint) {
        when (child) {
            is ViewGroup -> {
                val viewList = getChildViews(child)
                // Groups add nothing of their own; only their descendants are painted.
                viewList.forEach { drawMask(it, rootView, mutablePaint) }
            }

            is TextView -> {
                val rect = Rect()
                child.getDrawingRect(rect)
                // Moves the bounds into the root's coordinates, which are also the bitmap's, since
                // the bitmap is the root's size.
                rootView.offsetDescendantRectToMyCoords(child, rect)

                val textPaint = TextPaint(child.paint)
                textPaint.isAntiAlias = cornerRadius > 0f
                val originText = child.text
                val span = RoundedLineBackgroundSpan(
                    cornerRadius = cornerRadius,
                    spacingVerticalInPx = halfSize,
                    color = color
                )
                // Plain strings are wrapped and a SpannableString is used as is. Any other
                // CharSequence, such as a SpannedString, becomes empty text, so that view adds
                // nothing to the mask.
                val spannableString = when (originText) {
                    is String -> SpannableString(originText)

                    is SpannableString -> originText

                    else -> {
                        SpannableString("")
                    }
                }
                spannableString.setSpan(span, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val spanCount = spannableString.length
                // With transparent glyphs, the text itself leaves no mark in the mask.
                textPaint.color = Color.TRANSPARENT
                // Uses the view's width less its padding and its line count so the line breaks
                // follow the displayed text.
                val textWidth = (child.width - child.totalPaddingLeft - child.totalPaddingRight).coerceAtLeast(0)
                val staticLayout = StaticLayout.Builder
                    .obtain(spannableString, 0, spanCount, textPaint, textWidth)
                    .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                    .setIncludePad(child.includeFontPadding)
                    .setMaxLines(child.lineCount)
                    .build()
                canvas.save()
                // Offsets by the padded content origin, so the relaid lines sit where the view
                // draws its own text.
                canvas.translate(
                    (rect.left + child.totalPaddingLeft).toFloat(),
                    (rect.top + child.totalPaddingTop).toFloat()
                )
                staticLayout.draw(canvas)
                canvas.restore()
            }

            else -> {
                val rect = Rect()
                child.getDrawingRect(rect)
                rootView.offsetDescendantRectToMyCoords(child, rect)
                val rectF = RectF(rect)
                // Non-text leaves are covered by their whole drawing rect, rounded by the same
                // corner radius.
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mutablePaint)
            }
        }
    }
}
