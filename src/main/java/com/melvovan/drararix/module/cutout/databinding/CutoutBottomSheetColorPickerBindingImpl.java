/*
 * Binds the cutout color-picker bottom sheet's views and puts one shared click listener on its
 * color value row and confirm icon. The constructor finds every view with mapBindings, clears
 * their lookup tags and marks the binding dirty. setClickListener stores the listener and raises a
 * dirty bit. executeBindings later reads and clears the bits and reapplies the listener when
 * either bit is set. Every read and write of mDirtyFlags happens under the object's own lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CutoutBottomSheetColorPickerBindingImpl extends CutoutBottomSheetColorPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, and slots 1 and 2 hold the tagged confirm icon and color value row,
        // so these four ids fill slots 3 to 6 of the seven-slot array.
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.containerLayout, 3);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.colorPickerView, 4);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.prefixTv, 5);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.colorValue, 6);
    }

    public CutoutBottomSheetColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CutoutBottomSheetColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.ColorPickerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[0]
            );
        // Clears the lookup tags on the tagged views and the root container, the views mapBindings
        // found by tag rather than by id.
        this.colorValueLayout.setTag(null);
        this.confirmIv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x2, so the first executeBindings applies
        // the listener even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 2 is the variable id of clickListener
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: after construction the flags are 0x2. This OR makes them 0x3, and the next
            // executeBindings sees 0x3 & 0x3 != 0 and rewires both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a listener set while bindings run marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

            this.colorValueLayout.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
