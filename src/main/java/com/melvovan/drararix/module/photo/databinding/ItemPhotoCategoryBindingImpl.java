/*
 * Binds the item_photo_category layout through Android data binding, exposing its Chip through the
 * base class and holding no variables. The constructor maps the root and the chip into a two-slot
 * array, and invalidateAll then marks the binding dirty and requests a rebind. executeBindings
 * only takes and clears the flags, so no view is written from here.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import com.google.android.material.chip.Chip;

import com.melvovan.drararix.module.photo.R;

/**
 * The root is slot 0; the views are found by their ids.
 */
public class ItemPhotoCategoryBindingImpl extends ItemPhotoCategoryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the two-slot array built by mapBindings. The private constructor casts that
        // same slot to Chip, so the index here and there must agree.
        sViewsWithIds.put(R.id.chip, 1);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 2 and a later executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemPhotoCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemPhotoCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
