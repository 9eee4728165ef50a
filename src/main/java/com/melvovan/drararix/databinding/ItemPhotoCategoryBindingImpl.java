/*
 * Concrete binding for a photo category item whose root view is the chip itself. The public
 * constructor maps a single slot with no id table, and the private one hands that slot to the base
 * class as the chip. No variables are bound, so executeBindings only clears the pending flag.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPhotoCategoryBindingImpl extends ItemPhotoCategoryBinding {
    /**
     * All bits set until the constructor's invalidateAll writes 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemPhotoCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes one slot and a null id table because the chip is the root and needs no child
        // lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemPhotoCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        // The chip is also the root, so clearing its tag comes before setRootTag stores this
        // binding on the same view.
        this.chip.setTag(null);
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
            mDirtyFlags = 0L;
        }
    }
}
