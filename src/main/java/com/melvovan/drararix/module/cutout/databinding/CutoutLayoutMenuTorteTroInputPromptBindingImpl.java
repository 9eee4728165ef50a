/*
 * Binds the prompt menu layout by mapping its 19 id-bearing views plus the root into an array of
 * 20 slots, then handing them to the parent constructor. The binding declares no variables. The
 * dirty flag only records that a rebind was requested, and executeBindings clears it without
 * touching any view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * The binding of layout cutout_layout_menu_ai_edit_input_prompt that the module mapper names: no variables.
 * Slots follow the layout's order.
 */
public class CutoutLayoutMenuTorteTroInputPromptBindingImpl extends CutoutLayoutMenuTorteTroInputPromptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the next slot from 1 upward. Slot 0 is kept for the root
        // LinearLayoutCompat, which is why mapBindings asks for 20 slots for 19 ids.
        sViewsWithIds.put(R.id.promptRecycler, 1);
        sViewsWithIds.put(R.id.promptEdit, 2);
        sViewsWithIds.put(R.id.usesLeftTt, 3);
        sViewsWithIds.put(R.id.generateLayout, 4);
        sViewsWithIds.put(R.id.ratioScrollView, 5);
        sViewsWithIds.put(R.id.modelChip, 6);
        sViewsWithIds.put(R.id.ratioChip, 7);
        sViewsWithIds.put(R.id.imageQualityChip, 8);
        sViewsWithIds.put(R.id.generateBtn, 9);
        sViewsWithIds.put(R.id.settingsScrollView, 10);
        sViewsWithIds.put(R.id.modelTitleTv, 11);
        sViewsWithIds.put(R.id.modelTv, 12);
        sViewsWithIds.put(R.id.modelRecycler, 13);
        sViewsWithIds.put(R.id.aspectRatioTitleTv, 14);
        sViewsWithIds.put(R.id.aspectRatioTv, 15);
        sViewsWithIds.put(R.id.imageRatioFrame, 16);
        sViewsWithIds.put(R.id.ratioRecycler, 17);
        sViewsWithIds.put(R.id.imageQualityTv, 18);
        sViewsWithIds.put(R.id.imageQualityToggle, 19);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CutoutLayoutMenuTorteTroInputPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CutoutLayoutMenuTorteTroInputPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order. The first
        // is slot 14 (aspectRatioTitleTv) and the last is slot 3 (usesLeftTt), so each cast must
        // match the view type at that slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.melvovan.drararix.lib.base.view.DraraRixToggleView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root has no entry in sViewsWithIds, so it is read from slot 0 and its tag is cleared
        // here.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so the library can look it up from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it marks the one pending rebind.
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
        // No variable ids are handled, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags inside the lock makes hasPendingBindings report false once the
            // rebind has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
