/*
 * Binds the views of the cutout batch apply dialog layout: a root FrameLayout plus five views with
 * ids, and no binding variables or expressions. The public constructor collects the inflated tree
 * into an array of views. The private constructor casts each slot into the typed fields of the
 * base class. The dirty-flag methods then run the usual rebind cycle, which has nothing to
 * evaluate.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public class CutoutBatchApplyDialogBindingImpl extends CutoutBatchApplyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the ids take slots 1 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.lorroVexView, 3);
        sViewsWithIds.put(R.id.tipsTv, 4);
        sViewsWithIds.put(R.id.applyBtn, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The dirty bits start all set. invalidateAll narrows them to 1, executeBindings clears them
     * to 0, and hasPendingBindings only checks for a nonzero value.
     */
    private long mDirtyFlags = -1L;

    public CutoutBatchApplyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CutoutBatchApplyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number in sViewsWithIds. For example, applyBtn sits in
        // slot 5 and is cast as MaterialButton, so moving an id to another slot without changing
        // its cast throws ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (LorroVexView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (LinearProgressIndicator) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The layout has no variables or expressions, so executing the bindings only clears the dirty
     * flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
