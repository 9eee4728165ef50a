/*
 * Binds the colour layout to a single click listener. The constructor maps 4 slots, passes the
 * views to the base fields, clears the two text views' tags and schedules a first pass.
 * setClickListener and invalidateAll set bits 0x1 and 0x2 and request a rebind, and
 * executeBindings puts the listener on both text views when either bit is set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

/**
 * Generated-code gap: the binding of layout cutout_idphoto_color_fragment; the click listener goes
 * to the more and back buttons.
 */
public class CutoutIdphotoColorFragmentBindingImpl extends CutoutIdphotoColorFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler is found by id, at slot 3; the two clickable text views are found by
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.colorRecycler, 3);
    }

    public CutoutIdphotoColorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 slots: the root at 0, the two text views at 1 and 2, the recycler at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CutoutIdphotoColorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Base constructor order, not slot order: text view 2, recycler 3, text view 1.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.moreColorTv.setTag(null);
        this.backTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2, which lies within the 0x3 mask.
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
        // Returns false for every id; the listener is only taken through setClickListener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed; the views are updated only when
            // executeBindings runs.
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
            // Copy and clear happen together under the lock, so bits set later are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Example: 0x1 & 0x3 is non-zero, so both text views get the listener, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.moreColorTv.setOnClickListener(mClickListener);
            this.backTv.setOnClickListener(mClickListener);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
