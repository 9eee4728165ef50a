/*
 * Concrete binding for layout item_ai_designer_add_image: finds the dashed-border add area, the
 * clear icon and the shown image by id, hands them to the parent, and keeps the root frame in a
 * private field. invalidateAll sets its dirty flags and executeBindings clears them without
 * touching any view, since setVariable accepts every id and stores nothing.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

/**
 * The binding of layout item_ai_designer_add_image that the module mapper names: no variables. Slots follow the
 * layout's order.
 */
public class ItemBrabeToAddImageBindingImpl extends ItemBrabeToAddImageBinding {

    /**
     * sIncludes null means no included layouts; the id map gives slots 1 to 3, with slot 0 left
     * for the root, which is why mapBindings asks for 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addImageLayout, 1);
        sViewsWithIds.put(R.id.displayImage, 2);
        sViewsWithIds.put(R.id.clearImageIv, 3);
    }
    /**
     * Root frame taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemBrabeToAddImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBrabeToAddImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is add area (slot 1), clear icon (slot 3), image (slot 2), so the slots are
        // not passed in ascending order.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.lib.base.view.DashBorderLinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Read under the same lock that invalidateAll and executeBindings take, so the check
            // sees a completed write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
