/*
 * RecyclerView whose height is capped by a maxHeight layout attribute. onMeasure replaces the
 * parent's height spec with an AT_MOST spec of maxHeight when the parent sets no limit or a larger
 * one.
 */
package com.pelnemex.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ResIds;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResIds.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content, which are negative
        // constants; like the default 0, they fail the maxHeight > 0 test and leave no cap.
        maxHeight = typedArray.getLayoutDimension(ResIds.MaxHeightRecyclerView_maxHeight, 0);
        typedArray.recycle();
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResIds.MaxHeightRecyclerView);
        maxHeight = typedArray.getLayoutDimension(ResIds.MaxHeightRecyclerView_maxHeight, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 300 px, an EXACTLY 500 spec becomes AT_MOST 300, while an AT_MOST 200
        // spec stays as given, because 200 does not exceed 300.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightSpec) > maxHeight)) {
            // Replaces an unbounded or larger parent height spec: the list wraps its content up
            // to maxHeight. The one-argument constructor leaves maxHeight 0, so no cap.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
