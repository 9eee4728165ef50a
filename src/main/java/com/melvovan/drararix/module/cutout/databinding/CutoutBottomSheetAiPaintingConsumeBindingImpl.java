/*
 * Concrete binding for the AI-painting consume sheet. When constructed, it walks the inflated tree
 * once through mapBindings and collects the root and the 15 id-tagged views into a 16-slot array,
 * whose indices come from sViewsWithIds. It then passes those views to the superclass by index.
 * The layout has no variables or observed fields, so the dirty-flag cycle is bookkeeping only:
 * invalidateAll marks a pending pass and requests a rebind, executeBindings clears the mark
 * without touching any view, and setVariable stores nothing.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$id;

public class CutoutBottomSheetAiPaintingConsumeBindingImpl extends CutoutBottomSheetAiPaintingConsumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is pending; every read and write shown here holds this object's
     * monitor.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Values are slots in the array that mapBindings returns. Slot 0 is taken by the root, so
        // ids start at 1, and the size given to mapBindings (16) must be one more than the highest
        // slot, 15.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.titleTv, 1);
        sViewsWithIds.put(R$id.dot, 2);
        sViewsWithIds.put(R$id.descTv, 3);
        sViewsWithIds.put(R$id.rulesTv, 4);
        sViewsWithIds.put(R$id.dot1, 5);
        sViewsWithIds.put(R$id.rulesTv1, 6);
        sViewsWithIds.put(R$id.dot4, 7);
        sViewsWithIds.put(R$id.rulesTv4, 8);
        sViewsWithIds.put(R$id.dot2, 9);
        sViewsWithIds.put(R$id.rulesTv2, 10);
        sViewsWithIds.put(R$id.aiEnhanceDot, 11);
        sViewsWithIds.put(R$id.aiEnhancePointRulesTv, 12);
        sViewsWithIds.put(R$id.dot3, 13);
        sViewsWithIds.put(R$id.rulesTv3, 14);
        sViewsWithIds.put(R$id.confirmBtn, 15);
    }

    public CutoutBottomSheetAiPaintingConsumeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 16 = the root plus the 15 ids registered above; a smaller size would leave no slot for
        // confirmBtn at index 15.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observable fields, no change notification can trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every variable id even though nothing is stored.
        return true;
    }

    private CutoutBottomSheetAiPaintingConsumeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes its views in alphabetical field order, so slots are picked out of
        // sequence: aiEnhanceDot comes first from slot 11, and titleTv comes last from slot 1.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (MaterialButton) bindings[15], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1]);
        // All bits are set here, and invalidateAll below narrows the flag to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's layout tag, which was read while mapping; setRootTag then records this
        // binding on the view so DataBindingUtil.getBinding can find it.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Schedules the first, empty, binding pass.
        invalidateAll();
    }
}
