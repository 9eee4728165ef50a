/*
 * Binds the crop layout, a FrameLayout root holding a CropImageView, which has no variables or
 * expressions to evaluate. The constructor maps the layout's views into an array, passes the
 * CropImageView in slot 1 up to the parent type and keeps the root from slot 0. After that, the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears that
 * flag.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CropImageView;

public class CutoutCropViewBindingImpl extends CutoutCropViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The crop view is found by its id and placed in slot 1; slot 0 is the root, so
        // mapBindings below asks for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cropImageView, 1);
    }

    public CutoutCropViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound in this layout, so clearing the flags is all a rebind does.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value ignored, because this layout declares no variables to
        // route it to.
        return true;
    }

    private CutoutCropViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (CropImageView) boundViews[1]);
        mboundView0 = (FrameLayout) boundViews[0];
        // Clears the tag that marked the root for mapping, leaving the tag free for other use.
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
