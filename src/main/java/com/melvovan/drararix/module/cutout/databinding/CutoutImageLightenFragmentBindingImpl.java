/*
 * Binds the lighten layout. It finds six views in one pass, keeps the three radio controls located
 * by id, and puts a single click listener on the close and confirm image views. setClickListener
 * stores the listener and raises bit 0 of mDirtyFlags, and invalidateAll raises bit 1.
 * executeBindings takes and clears both bits under the instance lock, then reapplies the listener
 * if either bit was set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CutoutImageLightenFragmentBindingImpl extends CutoutImageLightenFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 come from this id map, slots 1 and 2 are the two image views that take the
        // listener, and slot 0 is the root, which gives the count of 6 passed to mapBindings.
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.lightenRg, 3);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.lightenOffRb, 4);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.lightenRb, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CutoutImageLightenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CutoutImageLightenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            );
        // Resets the tags of the two listener views, and then of the root, once they sit in their
        // slots.
        this.closeIv.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of ORing, so a pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings, so the listener is reapplied
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the clickListener variable
        if (2 == variableId) {
            // A non-null value that is not a View.OnClickListener throws ClassCastException here.
            // Null passes the cast and, after the next rebind, removes the listener from both
            // views.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0 marks the listener as changed, and observers of property 2 are told before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // For example, after setClickListener alone the snapshot is 0x1, and 0x1 & 0x3 = 0x1, so
        // both views get the listener. A snapshot of 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeIv.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
