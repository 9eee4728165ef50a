/*
 * Implements the colour pick sheet binding. It locates the root, the two tagged image views and
 * the PickColorView into four slots, and on each rebind pass sets the click listener on the two
 * image views. Bit 0x1 records a new listener and bit 0x2, from invalidateAll, a full refresh;
 * executeBindings applies the listener when either bit is set. setClickListener schedules that
 * pass itself through requestRebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.PickColorView;

/**
 * Generated-code gap: binds the click listener to the close (tag binding_1) and done (binding_2)
 * buttons.
 */
public class CutoutColorPickBottomSheetBindingImpl extends CutoutColorPickBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the picker is found by id; slots 1 and 2 come from binding tags.
        sViewsWithIds.put(R.id.pickColorView, 3);
    }

    public CutoutColorPickBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 slots: the root at 0, close at 1, done at 2 and the picker at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CutoutColorPickBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (PickColorView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags used to find these views, as was done for the root.
        this.closeIv.setTag(null);
        this.doneIv.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the two views get the listener, which is null if none has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, which 0x2 alone still covers in the 0x3 test.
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
        // Stored before the bit is set under the lock, so a pass that sees 0x1 reads the new
        // value.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one lock keeps any bits set during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll followed by a set the flags are 0x3, and 0x3 & 0x3 = 0x3,
        // so both views get mClickListener once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(mClickListener);
            this.doneIv.setOnClickListener(mClickListener);
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
