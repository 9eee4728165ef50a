/*
 * Concrete binding for the coupon code layout, built by the data binding runtime. A static table
 * maps each view id to a slot index, mapBindings walks the root tree to fill a 26-slot array, and
 * the private constructor passes those slots to the abstract parent in its parameter order. The
 * layout binds no variables and has no observable fields, so the dirty flag only tracks whether a
 * pass is pending, and executeBindings clears it without touching any view.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

public class VipActivityCouponCodeBindingImpl extends VipActivityCouponCodeBinding {

    /**
     * Null because the layout includes no other layouts that would need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keyed by view id, with each value giving the slot in the bindings array where mapBindings
     * puts that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 25; slot 0 is left for the root, which is why mapBindings is asked
        // for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.discountPlanIv, 4);
        sViewsWithIds.put(R.id.descriptionLayout, 5);
        sViewsWithIds.put(R.id.proIv, 6);
        sViewsWithIds.put(R.id.originalPriceTv, 7);
        sViewsWithIds.put(R.id.originalPriceUnitTv, 8);
        sViewsWithIds.put(R.id.priceTv, 9);
        sViewsWithIds.put(R.id.priceUnitTv, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.done1, 12);
        sViewsWithIds.put(R.id.done2, 13);
        sViewsWithIds.put(R.id.done3, 14);
        sViewsWithIds.put(R.id.discountLayout, 15);
        sViewsWithIds.put(R.id.startTv, 16);
        sViewsWithIds.put(R.id.codeText, 17);
        sViewsWithIds.put(R.id.codeHintTv, 18);
        sViewsWithIds.put(R.id.discountCodeEdit, 19);
        sViewsWithIds.put(R.id.certificationHintTv, 20);
        sViewsWithIds.put(R.id.purchaseBtn, 21);
        sViewsWithIds.put(R.id.termsTv, 22);
        sViewsWithIds.put(R.id.gapView, 23);
        sViewsWithIds.put(R.id.titleLayout, 24);
        sViewsWithIds.put(R.id.backIv, 25);
    }

    /**
     * Starts with every bit set so a pass counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VipActivityCouponCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the map puts R.id.backIv at 25, so mapBindings stores the back image in
        // bindings[25], and the private constructor reads it from there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private VipActivityCouponCodeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so backIv comes first
        // from slot 25 and main is slot 0, the root. A local field count of 0 means no observable
        // objects are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Clearing the tag the layout gave the root is done before setRootTag, which tags the root
        // with this binding so a later bind on the same view finds it.
        this.main.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which for this layout only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need to be told
                // apart.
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
        // With no observable fields, no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound expressions to apply, so the pass only resets the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
