/*
 * Concrete binding for the usage-text item, mapping the LinearLayout root into slot 0 and the view
 * with id usageTv into slot 1 in one pass. No variables are bound. dirtyFlags is set to 1 by
 * invalidateAll and cleared by executeBindings, which is all a rebind does here.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.R;

public class ItemFakeTemplate2BindingImpl extends ItemFakeTemplate2Binding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Two slots in total: the root takes slot 0, so the id map starts at 1.
        viewIdMap.put(R.id.usageTv, 1);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public ItemFakeTemplate2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (IncludedLayouts) null, viewIdMap));
    }

    // 视图只映射一次，再传给父类
    private ItemFakeTemplate2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 must be an AppCompatTextView for the cast to succeed.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Reports every id as handled, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
