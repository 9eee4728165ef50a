/*
 * Concrete binding for the item holding the LorroVexView. One mapping pass fills the FrameLayout
 * root in slot 0 and the view with id cutoutView in slot 1, which is passed up to the abstract
 * binding. No variables are bound; dirtyFlags is set to 1 by invalidateAll and cleared by
 * executeBindings.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.cut.LorroVexView;
import com.melvovan.drararix.R;

public class ItemLorroVexBindingImpl extends ItemLorroVexBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The only id-mapped view; with the root in slot 0, the array has two entries.
        viewIdMap.put(R.id.cutoutView, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    public ItemLorroVexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (IncludedLayouts) null, viewIdMap));
    }

    // 视图只映射一次，再传给父类
    private ItemLorroVexBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LorroVexView) bindings[1]);
        // Replaced at once by the invalidateAll call below, which sets the single pending bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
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
            // True from construction until the first executeBindings.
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
        // Reports every id as handled, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
