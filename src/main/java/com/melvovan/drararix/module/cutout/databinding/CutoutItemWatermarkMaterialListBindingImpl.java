/*
 * Concrete binding for the watermark material list item. The constructor maps the tree into three
 * slots: a ConstraintLayout root and two children found through an id table. It passes the delete
 * icon and the watermark view to the parent, keeps the root privately, tags the root and
 * invalidates. A single dirty flag tracks pending rebinds, and executeBindings clears it without
 * touching views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView;

public class CutoutItemWatermarkMaterialListBindingImpl extends CutoutItemWatermarkMaterialListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's view id to its slot in the mapping array, so that mapBindings knows where
     * to put each view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The watermark view goes to slot 1, and the delete icon to slot 2 on the next line, while
        // slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.watermarkMaterialView, 1);
        sViewsWithIds.put(R.id.deleteIv, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public CutoutItemWatermarkMaterialListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CutoutItemWatermarkMaterialListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes deleteIv first, so slot 2 comes before slot 1 here; swapping them would
        // break the casts.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (WatermarkMaterialView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root layout, and setRootTag then stores this binding on it
        // for later bind calls.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones value from the field
                // initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but not yet run.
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
            // Neither child receives bound values, so clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
