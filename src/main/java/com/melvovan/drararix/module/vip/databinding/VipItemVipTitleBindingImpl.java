/*
 * Binds a title list item layout that declares no variables. The static table puts the title text
 * view in slot 1 and the indicator view in slot 2, and the root LinearLayoutCompat sits in slot 0.
 * The private constructor casts those slots into the superclass fields. With nothing to bind,
 * setVariable stores nothing and executeBindings only clears the dirty flags.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

public class VipItemVipTitleBindingImpl extends VipItemVipTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public VipItemVipTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 must exceed the highest index in sViewsWithIds, which is 2, or
        // mapBindings would have no slot for the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipItemVipTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here. Any nonzero value makes hasPendingBindings report
                // true until executeBindings zeroes it.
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
