/*
 * Attaches one shared click listener to three views of a layout rooted in a ConstraintLayout, and
 * uses two dirty bits to decide when to reapply it. The constructor maps the view tree, passes the
 * views to the parent binding and calls invalidateAll. setClickListener stores the listener and
 * sets bit 0x1, and executeBindings later hands the listener to brightnessTv, saturationTv and
 * confirmIv.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutAdjustFragment1BindingImpl extends CutoutAdjustFragment1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed by id go to slots 4 to 8. Slot 0 holds the root and slots 1 to 3 the three
        // listener targets, which is why mapBindings below is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightnessSheet, 4);
        sViewsWithIds.put(R.id.brightnessSliderView, 5);
        sViewsWithIds.put(R.id.saturationSheet, 6);
        sViewsWithIds.put(R.id.saturationSliderView, 7);
        sViewsWithIds.put(R.id.menuLayout, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CutoutAdjustFragment1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CutoutAdjustFragment1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: brightnessTv comes from
        // slot 1, saturationTv from slot 2 and confirmIv from slot 3.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[6]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            );
        this.brightnessTv.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saturationTv.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It narrows the flags to 0x2
        // and schedules the first executeBindings, so the listener, null until set, is applied
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORs bit 0x1 in rather than assigning, so a pending 0x2 from invalidateAll is kept
            // until executeBindings clears both.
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
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both bits. After only setClickListener the flags are 0x1, and 0x1 & 0x3
        // is 1, so all three views get the listener; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.brightnessTv.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.saturationTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
