/*
 * Concrete binding for the image history item. It finds the root and the four views with ids in
 * one pass over the view tree, then hands them to the abstract parent. No expressions are
 * evaluated, so the dirty flag only records whether a rebind was asked for. invalidateAll sets the
 * flag and schedules a pass, and executeBindings just clears it.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.module.cutout.R;

public class CutoutItemAiImageHistoryBindingImpl extends CutoutItemAiImageHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids use slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means all flags are dirty before the first pass, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.downloadIv, 2);
        sViewsWithIds.put(R.id.checkedTv, 3);
        sViewsWithIds.put(R.id.brokenImageIv, 4);
    }

    public CutoutItemAiImageHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four ids in slots 1 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, because the constructor
     * calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable objects are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private CutoutItemAiImageHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds. For example, R.id.checkedTv maps to 3, so bindings[3] is
        // cast to AppCompatCheckedTextView and becomes checkedTv.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatCheckedTextView) bindings[3], (AppCompatImageView) bindings[2], (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        // Stores this binding on the root, so a lookup of the binding for that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }
}
