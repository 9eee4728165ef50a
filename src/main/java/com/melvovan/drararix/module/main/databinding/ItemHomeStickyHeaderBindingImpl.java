/*
 * Concrete binding for the sticky header layout, with no variables or observed fields. The static
 * id table gives eleven views slots 1 to 11, and mapBindings fills a twelve-slot array whose slot
 * 0 is the root. The private constructor casts each slot to its view type and passes them in the
 * parent's parameter order, then clears the root's tag and records this binding on the root.
 * executeBindings clears the dirty flag set by invalidateAll without writing to any view.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ItemHomeStickyHeaderBindingImpl extends ItemHomeStickyHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the constructor reads below; changing one
        // without the other hands a view to the wrong field.
        sViewsWithIds.put(R.id.topMenuLayout, 1);
        sViewsWithIds.put(R.id.torteTroLayout, 2);
        sViewsWithIds.put(R.id.cutoutText, 3);
        sViewsWithIds.put(R.id.cutoutIv, 4);
        sViewsWithIds.put(R.id.enhanceLayout, 5);
        sViewsWithIds.put(R.id.enhanceText, 6);
        sViewsWithIds.put(R.id.enhanceIv, 7);
        sViewsWithIds.put(R.id.moreToolsIv, 8);
        sViewsWithIds.put(R.id.middleMenuLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.indicator, 11);
    }

    public ItemHomeStickyHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is one root slot plus the eleven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeStickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, slot 4
        // (cutoutIv) goes second and slot 3 (cutoutText) goes third, while slot 0, the root,
        // becomes scrollableMenuLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.scrollableMenuLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
