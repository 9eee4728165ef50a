/*
 * Implements the photo-repair binding by locating all view slots in one pass over the inflated
 * tree and handing them to the parent constructor. It then runs the dirty-flag cycle with a single
 * flag, because the layout binds no variables or expressions. invalidateAll raises that flag,
 * hasPendingBindings reports it, and executeBindings only clears it. The static id table is filled
 * in the static initializer, so it is complete before the public constructor passes it into the
 * view lookup.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityNorneRenBindingImpl extends CutoutActivityNorneRenBinding {

    /**
     * No included layouts exist, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // the lookup finds by its tag rather than by an id, so the ids start at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.backIv, 2);
        sViewsWithIds.put(R.id.historyTv, 3);
        sViewsWithIds.put(R.id.premiumTv, 4);
        sViewsWithIds.put(R.id.saveIv, 5);
        sViewsWithIds.put(R.id.gapView, 6);
        sViewsWithIds.put(R.id.loadingFrame, 7);
        sViewsWithIds.put(R.id.torteTroImageView, 8);
        sViewsWithIds.put(R.id.undoIv, 9);
        sViewsWithIds.put(R.id.redoIv, 10);
        sViewsWithIds.put(R.id.compareLayout, 11);
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.repairLevelTv, 13);
        sViewsWithIds.put(R.id.damageDegreeRg, 14);
        sViewsWithIds.put(R.id.slightRb, 15);
        sViewsWithIds.put(R.id.mediumRb, 16);
        sViewsWithIds.put(R.id.severeRb, 17);
        sViewsWithIds.put(R.id.tipsLayout, 18);
        sViewsWithIds.put(R.id.damageTipsTv, 19);
        sViewsWithIds.put(R.id.repairBtn, 20);
    }

    public CutoutActivityNorneRenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 plus the twenty ids in the table. It must stay above the
        // highest slot listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CutoutActivityNorneRenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // torteTroImageView comes from slot 8.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.TorteTroImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[12]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (com.melvovan.drararix.module.cutout.view.ArrowLinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clears the tag that marked the root for the lookup, then stores this binding on the root
        // view so a later bind on the same view can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x1 is the only
                // flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation.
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
        // No observable fields are tracked (the local field count is 0), so no field change can
        // mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags under the lock is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
