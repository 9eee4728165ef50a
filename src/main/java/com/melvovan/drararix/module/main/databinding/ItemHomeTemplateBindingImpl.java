/*
 * Concrete binding for the home template item: it maps the title text, the more icon and the
 * recycler by id, passes them to the parent and tracks a single dirty bit. invalidateAll sets the
 * bit and schedules a rebind, and executeBindings only clears it. No variables are stored, so
 * binding never changes a view.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melvovan.drararix.module.main.R;

public class ItemHomeTemplateBindingImpl extends ItemHomeTemplateBinding {
    /**
     * Ids map to slots 1 to 3; slot 0 stays for the root, giving the 4 slots requested in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.moreErrorIv, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Starts with every bit set so a binding is pending from creation; the constructor's
     * invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemHomeTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes icon, recycler, title, so the slots go 2, 3, 1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
