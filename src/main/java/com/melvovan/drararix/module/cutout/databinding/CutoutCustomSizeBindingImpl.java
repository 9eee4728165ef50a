/*
 * Connects the custom size layout to its click listener. setClickListener stores the listener,
 * sets bit 0 of mDirtyFlags and schedules a rebind. executeBindings then takes and clears the
 * flags under the object's lock and, if either bit is set, gives the listener to both the cancel
 * and done buttons. The constructor takes the five mapped views from the bound-view array and
 * calls invalidateAll, so the first pass always applies the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R$id;

public class CutoutCustomSizeBindingImpl extends CutoutCustomSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bit 0: click listener changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two text fields are found by id in slots 3 and 4; the panel, done and cancel buttons
        // fill slots 0 to 2, so mapBindings asks for 5 slots.
        sViewsWithIds.put(R$id.widthEdit, 3);
        sViewsWithIds.put(R$id.heightEdit, 4);
    }

    public CutoutCustomSizeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        View.OnClickListener onClickListener;
        long dirtyFlags;
        // Copying and clearing under the lock means that a setClickListener call arriving after
        // the copy leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        onClickListener = this.mClickListener;
        // Mask 3 covers both bits. After the constructor the flags are 2, and 2 & 3 = 2, so the
        // listener (possibly null) is set. After setClickListener alone they are 1, and 1 & 3 = 1.
        long listenerDirty = dirtyFlags & 3L;
        if (listenerDirty != 0) {
            this.cancelIv.setOnClickListener(onClickListener);
            this.doneIv.setOnClickListener(onClickListener);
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
            // This replaces the flags instead of OR-ing them; bit 1 alone is enough, since
            // executeBindings reapplies the listener for either bit.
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
        // This is the same id that setVariable routes here, so property observers of the binding
        // learn of the new listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused, which tells the caller that this layout has no such variable.
        if (2 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    private CutoutCustomSizeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The slots follow the mapping: 2 is cancelIv, 0 is the ClipTopLinearLayout root, 1 is
        // doneIv, and the heightEdit and widthEdit fields come from 4 and 3.
        super(dataBindingComponent, view, 0, (AppCompatImageView) boundViews[2], (ClipTopLinearLayout) boundViews[0], (AppCompatImageView) boundViews[1], (EditText) boundViews[4], (EditText) boundViews[3]);
        this.cancelIv.setTag(null);
        this.customPanel.setTag(null);
        this.doneIv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
