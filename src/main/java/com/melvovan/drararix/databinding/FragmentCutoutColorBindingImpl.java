/*
 * Concrete binding for the color-list layout, whose root view is itself the RecyclerView.
 * mapBindings gets one slot and no id map, and slot 0 is passed up as colorList. With no
 * variables, the rootLayout mask only records that a rebind is pending, and executeBindings just
 * clears it.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentCutoutColorBindingImpl extends FragmentCutoutColorBinding {

    /**
     * A long dirty mask despite its name; nonzero means bindings are pending.
     */
    public long rootLayout;

    public FragmentCutoutColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the root; a root that is not a RecyclerView throws ClassCastException here.
        super(bindingComponent, view, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, (IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.rootLayout = -1L;
        RecyclerView newRootTag;
        newRootTag = this.colorList;
        newRootTag.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.rootLayout = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.rootLayout != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it is set from construction until the first executeBindings.
            this.rootLayout = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
