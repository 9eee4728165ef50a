/*
 * Concrete binding for the batch-save dialog. It maps five views from the inflated tree (the root
 * ConstraintLayout and four children found by id) into the fields of CutoutBatchSaveDialogBinding.
 * It tracks one dirty flag. The layout declares no variables and observes no fields, so binding
 * work consists of clearing that flag. Construction marks the binding dirty and requests a rebind,
 * and executeBindings later clears the flag.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.NewLoadingView;
import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public class CutoutBatchSaveDialogBindingImpl extends CutoutBatchSaveDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root, so
        // these slots 1 to 4 are the indices the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.cutoutView, 1);
        sViewsWithIds.put(R$id.loadingView, 2);
        sViewsWithIds.put(R$id.saveText, 3);
        sViewsWithIds.put(R$id.processTv, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public CutoutBatchSaveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 5 is the size of the bindings array: the root plus the four id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private CutoutBatchSaveDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The superclass takes processTv before saveText, but the ids give saveText slot 3 and
        // processTv slot 4, so bindings[4] is passed before bindings[3].
        super(bindingComponent, root, 0, (LorroVexView) bindings[1],
                (NewLoadingView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: the initial -1 or the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate: clearing the flag is the whole work, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
