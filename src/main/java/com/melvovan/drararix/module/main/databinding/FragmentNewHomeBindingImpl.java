/*
 * Binds the new-home fragment layout, which includes item_home_sticky_header as a nested binding.
 * The constructor maps five slots, takes slot 1 as ItemHomeStickyHeaderBinding and registers it as
 * contained. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward
 * to that child. The child's change notifications come back through onFieldChange and set bit 0x1
 * in mDirtyFlags.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator;
import com.melvovan.drararix.module.main.R;
import com.melvovan.drararix.module.main.view.BannerPassThroughRecyclerView;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes one layout, item_home_sticky_header, whose binding goes in
        // slot 1. The pager, indicator and recycler take slots 2–4.
        sIncludes.setIncludes(0, new String[]{"item_home_sticky_header"}, new int[]{1}, new int[]{R.layout.item_home_sticky_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerPager, 2);
        sViewsWithIds.put(R.id.bannerIndicator, 3);
        sViewsWithIds.put(R.id.unifiedRecyclerView, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Own flags are cleared first, then the header runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(realStickyHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included header has work.
        if (realStickyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all flag, separate from the header's 0x1 bit. The header
            // is invalidated as well, so both rebind.
            mDirtyFlags = 2L;
        }
        realStickyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int bindingInternalLayoutId, Object object, int fieldId) {
        switch (bindingInternalLayoutId) {
            case 0:
                // Local field 0 is the included header, the one field counted by the 1 passed in
                // the constructor.
                return onChangeRealStickyHeader((com.melvovan.drararix.module.main.databinding.ItemHomeStickyHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRealStickyHeader(com.melvovan.drararix.module.main.databinding.ItemHomeStickyHeaderBinding RealStickyHeader, int fieldId) {
        // Only fieldId 0 dirties this binding; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's lifecycle-aware bindings follow the same owner as this one.
        realStickyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HorizontalPagerIndicator) bindings[3]
                , (ViewPager2) bindings[2]
                , (com.melvovan.drararix.module.main.databinding.ItemHomeStickyHeaderBinding) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (BannerPassThroughRecyclerView) bindings[4]
        );
        // Registers the header as a child binding, so its rebinds are driven from this one.
        setContainedBinding(this.realStickyHeader);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
