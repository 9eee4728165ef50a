/*
 * Binds the text-shadow bottom sheet layout to typed view references and puts one click listener
 * on five tappable views. The public constructor asks mapBindings for a 23-slot view array, and
 * the private one hands those slots to the parent's fields. Later changes go through a dirty-flag
 * word: setClickListener and invalidateAll set a bit and request a rebind, then executeBindings
 * reads and clears the bits and applies the stored listener. Every read and write of the flags
 * happens under the instance lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutBottomSheetTextShadowBindingImpl extends CutoutBottomSheetTextShadowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 22 are found by id; slots 0 to 5
     * are not listed, and they are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 6);
        sViewsWithIds.put(R.id.shadowSwitch, 7);
        sViewsWithIds.put(R.id.opacitySheet, 8);
        sViewsWithIds.put(R.id.opacityProgressView, 9);
        sViewsWithIds.put(R.id.blurSheet, 10);
        sViewsWithIds.put(R.id.blurProgressView, 11);
        sViewsWithIds.put(R.id.colorSheet, 12);
        sViewsWithIds.put(R.id.colorRecycler, 13);
        sViewsWithIds.put(R.id.moveSheet, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.hOffsetIv, 16);
        sViewsWithIds.put(R.id.hOffsetView, 17);
        sViewsWithIds.put(R.id.vOffsetIv, 18);
        sViewsWithIds.put(R.id.vOffsetView, 19);
        sViewsWithIds.put(R.id.menuLayout, 20);
        sViewsWithIds.put(R.id.colorView, 21);
        sViewsWithIds.put(R.id.colorTv, 22);
    }
    // views
    @NonNull
    private final com.melvovan.drararix.lib.base.view.ClipTopLinearLayout mboundView0;

    public CutoutBottomSheetTextShadowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 23 slots because the highest index, 22, belongs to colorTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CutoutBottomSheetTextShadowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[11]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[22]
            , (com.melvovan.drararix.lib.base.view.CircleColorView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[9]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[19]
            );
        // Slots 1 to 5 are exactly the views that receive the click listener in executeBindings.
        this.blurTv.setTag(null);
        this.colorLayout.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moveTv.setTag(null);
        this.opacityTv.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set the flags to all ones and replaces them
        // with 0x2, so the first binding pass applies the listener even if none was given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs and so drops a pending 0x1, which does no harm
                // because the 0x3 test in executeBindings fires on 0x2 alone.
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

    /**
     * Only id 2 is routed to setClickListener; any other id returns false and changes nothing, and
     * a value of the wrong type fails the cast.
     */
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

    /**
     * No view is touched here; the 0x1 bit and requestRebind leave that work to executeBindings.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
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
        // The snapshot and the clear happen in one locked step, so a listener set after the
        // snapshot raises its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // For example, flags 0x1 after setClickListener or 0x2 after invalidateAll both pass and
        // rebind all five views; flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {

            this.blurTv.setOnClickListener(clickListener);
            this.colorLayout.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.moveTv.setOnClickListener(clickListener);
            this.opacityTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
