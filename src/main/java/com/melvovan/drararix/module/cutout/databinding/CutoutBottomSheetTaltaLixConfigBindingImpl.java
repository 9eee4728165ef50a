/*
 * Concrete binding for the generation-config sheet. Its constructor runs mapBindings once over the
 * inflated tree and fills a 14-slot array: the root at slot 0 and the 13 id-tagged views at the
 * indices set in sViewsWithIds. It then passes those views to the superclass. The layout has no
 * variables or observables, so the dirty flag only tracks whether a pass is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.view.ArrowTipsView;

public class CutoutBottomSheetTaltaLixConfigBindingImpl extends CutoutBottomSheetTaltaLixConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a binding pass is pending; it is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Maps view ids to array slots. Slot 0 is reserved for the root, so the indices run 1 to
        // 13; for example, fourRb is 8, twoRb is 9 and oneRb is 10.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.closeIv, 1);
        sViewsWithIds.put(R$id.sizeText, 2);
        sViewsWithIds.put(R$id.sizeRecycler, 3);
        sViewsWithIds.put(R$id.bestRatioTv, 4);
        sViewsWithIds.put(R$id.ratioMarkIv, 5);
        sViewsWithIds.put(R$id.numberText, 6);
        sViewsWithIds.put(R$id.numberRg, 7);
        sViewsWithIds.put(R$id.fourRb, 8);
        sViewsWithIds.put(R$id.twoRb, 9);
        sViewsWithIds.put(R$id.oneRb, 10);
        sViewsWithIds.put(R$id.numberDescText, 11);
        sViewsWithIds.put(R$id.generateBtn, 12);
        sViewsWithIds.put(R$id.arrowTipsView, 13);
    }

    public CutoutBottomSheetTaltaLixConfigBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 14 = the root plus the 13 ids above; this size must stay one more than the highest slot
        // in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so clearing the flag completes the pass.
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
            // A value of 1 is enough to make hasPendingBindings report true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no change notification causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id while storing nothing.
        return true;
    }

    private CutoutBottomSheetTaltaLixConfigBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order, not by index:
        // arrowTipsView comes from slot 13, rootView from slot 0, and twoRb from slot 9.
        super(dataBindingComponent, view, 0, (ArrowTipsView) bindings[13], (AppCompatCheckedTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatRadioButton) bindings[8], (AIProcessButton) bindings[12], (AppCompatTextView) bindings[11], (RadioGroup) bindings[7], (AppCompatTextView) bindings[6], (AppCompatRadioButton) bindings[10], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatRadioButton) bindings[9]);
        // All bits are set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        // The root is kept as the public rootView field, so its layout tag is cleared through that
        // field before setRootTag attaches this binding to the view.
        this.rootView.setTag(null);
        setRootTag(view);
        // Queues the first binding pass, which only clears the flag.
        invalidateAll();
    }
}
