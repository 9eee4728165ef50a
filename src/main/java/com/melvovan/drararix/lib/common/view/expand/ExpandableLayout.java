/*
 * Measures children normally, then scales the measured height by the expansion fraction.
 * setExpanded animates from the current fraction to the target over 300 ms, cancelling any running
 * animation first so two never fight over the height.
 */
package com.melvovan.drararix.lib.common.view.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import expand.ExpandUpdateListener;

/** The app's collapsible container: its height follows the expansion 0..1; state is 0 (collapsed), 1 (collapsing), 2 (expanding) or 3 (expanded). */
public class ExpandableLayout extends FrameLayout {
    public int state;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expand) {
        if (animator != null) animator.cancel();
        state = expand ? 2 : 1;
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f).setDuration(300);
        animator.addUpdateListener(new ExpandUpdateListener(this));
        animator.start();
    }

    public void setExpansion(float value) {
        expansion = value;
        // Only the end values set a state; between them it stays 1 or 2 as setExpanded left it.
        if (value == 0f) state = 0;
        else if (value == 1f) state = 3;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // e.g. content measuring 200 px at expansion 0.25 gets a height of 50 px; at 0 the layout
        // measures 0 tall.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
