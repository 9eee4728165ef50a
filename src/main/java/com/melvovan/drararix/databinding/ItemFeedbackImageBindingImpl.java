/*
 * Concrete binding for the feedback image item. The public constructor maps the root's view tree
 * into a 4-slot array by view id, and the private one casts slots 1 to 3 into the base fields and
 * keeps slot 0 as the root RelativeLayout. Nothing is bound from variables, so the dirty flag only
 * tracks a pending rebind.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.R;

public class ItemFeedbackImageBindingImpl extends ItemFeedbackImageBinding {

    /**
     * View id to array slot: add-image container 1, image 2, remove icon 3. Slot 0 is kept for the
     * root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addImageRl, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.removeIv, 3);
    }
    /**
     * All bits set at first, then 0x1 after the constructor's invalidateAll, then 0 once
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ItemFeedbackImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Casts must match the layout's view types, or construction fails with a ClassCastException.
     */
    private ItemFeedbackImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.melvovan.drararix.view.RoundCornerImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Comes before invalidateAll so the binding is attached to its root before any rebind is
        // queued.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock, then asks ViewDataBinding to schedule a pass that
     * ends in executeBindings.
     */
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
        // Accepts any id without storing a value, since this layout declares no variables.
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
            mDirtyFlags = 0L;
        }
    }
}
