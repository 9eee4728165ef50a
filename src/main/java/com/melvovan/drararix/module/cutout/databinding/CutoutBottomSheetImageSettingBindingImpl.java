/*
 * Concrete binding for the image settings sheet. It resolves sixteen views into one array and puts
 * a single shared click listener on completeBtn, removeLogoBtn, saveBtn and saveOutlineBtn. The
 * setter and invalidateAll mark bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears the bits in one locked step and reapplies the listener when bit
 * 0x1 or 0x2 is set. There are no observable fields, so onFieldChange never triggers work.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CutoutBottomSheetImageSettingBindingImpl extends CutoutBottomSheetImageSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 4 hold the root and the four tagged buttons, so the eleven views found by id
        // fill slots 5 to 15 of the sixteen-slot array.
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.exportText, 5);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.settingText, 6);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.typeToggleView, 7);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.typeTipsTv, 8);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fileNameText, 9);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fileNameLayout, 10);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.keepOriginNameSwitch, 11);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fileNameLayout1, 12);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.nameText, 13);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fileNameTv, 14);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fileInfoTv, 15);
    }

    public CutoutBottomSheetImageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 to 15, the slots used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CutoutBottomSheetImageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 15 becomes fileInfoTv, the third argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.melvovan.drararix.lib.base.view.DraraRixToggleView) bindings[7]
            );
        // Clears the lookup tags on the five views found by tag rather than by id.
        this.completeBtn.setTag(null);
        this.removeLogoBtn.setTag(null);
        this.rootView.setTag(null);
        this.saveBtn.setTag(null);
        this.saveOutlineBtn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first pass runs even when no
        // listener was set and leaves the buttons with a null listener.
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
        // Example: setVariable(2, listener) returns true and marks bit 0x1, while setVariable(5,
        // x) returns false and changes nothing.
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
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of bindable property 2 that the listener changed, before the views are
        // updated.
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
            // Because the flags are cleared inside the lock, a setClickListener that races with
            // this pass sets 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: flags 0x1, 0x2 or 0x3 all pass, while 0x0 skips, so a pass with nothing dirty
        // leaves the buttons untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.completeBtn.setOnClickListener(clickListener);
            this.removeLogoBtn.setOnClickListener(clickListener);
            this.saveBtn.setOnClickListener(clickListener);
            this.saveOutlineBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
