/*
 * Concrete bottom-sheet binding. The constructor maps four slots, stores them through the base
 * class, clears the mapping tags and schedules a first bind. setClickListener marks bit 0x1 and
 * requests a rebind, and executeBindings then hands the listener to the cancel and done icons. The
 * text field gets no listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutInputColorValueBottomSheetBindingImpl extends CutoutInputColorValueBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only colorValueEdit, in slot 3, is found by id. customPanel, doneIv and cancelIv sit in
     * tagged slots 0, 1 and 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colorValueEdit, 3);
    }
    private long mDirtyFlags = -1L;

    public CutoutInputColorValueBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CutoutInputColorValueBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: cancelIv comes from slot 2 even though it is the
        // first view argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // colorValueEdit is left out here because it was found by id, not by a tag.
        this.cancelIv.setTag(null);
        this.customPanel.setTag(null);
        this.doneIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 0x2, so hasPendingBindings stays true until
                // executeBindings clears the flags.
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
            // An unknown id gives false, and passing something other than a listener throws
            // ClassCastException.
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
        // Observers of property 2, the same id that setVariable accepts, hear of the change before
        // the rebind is requested.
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
        // With flags 0x1 or 0x2, the AND with 0x3 is nonzero and both icons get the listener;
        // flags of 0 leave them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelIv.setOnClickListener(clickListener);
            this.doneIv.setOnClickListener(clickListener);
        }
    }
}
