/*
 * Implements the AI-remove binding. At construction it maps the inflated view tree into an array,
 * hands the typed views to the parent class and schedules a first binding pass. A single long of
 * dirty bits records pending work, and every read or write of it synchronizes on the instance: bit
 * 1 means the click listener changed and bit 2 means a full invalidation. setClickListener and
 * invalidateAll set bits and call requestRebind, and executeBindings later snapshots and clears
 * the bits, then installs the listener on the four clickable views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public class CutoutAiRemoveFragmentBindingImpl extends CutoutAiRemoveFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits; any nonzero value means executeBindings still has work to do.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Gives id-only views the slots 5 to 8, after slot 0 for the root and slots 1 to 4 for the
        // tagged views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.titleGuideline, 5);
        sparseIntArray.put(R$id.sizeTv, 6);
        sparseIntArray.put(R$id.sizeSlideBar, 7);
        sparseIntArray.put(R$id.tipsTv, 8);
    }

    public CutoutAiRemoveFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the tree once and returns 9 slots, so the largest index used below is
        // 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private CutoutAiRemoveFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The slot order must match the layout tags: revokeIv is 1, restoreIv 2, confirmIv 3 and
        // processBtn 4. Any mismatch gives a ClassCastException or views in the wrong fields.
        super(dataBindingComponent, view, 0, (AppCompatImageView) boundViews[3], (MaterialButton) boundViews[4], (AppCompatImageView) boundViews[2], (AppCompatImageView) boundViews[1], (ProgressSliderView) boundViews[7], (AppCompatTextView) boundViews[6], (AppCompatTextView) boundViews[8], (Guideline) boundViews[5]);
        // invalidateAll below replaces this value with 2, so the first pass runs the full binding.
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to find these views. setRootTag then tags the root so
        // it can be mapped back to this binding.
        this.confirmIv.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.processBtn.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because executeBindings tests the mask 3, which covers this
            // bit and the listener bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 2, the same id announced in notifyPropertyChanged. A
        // non-listener value throws ClassCastException.
        if (2 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value.
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the bits under the lock, then applies them outside it. A
        // setter that runs meanwhile sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // Example: after only setClickListener the flags are 1, and 1 & 3 = 1, so all four views
        // get the listener. With no pending bits the views are left untouched.
        if ((dirtyFlags & 3) != 0) {
            this.confirmIv.setOnClickListener(onClickListener);
            this.processBtn.setOnClickListener(onClickListener);
            this.restoreIv.setOnClickListener(onClickListener);
            this.revokeIv.setOnClickListener(onClickListener);
        }
    }
}
