/*
 * Concrete binding for a template category row: it maps the category name, the more arrow and the
 * recycler by id, hands them to the parent in that order and keeps a one-bit dirty flag.
 * invalidateAll sets the flag and executeBindings clears it. executeBindings applies nothing
 * because setVariable accepts any id without storing it.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.melvovan.drararix.module.main.R;

public class ItemPsTemplateLayoutBindingImpl extends ItemPsTemplateLayoutBinding {
    /**
     * Ids take slots 1 to 3 in the array mapBindings fills; slot 0 is the root, so 4 slots are
     * requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.categoryNameTv, 1);
        sViewsWithIds.put(R.id.moreArrowIv, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    private long mDirtyFlags = -1L;

    public ItemPsTemplateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemPsTemplateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the object's lock, the same one that hasPendingBindings and
        // executeBindings take.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public void executeBindings() {
        synchronized(this) { mDirtyFlags = 0; }
    }
}
