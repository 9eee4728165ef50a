/*
 * Concrete binding that maps only the LinearLayout root, from a single slot with no id map. With
 * no variables, dirtyFlags just tracks whether a rebind is pending: invalidateAll sets bit 1 and
 * executeBindings clears it.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemFakeTemplate3BindingImpl extends ItemFakeTemplate3Binding {
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public ItemFakeTemplate3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // The inherited static mapBindings is called directly; slot 0 is the root and must be a
        // LinearLayout.
        this.rootLayout = (LinearLayout) mapBindings(bindingComponent, view, 1, (IncludedLayouts) null, (SparseIntArray) null)[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
