/*
 * Builds the dialog_new_loading binding from an inflated root. mapBindings fills a three-slot
 * array from the root and the two ids in sViewsWithIds, and the private constructor hands slots 1
 * and 2 to the parent as blurView and loadingTv. The dirty flag is set by invalidateAll, reported
 * by hasPendingBindings and cleared by executeBindings; no view is ever changed in that cycle.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

/**
 * Generated-code gap: the binding of layout dialog_new_loading, with no variables.
 */
public class DialogNewLoadingBindingImpl extends DialogNewLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.loadingTv, 2);
    }

    public DialogNewLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root at 0, blurView at 1 and loadingTv at 2, as sViewsWithIds maps
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogNewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (eightbitlab.com.blurview.BlurView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // By this point mDirtyFlags already holds its all-ones initial value; this call sets it to
        // 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, as the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
