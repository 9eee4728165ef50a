/*
 * A frame layout that never intercepts touches itself and keeps its parent from intercepting while
 * a child has asked for that or while more than one pointer is down. The child's request is stored
 * in disallowIntercept and re-sent to the parent on each intercept check.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class PhotoViewWrapper : FrameLayout {
    /**
     * The last value a child passed to requestDisallowInterceptTouchEvent; it stays true until a
     * child passes false.
     */
    private var disallowIntercept = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pointerCount = ev.pointerCount
        // Re-sent on every event: multi-touch, such as a pinch, also blocks the parent, and false
        // is sent otherwise.
        parent.requestDisallowInterceptTouchEvent(disallowIntercept || pointerCount > 1)
        return false
    }

    /**
     * super is not called, and only a true value is forwarded upward here; a false value is only
     * stored.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        if (disallowIntercept) {
            //禁止拦截  requestDisallowInterceptTouchEvent（）是子view继承的；
            // 此方法可用于控制Parent View的事件分发。但是该Parent View的onInterceptTouchEvent 必须不拦截事件，否则该方法不会生效。
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }
}
