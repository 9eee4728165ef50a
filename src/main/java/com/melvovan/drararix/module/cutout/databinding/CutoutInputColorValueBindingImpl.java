/*
 * Concrete binding for the color value layout. The constructor maps five slots, hands them to the
 * base class, clears the mapping tags and schedules a first bind. setClickListener sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then puts the one listener on both buttons. That
 * listener therefore receives cancel and confirm clicks alike and can tell them apart by the View
 * argument.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutInputColorValueBindingImpl extends CutoutInputColorValueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are found by id. Slots 0 to 2 hold the tagged views blurView, cancelBtn and
     * confirmBtn.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.colorValueEdit, 4);
    }
    private long mDirtyFlags = -1L;

    public CutoutInputColorValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CutoutInputColorValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        // Tags are cleared once mapping has used them, so they are not left visible to getTag.
        this.blurView.setTag(null);
        this.cancelBtn.setTag(null);
        this.confirmBtn.setTag(null);
        setRootTag(root);
        // Bit 0x2 from this call makes the first executeBindings apply the listener, even though
        // the listener is still null.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the clickListener variable
        if (2 == variableId) {
            // Ids other than 2 make the method return false, and an object that is not a listener
            // fails the cast.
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
            // Flags are copied and zeroed under the lock, so a change arriving in the middle of a
            // bind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3 covers both the listener bit 0x1 and the full-rebind bit 0x2; a flags value of 0
        // skips the setters.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelBtn.setOnClickListener(clickListener);
            this.confirmBtn.setOnClickListener(clickListener);
        }
    }
}
