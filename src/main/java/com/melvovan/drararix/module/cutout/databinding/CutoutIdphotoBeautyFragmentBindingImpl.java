/*
 * Binds the beauty layout to a single click listener. The constructor maps the layout into 7
 * slots, passes the views to the base fields, clears the two tabs' tags and schedules a first
 * pass. setClickListener and invalidateAll set dirty bits 0x1 and 0x2 and request a rebind.
 * executeBindings then takes and clears the bits under the lock and, if either was set, puts the
 * listener on both tab views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

/**
 * Generated-code gap: the binding of layout cutout_idphoto_beauty_fragment; the click listener goes
 * to the two tabs.
 */
public class CutoutIdphotoBeautyFragmentBindingImpl extends CutoutIdphotoBeautyFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-only views: the two sheets and their sliders at slots 3 to 6; the two tabs are
     * found by layout tag at 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.beautyWhiteSheet, 3);
        sViewsWithIds.put(R.id.whiteProgressView, 4);
        sViewsWithIds.put(R.id.beautyDermaSheet, 5);
        sViewsWithIds.put(R.id.dermaProgressView, 6);
    }

    public CutoutIdphotoBeautyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root at 0, the tabs at 1 and 2, the sheets and sliders at 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CutoutIdphotoBeautyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: sheet 5, tab 2, sheet 3,
        // tab 1, slider 6, slider 4.
        super(bindingComponent, root, 0, (BottomSheetLayout) bindings[5], (AppCompatCheckedTextView) bindings[2],
                (BottomSheetLayout) bindings[3], (AppCompatCheckedTextView) bindings[1],
                (ProgressSliderView) bindings[6], (ProgressSliderView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.beautyWhiteTv.setTag(null);
        this.beautyDermaTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every earlier bit with 0x2, which the 0x3 mask in executeBindings still
            // matches.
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
        // Returns false for every id; only setClickListener sets the listener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 records the new listener; the views are only changed when executeBindings
            // runs.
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
            // Taking and clearing the bits under one lock lets a listener set mid-pass get its own
            // rebind.
            mDirtyFlags = 0;
        }
        // Example: only invalidateAll gives 0x2, and 0x2 & 0x3 is non-zero, so both tabs get the
        // current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.beautyWhiteTv.setOnClickListener(mClickListener);
            this.beautyDermaTv.setOnClickListener(mClickListener);
        }
    }

    /**
     * Every bit set at start; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
