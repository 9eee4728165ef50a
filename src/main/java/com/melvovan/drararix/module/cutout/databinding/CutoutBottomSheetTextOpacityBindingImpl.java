/*
 * Concrete binding for the opacity sheet. The constructor maps the inflated view tree into an
 * indexed array, passes the six id-bearing views to the abstract parent and keeps the root as
 * mboundView0. The layout declares no variables or expressions, so the dirty-flag cycle only
 * records that a rebind was requested. executeBindings then clears that record without touching
 * any view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutBottomSheetTextOpacityBindingImpl extends CutoutBottomSheetTextOpacityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids start at 1, and the constructor's casts read these same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.confirmIv, 2);
        sViewsWithIds.put(R.id.opacitySheet, 3);
        sViewsWithIds.put(R.id.opacityProgressView, 4);
        sViewsWithIds.put(R.id.menuLayout, 5);
        sViewsWithIds.put(R.id.opacityTv, 6);
    }
    // views
    @NonNull
    private final com.melvovan.drararix.lib.base.view.ClipTopLinearLayout mboundView0;

    public CutoutBottomSheetTextOpacityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root in slot 0 plus the six id-bearing views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CutoutBottomSheetTextOpacityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[4]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[0];
        // The root's layout tag is only needed while mapping. It is cleared here, and setRootTag
        // then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, mapped to null below, and stands for everything.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout has no variables.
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
            // Zeroing the flags is the whole pass here. hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
