/*
 * A NestedScrollView whose onTouchEvent always returns false, so touches reaching it are reported
 * as unhandled to its parent rather than dragging its content.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class DisableTouchNestScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
