/*
 * Binds a photo-wall preview item layout that has no data variables. The constructor maps the view
 * tree into an array, passes the zoomable image view and its root wrapper to the parent, and marks
 * the binding dirty. After that, executeBindings only clears the dirty flags.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.photo.R;

public class ItemPhotoWallPreviewBindingImpl extends ItemPhotoWallPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts imageView at array slot 1, which matches the bindings[1] cast in the private
        // constructor. The root wrapper takes slot 0, so mapBindings is given a count of 2.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    /**
     * -1L starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll and a later executeBindings run.
     */
    private long mDirtyFlags = -1L;

    public ItemPhotoWallPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPhotoWallPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.PhotoViewWrapper) bindings[0]
            );
        // Clears the root's tag so the tag-based lookup no longer applies to this view once it is
        // bound.
        this.photoViewWrapper.setTag(null);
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
}
