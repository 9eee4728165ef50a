/*
 * Concrete binding for the test activity layout. mapBindings fills a three-slot array from the id
 * map, and the private constructor passes two of those slots to the superclass as the button
 * fields while keeping slot 0, the ConstraintLayout root, locally. No variables are declared, so a
 * single dirty bit is set by invalidateAll at construction and cleared by executeBindings, which
 * changes no view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R$id;

public class CutoutTestActivityBindingImpl extends CutoutTestActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewRootIds;

    /**
     * Starts fully dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewRootIds = new SparseIntArray();
        // Slot order here is cutoutImageBtn = 1, lorroVexBtn = 2. The superclass takes
        // lorroVexBtn first, so the casts below read slot 2 before slot 1.
        sViewRootIds.put(R$id.cutoutImageBtn, 1);
        sViewRootIds.put(R$id.lorroVexBtn, 2);
    }

    public CutoutTestActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root at 0 and the two buttons at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewRootIds));
    }
    private CutoutTestActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Changing the id map or these casts without also changing the other would give each field
        // the wrong button.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so that a later lookup from that view returns it.
        setRootTag(root);
        // Leaves exactly one pending bit, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because this layout uses only bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock so the result agrees with concurrent writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id is reported as set and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
