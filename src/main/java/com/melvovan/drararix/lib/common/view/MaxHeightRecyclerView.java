/*
 * Caps a RecyclerView's measured height at maxHeight: the attribute-based constructors read the
 * cap from the MaxHeightRecyclerView styleable, and onMeasure swaps the parent's height spec for
 * AT_MOST maxHeight before RecyclerView measures normally.
 */
package com.melvovan.drararix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.common.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels; any value of zero or below leaves measuring unchanged, including the default
     * when the attribute is missing or the one-argument constructor is used.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and so disable the cap.
        this.maxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        ta.recycle();
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        this.maxHeight = ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        ta.recycle();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int mHeightSpec = heightSpec;
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // Example: maxHeight 300 turns AT_MOST 500 into AT_MOST 300, while AT_MOST 200 stays as
        // given.
        if (maxHeight > 0 && (heightMode == MeasureSpec.UNSPECIFIED || heightSize > maxHeight)) {
            // AT_MOST replaces the parent's spec when it is unbounded or larger than maxHeight, so
            // the cap applies even when the parent offers an EXACTLY height larger than maxHeight.
            mHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, mHeightSpec);
    }
}
