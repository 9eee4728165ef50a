/*
 * Binds the guide screen's FrameLayout root and its pager, skip text, indicator and swipe hint,
 * with no variables. Construction maps five slots, passes the four views up and marks the binding
 * dirty. executeBindings only clears that mark, so the views are never changed after construction.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.main.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.skipTv, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.swipeTipsTv, 4);
    }

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, and slots 1 to 4 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order: indicator is slot 3, skipTv
        // 2, swipeTipsTv 4 and viewPager 1.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.lib.base.view.indicator.IndicatorView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Java applies this initializer after super() returns. The all-ones value is therefore in
     * place before invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
