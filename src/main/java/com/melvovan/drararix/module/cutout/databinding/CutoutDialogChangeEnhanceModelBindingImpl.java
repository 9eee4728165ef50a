/*
 * Connects the change-enhance-model dialog layout to its click listener. setClickListener stores
 * the listener, sets bit 0 and schedules a rebind. executeBindings clears the flags under the
 * object's lock and, if any bit in mask 3 is set, gives the listener only to tipsLayout. The
 * constructor maps nine views and calls invalidateAll, so the first pass always applies the
 * current listener. The buttons and checkbox are only exposed as fields; no listener is set on
 * them here.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$id;

import eightbitlab.com.blurview.BlurView;

public class CutoutDialogChangeEnhanceModelBindingImpl extends CutoutDialogChangeEnhanceModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bit 0: click listener changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are found by id, in slots 2 to 8. The BlurView root and tipsLayout take
        // slots 0 and 1, so mapBindings asks for 9 slots.
        sViewsWithIds.put(R$id.contentLayout, 2);
        sViewsWithIds.put(R$id.titleTv, 3);
        sViewsWithIds.put(R$id.tipsCb, 4);
        sViewsWithIds.put(R$id.tipsTv, 5);
        sViewsWithIds.put(R$id.guideline, 6);
        sViewsWithIds.put(R$id.cancelBtn, 7);
        sViewsWithIds.put(R$id.confirmBtn, 8);
    }

    public CutoutDialogChangeEnhanceModelBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        View.OnClickListener onClickListener;
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a bit set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        onClickListener = this.mClickListener;
        // For example, after the constructor the flags are 2, and 2 & 3 = 2, so tipsLayout
        // receives the listener, even a null one. A later setClickListener gives 1 & 3 = 1 and
        // reassigns it.
        if ((dirtyFlags & 3) != 0) {
            this.tipsLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone triggers a full reapply, since executeBindings does not tell the two
            // bits apart.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // This id matches the one setVariable routes to setClickListener, so property observers
        // see the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids are refused so the caller can tell that this layout does not declare them.
        if (2 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    private CutoutDialogChangeEnhanceModelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slot 0 is blurView, 1 is tipsLayout, 7 and 8 are the cancel and confirm buttons, 2 is
        // contentLayout, 6 is guideline, 4 is tipsCb, 5 is tipsTv and 3 is titleTv.
        super(dataBindingComponent, view, 0, (BlurView) boundViews[0], (MaterialButton) boundViews[7], (MaterialButton) boundViews[8], (ConstraintLayout) boundViews[2], (Guideline) boundViews[6], (AppCompatCheckBox) boundViews[4], (LinearLayoutCompat) boundViews[1], (AppCompatTextView) boundViews[5], (AppCompatTextView) boundViews[3]);
        // blurView is the root, and it and tipsLayout had tags marking them for mapping, which are
        // cleared here once they are found.
        this.blurView.setTag(null);
        this.tipsLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
