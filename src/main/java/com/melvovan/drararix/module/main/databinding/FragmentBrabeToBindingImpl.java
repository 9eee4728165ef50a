/*
 * Concrete binding for fragment_ai_designer that locates its views by id once, passes them to the
 * abstract parent and keeps a dirty-flag word. The constructor maps the tree, clears the root's
 * tag, tags the root as bound and marks everything invalid. No variables are stored, so
 * executeBindings only clears the flags and a rebind changes no view.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public class FragmentBrabeToBindingImpl extends FragmentBrabeToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.designerRecycler, 1);
        sViewsWithIds.put(R.id.emptyTv, 2);
        sViewsWithIds.put(R.id.chatLayout, 3);
        sViewsWithIds.put(R.id.pointsTv, 4);
    }

    /**
     * All bits are set until invalidateAll narrows the value to 1; any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentBrabeToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBrabeToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order: chatLayout is slot 3 and
        // the root layout is slot 0.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
