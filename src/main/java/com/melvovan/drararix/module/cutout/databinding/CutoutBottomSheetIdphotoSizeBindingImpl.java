/*
 * Concrete binding for the ID-photo size sheet. It finds the ten views of the layout, keeps the
 * root privately, and sets the shared click listener on the next button only. State lives in
 * mDirtyFlags under the object's lock. setClickListener and invalidateAll set bits and request a
 * rebind, and executeBindings takes the bits and applies the listener. No observable fields are
 * tracked, so only a listener change or a full invalidation causes work.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CutoutBottomSheetIdphotoSizeBindingImpl extends CutoutBottomSheetIdphotoSizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the tagged next button, so these eight ids take slots 2 to
        // 9 of the ten-slot array passed to mapBindings.
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.contentLayout, 2);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.toggleView, 3);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.widthLayout, 4);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.widthEdit, 5);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.widthUnitTv, 6);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.heightLayout, 7);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.heightEdit, 8);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.heightUnitTv, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CutoutBottomSheetIdphotoSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CutoutBottomSheetIdphotoSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.melvovan.drararix.lib.base.view.DraraRixToggleView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The base class has no field for the root, so the reference from slot 0 is kept here.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit. The 0x2 bit alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set: from construction until the first executeBindings, and
            // after each setClickListener until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding unchanged and return false. A non-listener value for id 2
        // fails the cast with ClassCastException.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit applies the listener. A null listener clears the button's click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nextBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
