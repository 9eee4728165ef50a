/*
 * Binds a rotate panel's five tappable views to one click listener. setClickListener stores the
 * listener, marks bit 0x1 and asks for a rebind; invalidateAll marks bit 0x2. executeBindings
 * takes the flags and clears them under the lock and, if either bit is set, gives the stored
 * listener to each of the five views. So a listener set at any time reaches all five views at the
 * next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-code gap: the binding of layout cutout_rotate_fragment; the click listener goes to the
 * confirm icon and the four rotate and flip views.
 */
public class CutoutRotateFragmentBindingImpl extends CutoutRotateFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the views by their binding tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CutoutRotateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CutoutRotateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 to 5 are the views handed to the superclass; slot 0 is the root.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.confirmIv.setTag(null);
        this.flipHorizontalTv.setTag(null);
        this.flipVerticalTv.setTag(null);
        this.rotateLeftTv.setTag(null);
        this.rotateRightTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept apart from the listener bit 0x1; the 0x3 test in
            // executeBindings accepts either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change flagged while the views are
            // updated below stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setClickListener the flags are 0x1, and 0x1 & 0x3 is 1, so all five
        // views get the listener; a null listener removes theirs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmIv.setOnClickListener(mClickListener);
            this.flipHorizontalTv.setOnClickListener(mClickListener);
            this.flipVerticalTv.setOnClickListener(mClickListener);
            this.rotateLeftTv.setOnClickListener(mClickListener);
            this.rotateRightTv.setOnClickListener(mClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
