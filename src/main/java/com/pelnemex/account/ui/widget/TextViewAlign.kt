/*
 * Draws text so that each line stretches across the view's width when the align_justify attribute
 * is set and the text is a plain String; otherwise the text is drawn normally. Every constructor
 * reads that attribute into textJustifyAlign. onDraw walks the layout's lines and hands each one
 * to drawJustifiedText, which places the characters one at a time with equal extra gaps. The last
 * line of multi-line text is drawn left-aligned.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelnemex.account.base.R

class TextViewAlign : AppCompatTextView {

    var textJustifyAlign = false

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(context, attributeSet) {
        readAttributes(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        readAttributes(context, attributeSet)
    }

    fun drawJustifiedText(canvas: Canvas, line: String, y: Float, lineWidth: Float) {
        if (line.isEmpty()) return
        var startX = paddingLeft.toFloat()
        // A line that ends in a newline closes a paragraph, so it is drawn as it is without
        // stretching.
        val lastCharIsNewLine = line[line.length - 1] == '\n'
        // This counts the gaps between characters, not space characters, because the extra width
        // is shared out per character.
        val spaceCount = line.length - 1
        if (!lastCharIsNewLine && spaceCount > 0) {
            // For example, with measuredWidth 300, padding 10 on each side and a line width of
            // 250, there are 30px to spare; the line "abcd" has 3 gaps, so each gap gets 10px.
            val spaceWidthIncrement =
                (measuredWidth - lineWidth - paddingLeft - paddingRight) / spaceCount
            for (character in line) {
                val word = character.toString()
                val wordWidth = Layout.getDesiredWidth(word, paint)
                canvas.drawText(word, startX, y, paint)
                startX += wordWidth + spaceWidthIncrement
            }
        } else {
            canvas.drawText(line, startX, y, paint)
        }
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextViewAlign,
            0,
            0
        )
        textJustifyAlign = styledAttrs.getBoolean(R.styleable.TextViewAlign_align_justify, false)
        styledAttrs.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Spanned or styled text is not a String, so it falls back to the normal drawing, as it
        // also does when justification is off.
        if (text !is String || !textJustifyAlign) {
            super.onDraw(canvas)
            return
        }

        // super.onDraw is skipped here, so the paint has to be given the current text colour by
        // hand.
        paint.color = currentTextColor
        for (i in 0 until layout.lineCount) {
            val lineBaseline = layout.getLineBaseline(i)
            // Baselines are measured from the top of the layout, so paddingTop shifts them into
            // view coordinates.
            val y = lineBaseline + paddingTop
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)
            // Text with a single line is still stretched, unlike the last line of text with
            // several lines.
            if (layout.lineCount == 1) {
                drawJustifiedText(
                    canvas,
                    text.subSequence(lineStart, lineEnd).toString(),
                    y.toFloat(),
                    Layout.getDesiredWidth(text, lineStart, lineEnd, paint)
                )
                break
            }
            if (i == layout.lineCount - 1) {
                // Draw the last line without justifying it
                canvas.drawText(
                    text.subSequence(lineStart, text.length).toString(),
                    paddingLeft.toFloat(),
                    y.toFloat(),
                    paint
                )
                break
            } else {
                // It's not the last line
                drawJustifiedText(
                    canvas,
                    text.subSequence(lineStart, lineEnd).toString(),
                    y.toFloat(),
                    Layout.getDesiredWidth(text, lineStart, lineEnd, paint)
                )
            }
        }
    }
}
