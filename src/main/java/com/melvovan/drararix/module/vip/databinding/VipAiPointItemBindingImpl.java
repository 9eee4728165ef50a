/*
 * Maps the vip_ai_point_item tree into seven slots, passes six of them to the base constructor and
 * keeps the FrameLayout root itself. Dirty state starts with every bit set. invalidateAll narrows
 * it to bit 1 and requests a rebind, executeBindings clears it under the lock, and
 * hasPendingBindings reports whether any bit remains.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.vip.R;

/**
 * Binding of layout vip_ai_point_item that the module mapper names: no variables, the six views by id.
 */
public class VipAiPointItemBindingImpl extends VipAiPointItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shadowLayout, 1);
        sViewsWithIds.put(R.id.productLayout, 2);
        sViewsWithIds.put(R.id.shortNameTv, 3);
        sViewsWithIds.put(R.id.priceTv, 4);
        sViewsWithIds.put(R.id.promotionTagLayout, 5);
        sViewsWithIds.put(R.id.productDescTv, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public VipAiPointItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus indices 1 to 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VipAiPointItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from slots 4, 6, 2, 5, 1 and 3 rather than in slot order. Their
        // order must therefore match the base constructor's parameter list, not the id table.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (LinearLayoutCompat) bindings[5]
            , (ShadowLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The mapped root's plain tag is cleared, and setRootTag then links the root back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
