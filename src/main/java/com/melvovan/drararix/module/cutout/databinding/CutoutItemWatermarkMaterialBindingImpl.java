/*
 * Concrete binding for the watermark material item. The constructor maps one view, the
 * WatermarkMaterialView root, and passes it to the parent. Then it tags the root and invalidates.
 * A single dirty flag is the only shared state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings resets it. No variables or observed fields are processed, so no view is
 * written to.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView;

public class CutoutItemWatermarkMaterialBindingImpl extends CutoutItemWatermarkMaterialBinding {

    /**
     * No included layouts and no id table, so mapping captures only the root at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public CutoutItemWatermarkMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 covers just the root, which is the WatermarkMaterialView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CutoutItemWatermarkMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WatermarkMaterialView) bindings[0]
            );
        // Drops the mapping tag from the view, and setRootTag then links this binding to the root
        // for later bind lookups.
        this.watermarkMaterialView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs.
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
            // No binding expressions exist, so resetting the flag is all the work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
