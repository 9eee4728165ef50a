/*
 * Concrete binding for the tips popup layout. mapBindings places the FrameLayout root at slot 0
 * and messageTv, the only id in the map, at slot 1, and the private constructor passes both to the
 * superclass. With no variables, the dirty flags hold one bit that invalidateAll sets at
 * construction and executeBindings clears. messageTv's content is therefore never set by this
 * class.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutTouchImageTipsPopBindingImpl extends CutoutTouchImageTipsPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewRootIds;

    /**
     * Starts fully dirty until invalidateAll in the constructor narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewRootIds = new SparseIntArray();
        sViewRootIds.put(R.id.messageTv, 1);
    }

    public CutoutTouchImageTipsPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root at 0 and messageTv at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewRootIds));
    }
    private CutoutTouchImageTipsPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // There is no local root field here, because the superclass's rootView already holds slot
        // 0. Its tag is cleared through that field.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves a pending bit, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only bit in use.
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
            // No variables are declared, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, because no view takes data from this binding.
            mDirtyFlags = 0;
        }
    }
}
