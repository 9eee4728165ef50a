/*
 * Concrete binding for the lighton layout that applies one click listener to cancelTv, confirmTv
 * and leftPointsTv. The constructor maps the inflated tree into a ten-slot array, hands the typed
 * views to the parent, marks all state dirty and requests the first rebind. setClickListener
 * stores the listener, raises dirty bit 1, notifies property id 2 and schedules a rebind.
 * executeBindings later clears the flags under the object lock and reapplies the listener. No
 * observable fields are registered, so onFieldChange always returns false.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutLayoutImageLightonBindingImpl extends CutoutLayoutImageLightonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Places imageView, functionLayout, containerLayout, lightenRg, lightenOffRb and lightenRb in
     * slots 4 to 9. Slots 0 to 3 hold the root, leftPointsTv, cancelTv and confirmTv.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new listener and bit 2 a full refresh; every read and write happens under the
     * lock on this.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 4);
        sparseIntArray.put(R.id.functionLayout, 5);
        sparseIntArray.put(R.id.containerLayout, 6);
        sparseIntArray.put(R.id.lightenRg, 7);
        sparseIntArray.put(R.id.lightenOffRb, 8);
        sparseIntArray.put(R.id.lightenRb, 9);
    }

    public CutoutLayoutImageLightonBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Ten is the highest slot index, 9, plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing together keeps a concurrent setClickListener from losing its bit: it
        // lands either before the snapshot or after the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so all three views get
        // the current listener even if it is still null.
        if ((dirtyFlags & 3) != 0) {
            this.cancelTv.setOnClickListener(onClickListener);
            this.confirmTv.setOnClickListener(onClickListener);
            this.leftPointsTv.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the -1 written at construction, so a fresh binding
            // reports pending work until its first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This plain assignment replaces a pending 1 with 2, but both bits are in the
            // executeBindings mask, so the listener is still reapplied.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageLightonBinding
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 2 that setVariable checks, so property observers see the new value
        // before the views are rebound.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only id 2 is known here; other ids return false, and a non-listener object under id 2
        // fails the cast.
        if (2 != i) {
            return false;
        }
        setClickListener((View.OnClickListener) obj);
        return true;
    }

    private CutoutLayoutImageLightonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: imageView comes from slot 4 but is the fifth
        // view argument, and leftPointsTv comes from slot 1 but is the sixth.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[6], (FrameLayout) bindings[5], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[9], (RadioGroup) bindings[7]);
        // All bits are set first, then invalidateAll below narrows them to 2 and schedules the
        // first bind.
        this.mDirtyFlags = -1;
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.leftPointsTv.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
