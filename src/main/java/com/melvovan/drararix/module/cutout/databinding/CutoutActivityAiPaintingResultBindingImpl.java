/*
 * Wires one click listener onto the eight clickable views of the AI painting result screen.
 * mapBindings fills a 14-slot array, with slots 0 to 8 found through layout tags and slots 9 to 13
 * through the ids in sViewsWithIds. The private constructor passes the slots to the superclass in
 * its field order. setClickListener sets dirty bit 0x1 and requests a rebind, and executeBindings
 * takes and clears mDirtyFlags under this object's lock before assigning the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityAiPaintingResultBindingImpl extends CutoutActivityAiPaintingResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding tag are listed. Their slots, 9 to 13, do not overlap the
        // tagged slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resultImageIv, 9);
        sViewsWithIds.put(R.id.feedbackLayout, 10);
        sViewsWithIds.put(R.id.feedbackCompleteLayout, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.compareLayout, 13);
    }

    public CutoutActivityAiPaintingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indexes 0 to 13, one for each of the fourteen views passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CutoutActivityAiPaintingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false. A
        // mismatched cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.RaldeRaResultView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // The nine views cleared here are exactly slots 0 to 8, whose tags were used only to
        // locate them during mapping.
        this.backIv.setTag(null);
        this.feedbackNegativeIv.setTag(null);
        this.feedbackPositiveIv.setTag(null);
        this.feedbackTv.setTag(null);
        this.homeIv.setTag(null);
        this.paintingAgainBtn.setTag(null);
        this.premiumTv.setTag(null);
        this.rootView.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings assigns the listener field even
        // while it is still null.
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
        // 2 is the generated id of the clickListener variable
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // False means the id is not a variable of this layout, and nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. For example, 0x2 | 0x1 gives 0x3, which is still
            // handled in one pass.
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
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Any of 0x1, 0x2 or 0x3 passes the test. A null listener removes any listener from all
        // eight views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.feedbackNegativeIv.setOnClickListener(clickListener);
            this.feedbackPositiveIv.setOnClickListener(clickListener);
            this.feedbackTv.setOnClickListener(clickListener);
            this.homeIv.setOnClickListener(clickListener);
            this.paintingAgainBtn.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.saveBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
