/*
 * Binding for cutout_enhance_image_adjust that resolves its eight views into one array and applies
 * the click listener on a deferred pass. mapBindings fills slots 3 to 7 from the id table and
 * slots 0 to 2 (the root and the two image views) without ids. Two dirty bits drive the work: 0x1
 * means the listener changed and 0x2 means everything is invalid. executeBindings applies the
 * current listener to closeIv and confirmIv when either bit is set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for the enhance adjust layout. Only closeIv and confirmIv get the click listener.
 */
public class CutoutEnhanceImageAdjustBindingImpl extends CutoutEnhanceImageAdjustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; the super constructor call below reads
        // the views back by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glSurfaceView, 3);
        sViewsWithIds.put(R.id.cutoutMenuSheetLayout, 4);
        sViewsWithIds.put(R.id.sliderView, 5);
        sViewsWithIds.put(R.id.progressSliderView, 6);
        sViewsWithIds.put(R.id.filterRecycler, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CutoutEnhanceImageAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one slot for each of indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CutoutEnhanceImageAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.melvovan.libopengl.OpenGLTextureView) bindings[3]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[6]
            , (com.melvovan.drararix.module.cutout.view.CustomSliderView) bindings[5]
            );
        // Clearing the tags mapBindings used leaves the views untagged. setRootTag then attaches
        // this binding to the root, so a later bind on that root can find it.
        this.closeIv.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirty at 0x2, so the first pass sets both click listeners, even to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x2 alone already covers every binding, so any
                // pending 0x1 is not needed.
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
        // variable id 2 is the click listener
        if (2 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here. Ids other
            // than 2 report false.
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
        // Tells property observers that variable 2 changed before the rebind is requested.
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
            // Reading and clearing under the lock means a setter running during this pass sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 takes either bit. For example, after construction dirty is 0x2, and 0x2 & 0x3
        // is 2, not 0, so both image views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(clickListener);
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
