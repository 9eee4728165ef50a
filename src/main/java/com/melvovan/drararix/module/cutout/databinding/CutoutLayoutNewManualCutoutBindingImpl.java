/*
 * Concrete binding for the manual cutout layout: it locates the views, hands them to the parent
 * constructor, and keeps the shared click listener attached to six clickable views. Its state
 * lives in mDirtyFlags, guarded by synchronized(this). setClickListener and invalidateAll set bits
 * and request a rebind, and executeBindings takes and clears the bits, then reapplies the listener
 * when either bit is set. Because the constructor ends with invalidateAll, the first
 * executeBindings always attaches the current listener, even while it is still null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public class CutoutLayoutNewManualCutoutBindingImpl extends CutoutLayoutNewManualCutoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 21 of the bindings array. Slots 0 to 6 are filled from views
     * that carry layout tags instead: the root and the six views given the click listener.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.manualCutoutView, 7);
        sViewsWithIds.put(R.id.sizeTv, 8);
        sViewsWithIds.put(R.id.sizeSlideBar, 9);
        sViewsWithIds.put(R.id.polygonApplyLayout, 10);
        sViewsWithIds.put(R.id.compareTv, 11);
        sViewsWithIds.put(R.id.functionLayout, 12);
        sViewsWithIds.put(R.id.menuContainer, 13);
        sViewsWithIds.put(R.id.titleGuideline, 14);
        sViewsWithIds.put(R.id.smearingMethodRg, 15);
        sViewsWithIds.put(R.id.brushRb, 16);
        sViewsWithIds.put(R.id.lassoRb, 17);
        sViewsWithIds.put(R.id.rectangleRb, 18);
        sViewsWithIds.put(R.id.polygonRb, 19);
        sViewsWithIds.put(R.id.actionLayout, 20);
        sViewsWithIds.put(R.id.menuRecycler, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CutoutLayoutNewManualCutoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one slot for each mapped view at indices 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CutoutLayoutNewManualCutoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order here must match the parameter order of the parent constructor. The local
        // field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[20]
            , (AppCompatRadioButton) bindings[16]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[12]
            , (AppCompatRadioButton) bindings[17]
            , (NewManualCutoutView) bindings[7]
            , (ClipTopLinearLayout) bindings[13]
            , (RecyclerView) bindings[21]
            , (MaterialButton) bindings[2]
            , (LinearLayoutCompat) bindings[10]
            , (AppCompatRadioButton) bindings[19]
            , (MaterialButton) bindings[1]
            , (AppCompatRadioButton) bindings[18]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (ProgressSliderView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (RadioGroup) bindings[15]
            , (Guideline) bindings[14]
            );
        // Clears the binding tags the layout placed on the tagged views once they are mapped, so
        // these views keep no leftover tag values.
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.polygonApplyBtn.setTag(null);
        this.polygonRevokeBtn.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        // Stores this binding on the root so the static bind methods can later find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just the invalidate bit, 0x2, which executeBindings
                // treats the same as a listener change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // setClickListener or invalidateAll.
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
        // Only variable id 2 is accepted. Any other id returns false, telling the caller this
        // layout does not use that variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Setting bit 0x1 under the lock keeps it from being lost if executeBindings clears the
        // flags on another thread at the same moment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags in one locked step, so a flag set after this
        // point triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Both bits lead to the same work. A fresh binding holds 0x2, and 0x2 & 0x3 = 0x2, so the
        // six listeners are set; after setClickListener alone the flags are 0x1, which gives the
        // same result. A null listener removes any earlier listener from these views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelTv.setOnClickListener(clickListener);
            this.confirmTv.setOnClickListener(clickListener);
            this.polygonApplyBtn.setOnClickListener(clickListener);
            this.polygonRevokeBtn.setOnClickListener(clickListener);
            this.restoreIv.setOnClickListener(clickListener);
            this.revokeIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
