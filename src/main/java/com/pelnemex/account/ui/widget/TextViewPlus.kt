/*
 * Sets the size of the compound drawables from width and height attributes given for each side.
 * The constructors that take attributes call loadDrawableBounds. It first fills the eight size
 * fields, then sets bounds on each drawable that is present when its side has both sizes. The
 * one-argument constructor skips this, so all sizes stay -1 and the drawables keep their own
 * bounds.
 */
package com.pelnemex.account.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelnemex.account.base.R

class TextViewPlus : AppCompatTextView {
    /**
     * -1 means the size is not set, and a side is only resized when both its width and its height
     * are set.
     */
    var topHeight = -1
    var topWidth = -1
    var leftHeight = -1
    var leftWidth = -1
    var rightHeight = -1
    var rightWidth = -1
    var bottomHeight = -1
    var bottomWidth = -1

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadDrawableBounds(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        loadDrawableBounds(context, attrs, defStyleAttr)
    }

    /**
     * Reads the compound drawable sizes from the attributes and applies them as drawable bounds.
     */
    fun loadDrawableBounds(context: Context, attrs: AttributeSet?, num: Int) {
        val array: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextViewPlus,
            num, 0
        )
        // indexCount covers only the attributes actually given, so sizes that are left out keep
        // -1.
        val count = array.indexCount
        for (i in 0 until count) {
            val index: Int = array.getIndex(i)
            if (index == R.styleable.TextViewPlus_bottom_height) {
                bottomHeight = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_bottom_width) {
                bottomWidth = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_left_height) {
                leftHeight = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_left_width) {
                leftWidth = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_right_height) {
                rightHeight = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_right_width) {
                rightWidth = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_top_height) {
                topHeight = array.getDimensionPixelSize(index, -1)
            } else if (index == R.styleable.TextViewPlus_top_width) {
                topWidth = array.getDimensionPixelSize(index, -1)
            }
        }
        array.recycle()
        // The array is in start, top, end, bottom order, so slot 0 takes the left sizes and slot 2
        // the right ones.
        val drawables = compoundDrawablesRelative
        for (k in drawables.indices) {
            val drawable = drawables[k] ?: continue
            var height = -1
            var width = -1
            when (k) {
                0 -> {
                    height = leftHeight
                    width = leftWidth
                }
                1 -> {
                    height = topHeight
                    width = topWidth
                }
                2 -> {
                    height = rightHeight
                    width = rightWidth
                }
                3 -> {
                    height = bottomHeight
                    width = bottomWidth
                }
            }
            // For example, left_width 24px with no left_height leaves leftHeight at -1, so the
            // first drawable keeps its existing bounds.
            if (height != -1 && width != -1) {
                drawable.setBounds(0, 0, width, height)
            }
        }
        // The drawables are set back as left, top, right and bottom, in the order they were read.
        // setCompoundDrawables uses each drawable's current bounds, so the sizes set above take
        // effect.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
