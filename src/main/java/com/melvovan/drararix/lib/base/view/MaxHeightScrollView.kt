/*
 * Caps the height of a nested scroll view by rewriting the height measure spec before the normal
 * measurement runs. A max of 0, the default when the attribute is absent, leaves measurement
 * unchanged.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.melvovan.drararix.lib.base.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight =
            typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_mhsv_maxHeight, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specSize: Int
        var height = heightMeasureSpec
        // Any non-positive value disables the cap.
        if (maxHeight > 0) {
            val specMode = MeasureSpec.getMode(heightMeasureSpec)
            specSize = MeasureSpec.getSize(heightMeasureSpec)
            height = when (specMode) {
                MeasureSpec.AT_MOST -> {
                    // With AT_MOST 500 and a max of 300, the child measures against AT_MOST 300.
                    // With AT_MOST 200, the original 200 stays.
                    when (maxHeight < specSize) {
                        true -> MeasureSpec.makeMeasureSpec(
                            maxHeight, specMode
                        )

                        else -> MeasureSpec.makeMeasureSpec(
                            specSize, specMode
                        )
                    }
                }

                else -> {
                    // EXACTLY keeps its mode and uses the smaller size; UNSPECIFIED becomes
                    // AT_MOST maxHeight so the cap applies.
                    when (specMode) {
                        MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(
                            minOf(maxHeight, specSize), specMode
                        )

                        else -> MeasureSpec.makeMeasureSpec(
                            maxHeight, MeasureSpec.AT_MOST
                        )
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, height)
    }

    fun setMaxHeight(maxHeightPx: Int) {
        // Only a changed value triggers a new layout pass.
        if (maxHeight != maxHeightPx) {
            maxHeight = maxHeightPx
            requestLayout()
        }
    }
}
