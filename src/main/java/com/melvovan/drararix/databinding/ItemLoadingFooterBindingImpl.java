/*
 * Concrete binding for the loading footer. It maps the view tree into six slots by view id, passes
 * slots 1 to 5 to the base constructor in its parameter order, and keeps slot 0 as the root
 * ConstraintLayout. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.R;

public class ItemLoadingFooterBindingImpl extends ItemLoadingFooterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the entries below, and slot 0 stays free for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loadingLayout, 1);
        sViewsWithIds.put(R.id.noMoreTv, 2);
        sViewsWithIds.put(R.id.retryLayout, 3);
        sViewsWithIds.put(R.id.retryBtn, 4);
        sViewsWithIds.put(R.id.errorMsgTv, 5);
    }

    /**
     * Every bit is set until invalidateAll in the constructor writes 1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemLoadingFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemLoadingFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the base order: error text 5, loading row 1, no-more text 2, retry
        // button 4, retry row 3.
        super(bindingComponent, root, 0, (TextView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[4], (LinearLayout) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so hasPendingBindings on another thread sees a consistent
            // value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist here, so any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
