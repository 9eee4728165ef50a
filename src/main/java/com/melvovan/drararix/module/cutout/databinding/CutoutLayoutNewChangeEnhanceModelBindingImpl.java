/*
 * Maps the enhance-model panel into 12 slots: slot 0 is the root FrameLayout, slots 1 to 5 are the
 * five clickable views found by their binding tags, and slots 6 to 11 are the views found by id.
 * One click listener is the only bound value. setClickListener raises flag 0x1 and invalidateAll
 * raises flag 0x2. executeBindings sets the listener on all five clickable views whenever either
 * flag is set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binds the click listener to the tagged views; there are no observable fields.
 */
public class CutoutLayoutNewChangeEnhanceModelBindingImpl extends CutoutLayoutNewChangeEnhanceModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 6 because slots 1 to 5 hold the tagged clickable views.
        sViewsWithIds.put(R.id.functionContainerLayout, 6);
        sViewsWithIds.put(R.id.basicModelRg, 7);
        sViewsWithIds.put(R.id.advancedModelRg, 8);
        sViewsWithIds.put(R.id.modelDescTv, 9);
        sViewsWithIds.put(R.id.compareLayout, 10);
        sViewsWithIds.put(R.id.torteTroImageView, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CutoutLayoutNewChangeEnhanceModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CutoutLayoutNewChangeEnhanceModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: advancedModelRg comes from slot 8 and
        // cancelIv from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.melvovan.drararix.module.cutout.view.TorteTroImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view located by tag has that tag cleared once its slot is filled.
        this.cancelIv.setTag(null);
        this.confirmIv.setTag(null);
        this.basicTabTv.setTag(null);
        this.advancedTabTv.setTag(null);
        this.startEnhanceBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 has no variable of its own and forces a full rebind. Because
                // executeBindings tests 0x3, the listener is applied too.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click listener. Any other id is refused with false, so the caller knows it
        // was not set.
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
            // Only flag 0x1 is added, which keeps any pending 0x2, so a full rebind requested
            // earlier is not lost.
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
            // Flags are read and cleared in one locked step. A setClickListener call made during
            // the rebind therefore leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the five views get
        // the listener, which is still null then. After setClickListener the flags are 0x1, and
        // the new listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelIv.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.basicTabTv.setOnClickListener(clickListener);
            this.advancedTabTv.setOnClickListener(clickListener);
            this.startEnhanceBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
