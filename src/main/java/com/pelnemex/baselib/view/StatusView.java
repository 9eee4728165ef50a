/*
 * View whose height is the system status bar height, looked up by resource name, while its width
 * follows the standard default-size rule.
 */
package com.pelnemex.baselib.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Keep;

@Keep
public final class StatusView extends View {
    public int statusBarHeight;

    public StatusView(Context context) {
        this(context, null, 0);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Resources res = getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // If the resource is missing, or the view fits system windows, statusBarHeight stays 0 and
        // the view measures zero pixels tall.
        if (resourceId > 0 && !getFitsSystemWindows()) {
            this.statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec entirely, even an EXACTLY spec from the layout.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), this.statusBarHeight);
    }
}
