/*
 * Maps the vip_item tree into ten slots and passes the nine item views to the base class. There
 * are no variables, so executeBindings only clears the dirty flags that the constructor's
 * invalidateAll set.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

public class VipItemBindingImpl extends VipItemBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        int[] ids = {R.id.checkBox, R.id.originPriceTv, R.id.priceTv, R.id.productDescTagTv, R.id.productDescTv,
            R.id.productLayout, R.id.promotionTagLayout, R.id.shadowLayout, R.id.shortNameTv};
        // Each id gets slot i + 1 because slot 0 is the root: checkBox becomes 1, and shortNameTv,
        // the ninth id, becomes 9, which is why mapBindings is told 10 slots. Reordering this
        // array changes which view lands in each slot, so the casts in the private constructor
        // must move with it.
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], 1 + i);
    }

    public VipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private VipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) b[1]
            , (androidx.appcompat.widget.AppCompatTextView) b[2]
            , (androidx.appcompat.widget.AppCompatTextView) b[3]
            , (androidx.appcompat.widget.AppCompatTextView) b[4]
            , (androidx.appcompat.widget.AppCompatTextView) b[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) b[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) b[7]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) b[8]
            , (androidx.appcompat.widget.AppCompatTextView) b[9]
            );
        ((View) b[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. Setting it makes hasPendingBindings true until the scheduled
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll runs, and the field is otherwise
     * written only under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
