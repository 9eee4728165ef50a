/*
 * Concrete binding for cutout_layout_loading_done that finds the root FrameLayout and four child
 * views by id once and hands the four to the abstract class. The layout has no variables, so the
 * dirty flag alone tracks state. invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings only resets it to 0.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.lib.base.R;

public class CutoutLayoutLoadingDoneBindingImpl extends CutoutLayoutLoadingDoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The loading view is registered under R.id.loading_view at slot 3 and ends up in the
        // loadingView field. Slot 0 is the root, so mapBindings gets 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadowLayout, 1);
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.doneView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CutoutLayoutLoadingDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CutoutLayoutLoadingDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.DoneAnimateView) bindings[4]
            , (com.melvovan.drararix.lib.base.view.DotLoadingView) bindings[3]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[1]
            );
        // The root is kept separately with its tag cleared, and setRootTag then ties this binding
        // to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Reports pending work while the flag is nonzero, which after construction holds until the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
