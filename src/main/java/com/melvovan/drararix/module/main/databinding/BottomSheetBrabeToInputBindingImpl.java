/*
 * Concrete binding for the input bottom sheet. It finds the root LinearLayoutCompat and the
 * layout's 21 id-bearing views in one pass and hands them to the parent constructor in that
 * class's parameter order. sViewsWithIds gives each id a fixed slot in the array that mapBindings
 * fills, and the constructor reads those slots back by number. With nothing to bind, the dirty
 * flag only records that a rebind was requested.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class BottomSheetBrabeToInputBindingImpl extends BottomSheetBrabeToInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 21 and slot 0 is the root. A new view would need slot 22 and a
        // mapBindings count of 23, or the array write goes out of bounds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promptRecycler, 1);
        sViewsWithIds.put(R.id.imageRecycler, 2);
        sViewsWithIds.put(R.id.inputEdit, 3);
        sViewsWithIds.put(R.id.usesLeftTt, 4);
        sViewsWithIds.put(R.id.generateLayout, 5);
        sViewsWithIds.put(R.id.ratioScrollView, 6);
        sViewsWithIds.put(R.id.modelChip, 7);
        sViewsWithIds.put(R.id.ratioChip, 8);
        sViewsWithIds.put(R.id.imageQualityChip, 9);
        sViewsWithIds.put(R.id.generateBtn, 10);
        sViewsWithIds.put(R.id.settingsScrollView, 11);
        sViewsWithIds.put(R.id.settingsLayout, 12);
        sViewsWithIds.put(R.id.modelTitleTv, 13);
        sViewsWithIds.put(R.id.modelTv, 14);
        sViewsWithIds.put(R.id.modelRecycler, 15);
        sViewsWithIds.put(R.id.aspectRatioTitleTv, 16);
        sViewsWithIds.put(R.id.aspectRatioTv, 17);
        sViewsWithIds.put(R.id.imageRatioFrame, 18);
        sViewsWithIds.put(R.id.ratioRecycler, 19);
        sViewsWithIds.put(R.id.imageQualityTv, 20);
        sViewsWithIds.put(R.id.imageQualityToggle, 21);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public BottomSheetBrabeToInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root plus 21 id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BottomSheetBrabeToInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // slot 16 (aspectRatioTitleTv) goes first, and slot 3, for R.id.inputEdit, becomes the
        // tenth argument, inputEdit. Each cast throws ClassCastException here if the view type at
        // that id changes in the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.melvovan.drararix.lib.base.view.DraraRixToggleView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root sits in slot 0 and is kept only in this class, because the parent has no field
        // for it.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call comes last, so the rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. Afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
