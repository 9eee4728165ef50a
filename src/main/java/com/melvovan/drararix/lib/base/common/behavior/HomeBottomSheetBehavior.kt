/*
 * Bottom sheet behavior that checks a touchEnabled flag before passing touches, flings and
 * nested-scroll callbacks on to BottomSheetBehavior. Every override is final. All of them except
 * onNestedScroll and onStartNestedScroll forward to the superclass only when the flag is true.
 * onNestedScroll drops the scroll distance the scrolling child leaves unconsumed, so the sheet
 * reacts only to direct drags, flings and pre-scroll.
 */
package com.melvovan.drararix.lib.base.common.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) :
    BottomSheetBehavior<V>(context, attrs) {

    /**
     * This is a constant true, so every check below passes. If it were false, touch and fling
     * calls would return false and pre-scroll and stop-scroll handling would be skipped.
     */
    private val touchEnabled = true

    final override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Because && short-circuits, a false flag keeps the event from the superclass and reports
        // it as unhandled.
        return touchEnabled && super.onTouchEvent(parent, child, event)
    }

    final override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return touchEnabled && super.onInterceptTouchEvent(parent, child, event)
    }

    final override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return touchEnabled && super.onNestedFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY,
            consumed
        )
    }

    final override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return touchEnabled && super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        )
    }

    final override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int, dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (touchEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    final override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        // Nested scroll events are not forwarded to the bottom sheet
    }

    final override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // When enabled, this accepts any purely vertical nested scroll, even one the superclass
        // would refuse. For example, SCROLL_AXIS_VERTICAL returns true without asking super, while
        // horizontal or combined axes fall through to the default decision.
        if (touchEnabled && axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            return true
        }

        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }

    final override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (touchEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }
}
