/*
 * A View whose height is the system status bar height, read once at construction, and whose width
 * follows the parent's measure spec.
 */
package com.melvovan.drararix.lib.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var statusBarHeight = 0

    init {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The height stays 0 when the dimen is missing (identifier 0) or when the view fits system
        // windows.
        if (resourceId > 0 && !this.fitsSystemWindows) {
            this.statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(this.suggestedMinimumWidth, widthMeasureSpec),
            statusBarHeight
        )
    }
}
