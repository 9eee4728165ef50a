/*
 * Binds one click listener to nine of the loading layout's views through a long of dirty bits. The
 * constructor maps the tree into seventeen slots and passes the views to the superclass, then
 * forces a full first bind. setClickListener sets bit 0x1 and requests a rebind. executeBindings
 * then applies the listener to every clickable view in one pass. Access to mDirtyFlags is locked
 * on this, so calls from other threads only mark bits, and the views change only in
 * executeBindings.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutNewLoadingLayoutBindingImpl extends CutoutNewLoadingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 16 are views found by id; they are referenced but never receive the
        // listener. Slots 0 to 9 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.cutoutLayout, 12);
        sViewsWithIds.put(R.id.progressLayout, 13);
        sViewsWithIds.put(R.id.cutoutProgressIndicator, 14);
        sViewsWithIds.put(R.id.stateTv, 15);
        sViewsWithIds.put(R.id.errorLayout, 16);
    }

    public CutoutNewLoadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: ten tagged views plus the seven with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CutoutNewLoadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the blur view. Slot order differs from argument order: for example,
        // cancelJobIv is slot 1 but the third view argument.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.melvovan.drararix.module.cutout.view.CutoutProgressView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the binding tags on the ten tag-located views after mapping; the seven views
        // found by id are left as they are.
        this.blurView.setTag(null);
        this.bottomCloseIv.setTag(null);
        this.cancelJobIv.setTag(null);
        this.closeIv.setTag(null);
        this.confirmIv.setTag(null);
        this.cutoutBtn.setTag(null);
        this.faceCutoutBtn.setTag(null);
        this.leftPointsTv.setTag(null);
        this.reportBtn.setTag(null);
        this.retryBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; writing it replaces the initial all-ones value, so
                // hasPendingBindings stays true until the first executeBindings.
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
        // The clickListener variable has id 2, which notifyPropertyChanged also uses; other ids
        // return false, and a value of the wrong type fails the cast.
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
        // The local field count is 0, so there are no observed fields and no change is ever
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the bits under the lock, so a bit set later by setClickListener
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either bit triggers the same step: each of the nine views gets the current listener, and
        // null removes it. For example, a fresh binding has 0x2, and 0x2 & 0x3 is non-zero, so
        // even an unset listener is applied once as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomCloseIv.setOnClickListener(clickListener);
            this.cancelJobIv.setOnClickListener(clickListener);
            this.closeIv.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.cutoutBtn.setOnClickListener(clickListener);
            this.faceCutoutBtn.setOnClickListener(clickListener);
            this.leftPointsTv.setOnClickListener(clickListener);
            this.reportBtn.setOnClickListener(clickListener);
            this.retryBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
