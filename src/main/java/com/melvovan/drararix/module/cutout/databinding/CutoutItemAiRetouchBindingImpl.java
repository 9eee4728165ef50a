/*
 * Concrete binding for the retouch item, whose root is a ConstraintLayout held in a private field.
 * Construction maps the root and three views with ids in one pass over the tree, passes them to
 * the parent and clears the root tag. It then registers itself on the root and calls
 * invalidateAll, which schedules a pass. That pass runs executeBindings, which only resets the
 * dirty flag, because nothing in this binding reads data.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public class CutoutItemAiRetouchBindingImpl extends CutoutItemAiRetouchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for mapBindings: templateView 1, checkedIv 2, nameTv 3. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means dirty before the first pass. executeBindings sets it to 0 and invalidateAll to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.templateView, 1);
        sViewsWithIds.put(R.id.checkedIv, 2);
        sViewsWithIds.put(R.id.nameTv, 3);
    }

    public CutoutItemAiRetouchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Non-zero means pending, so a newly built binding reports true until its first
     * executeBindings.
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
     * Nothing observable is registered, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private CutoutItemAiRetouchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map. For example, R.id.nameTv maps to 3, so bindings[3] becomes
        // nameTv as an AppCompatTextView, while bindings[1] becomes templateView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AiTemplateView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag from the root, so getTag on it returns null afterwards.
        mboundView0.setTag(null);
        setRootTag(root);
        // Comes after the views and the root tag are set, so the scheduled pass runs on a fully
        // built binding.
        invalidateAll();
    }
}
