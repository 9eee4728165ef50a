/*
 * Binds a layout whose only bound view is its root, and keeps just a dirty flag so
 * hasPendingBindings can report whether a scheduled pass has yet to run. invalidateAll sets the
 * flag and requests a rebind; executeBindings clears it and applies nothing.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated-code gap: binding of item_template_list_skeleton, whose sole view is the root.
 */
public class ItemTemplateListSkeletonBindingImpl extends ItemTemplateListSkeletonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.view.View mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTemplateListSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 leaves only slot 0, the root, in the array, and no view ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTemplateListSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; any nonzero value counts as pending.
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
        // Answers true for any variableId and value, though nothing is stored.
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
    /**
     * Starts with every bit set. Java runs this initialiser right after the super call, before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
