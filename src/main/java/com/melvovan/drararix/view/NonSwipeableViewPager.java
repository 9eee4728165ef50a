/*
 * A ViewPager that ignores user swipes and animates page changes with a fixed-duration scroller.
 * Both touch methods return false, so pages change only through calls such as setCurrentItem. The
 * constructor installs NonSwipeScroller into the pager's private scroller field by reflection.
 */
package com.melvovan.drararix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NonSwipeableViewPager(@NotNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Swap the pager's private scroller for one with a fixed scroll duration
        try {
            // If the field lookup or write fails, the exception is printed and the pager keeps its
            // own scroller.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            Intrinsics.checkNotNullExpressionValue(declaredField, "viewpager.getDeclaredField(\"mScroller\")");
            declaredField.setAccessible(true);
            declaredField.set(this, new NonSwipeScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false means the pager never takes events away from its child pages.
     */
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public static final class NonSwipeScroller extends Scroller {
        public NonSwipeScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        /**
         * The requested duration is ignored, so a smooth scroll of any distance takes 350 ms with
         * deceleration.
         */
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
