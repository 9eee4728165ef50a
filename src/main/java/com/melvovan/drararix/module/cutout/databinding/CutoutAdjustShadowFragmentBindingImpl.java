/*
 * Sets one shared click listener on six views of a layout rooted in a ConstraintLayout. It also
 * exposes nineteen more views that are only looked up by id. The constructor maps the tree into a
 * twenty-six-slot array, passes every view to the parent in its constructor order and schedules a
 * first pass through invalidateAll. setClickListener sets dirty bit 0x1 and requests a rebind.
 * executeBindings clears the bits under the object lock and, when either bit was set, gives the
 * current listener to blurTv, colorLayout, confirmIv, moveTv, opacityTv and shortnessTv.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutAdjustShadowFragmentBindingImpl extends CutoutAdjustShadowFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table fills slots 7 to 25. Slot 0 is the root and slots 1 to 6 hold the six
        // listener targets, so mapBindings below asks for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadowTv, 7);
        sViewsWithIds.put(R.id.shadowSwitchBtn, 8);
        sViewsWithIds.put(R.id.opacitySheet, 9);
        sViewsWithIds.put(R.id.opacityProgressView, 10);
        sViewsWithIds.put(R.id.blurSheet, 11);
        sViewsWithIds.put(R.id.blurProgressView, 12);
        sViewsWithIds.put(R.id.colorSheet, 13);
        sViewsWithIds.put(R.id.colorRecycler, 14);
        sViewsWithIds.put(R.id.moveSheet, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.hOffsetIv, 17);
        sViewsWithIds.put(R.id.hOffsetView, 18);
        sViewsWithIds.put(R.id.vOffsetIv, 19);
        sViewsWithIds.put(R.id.vOffsetView, 20);
        sViewsWithIds.put(R.id.shortnessSheet, 21);
        sViewsWithIds.put(R.id.shortnessProgressView, 22);
        sViewsWithIds.put(R.id.menuLayout, 23);
        sViewsWithIds.put(R.id.colorView, 24);
        sViewsWithIds.put(R.id.colorTv, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CutoutAdjustShadowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CutoutAdjustShadowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, not slot order. For
        // example, blurProgressView comes from slot 12, confirmIv from slot 1 and colorTv from
        // slot 25.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[12]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[25]
            , (com.melvovan.drararix.lib.base.view.CircleColorView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[10]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[22]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[20]
            );
        // The six listener targets and the root are the views not in the id table; their tags are
        // cleared once they are mapped.
        this.blurTv.setTag(null);
        this.colorLayout.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moveTv.setTag(null);
        this.opacityTv.setTag(null);
        this.shortnessTv.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all dirty bits. It narrows them to 0x2 and
        // schedules the first executeBindings, so the listener, null until set, is applied once.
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
        // Only variable id 2 reaches setClickListener. Other ids return false and change nothing.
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
            // ORs bit 0x1 in so that a pending 0x2 is kept. Both bits clear together in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock. A listener set after this point marks 0x1
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both bits. With flags 0x2 from invalidateAll, 0x2 & 0x3 is 2, so all six
        // views get the listener, even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.blurTv.setOnClickListener(clickListener);
            this.colorLayout.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.moveTv.setOnClickListener(clickListener);
            this.opacityTv.setOnClickListener(clickListener);
            this.shortnessTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
