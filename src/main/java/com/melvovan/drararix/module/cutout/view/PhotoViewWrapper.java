/*
 * A FrameLayout that never takes touches itself but stops its parent from intercepting them while
 * two or more pointers are down or a descendant has asked for it.
 */
package com.melvovan.drararix.module.cutout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class PhotoViewWrapper extends FrameLayout {
    /**
     * Stays set until a descendant sends false, so each later intercept pass keeps the parent
     * blocked.
     */
    public boolean interceptDisallowed;

    public PhotoViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep the parent from intercepting during multi-touch gestures or when a child asked for it
        boolean disallowIntercept = ev.getPointerCount() > 1;
        // Sent on every event, so the parent is released once one pointer remains and the flag is
        // clear.
        getParent().requestDisallowInterceptTouchEvent(interceptDisallowed || disallowIntercept);
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        interceptDisallowed = disallowIntercept;
        // Only true is passed up at once; a false request reaches the parent on the next intercept
        // pass.
        if (disallowIntercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
