/*
 * Concrete binding for cutout_item_idphoto_size that maps the root and two id'd text views into a
 * three-slot array and passes them to the parent in its parameter order. It declares no variables
 * or observable fields, so its only state is one dirty flag. invalidateAll sets it in the
 * constructor, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutItemIdphotoSizeBindingImpl extends CutoutItemIdphotoSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: nameTv goes to 1 and sizeTv to 2,
        // while slot 0 is kept for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameTv, 1);
        sViewsWithIds.put(R.id.sizeTv, 2);
    }

    private long mDirtyFlags = -1;

    public CutoutItemIdphotoSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover the root slot plus both ids in sViewsWithIds; a smaller number
        // would leave no slot for index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CutoutItemIdphotoSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is nameTv, rootView, sizeTv, so the slots are passed as 1, 0, 2
        // rather than in array order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            mDirtyFlags = 0;
        }
    }
}
