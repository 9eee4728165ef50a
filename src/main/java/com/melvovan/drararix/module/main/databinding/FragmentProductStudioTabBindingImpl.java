/*
 * Binds fragment_product_studio_tab, whose root is a NestedScrollableHost around one RecyclerView.
 * mapBindings fills two slots, the host at 0 and the recycler at 1. The recycler goes to the
 * superclass field and the host is kept privately. There are no variables or observed fields, so
 * the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.NestedScrollableHost;
import com.melvovan.drararix.module.main.R;

public class FragmentProductStudioTabBindingImpl extends FragmentProductStudioTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is for the recycler; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    private long mDirtyFlags = -1L;

    /**
     * The layout's root view, slot 0, which is not exposed on the public binding.
     */
    @NonNull
    private final NestedScrollableHost nestedHost;

    public FragmentProductStudioTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the recycler, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int bindingInternalLayoutId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentProductStudioTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.nestedHost = (NestedScrollableHost) bindings[0];
        // Clears the root's plain tag after mapping. The binding is then tied to root and marked
        // dirty, so a rebind is requested.
        this.nestedHost.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
