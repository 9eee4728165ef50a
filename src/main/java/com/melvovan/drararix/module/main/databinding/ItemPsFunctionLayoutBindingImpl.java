/*
 * Binds a view tree rooted at a NestedScrollableHost whose only id-mapped child, the recycler, is
 * passed to the superclass. mapBindings returns a two-slot array, with the root at 0 and the
 * recycler at 1, which the private constructor unpacks. With nothing to bind, executeBindings just
 * clears the dirty flag that invalidateAll raised.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.main.R;

public class ItemPsFunctionLayoutBindingImpl extends ItemPsFunctionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler takes slot 1 because slot 0 always holds the root, which is why mapBindings
        // is given a count of 2.
        sViewsWithIds.put(R.id.recycler, 1);
    }
    @NonNull
    private final com.melvovan.drararix.lib.base.view.NestedScrollableHost rootScrollableHost;
    private long mDirtyFlags = -1L;

    public ItemPsFunctionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPsFunctionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootScrollableHost = (com.melvovan.drararix.lib.base.view.NestedScrollableHost) bindings[0];
        // Clears the plain tag the layout used to mark this view for mapping. setRootTag then
        // records this binding on the root so later bind calls on that view find it.
        this.rootScrollableHost.setTag(null);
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
        return true;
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
}
