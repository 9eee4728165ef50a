/*
 * Fills the preview layout's nineteen view slots, passes them to the abstract parent, and hands
 * the single click listener to eight of those views. mDirtyFlags, changed after construction only
 * inside synchronized(this), marks pending work: 0x1 after setClickListener and 0x2 after
 * invalidateAll, and each of these requests a rebind. executeBindings clears the flags in one
 * locked step before applying the listener. The constructor ends with invalidateAll, so at least
 * one pass always runs.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityPreviewBindingImpl extends CutoutActivityPreviewBinding {

    /**
     * Ids map to slots 9 to 18; slots 0 to 8 hold the nine views whose tags the constructor
     * clears, so mapBindings allocates 19 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 9);
        sViewsWithIds.put(R.id.titleLayout, 10);
        sViewsWithIds.put(R.id.vipIcon, 11);
        sViewsWithIds.put(R.id.transformView, 12);
        sViewsWithIds.put(R.id.blurView, 13);
        sViewsWithIds.put(R.id.aiProductImageTv, 14);
        sViewsWithIds.put(R.id.bgColorRecycler, 15);
        sViewsWithIds.put(R.id.sizeTv, 16);
        sViewsWithIds.put(R.id.marginTv, 17);
        sViewsWithIds.put(R.id.guideView, 18);
    }

    // 0x1L: clickListener changed, 0x2L: everything invalidated
    private long mDirtyFlags = -1L;

    public CutoutActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CutoutActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass parameters. For example, slot 4 goes to
        // taltaLixLayout and slot 0 to rootView. 0 local fields means nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.melvovan.drararix.module.cutout.view.cutout.TransformView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            );
        // Clears the tags of the views in slots 0 to 8 once the array is built; setRootTag then
        // ties this binding to root.
        this.taltaLixLayout.setTag(null);
        this.backIv.setTag(null);
        this.marginLayout.setTag(null);
        this.menuContainerSheetLayout.setTag(null);
        this.moreEditBtn.setTag(null);
        this.refineLayout.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        this.sizeLayout.setTag(null);
        setRootTag(root);
        // Turns the starting -1 into 0x2, so the first pass meets the 0x3 test and assigns the
        // listener, which is null unless already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which loses nothing because 0x2 alone
                // already makes the pass apply the listener.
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
        // Id 2 is the same id passed to notifyPropertyChanged in setClickListener; any other id
        // returns false, and a value that is not an OnClickListener fails at the cast.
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
        // The field is written before the flag, so a pass that sees bit 0x1 also reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since the local field count passed to the parent is 0 and
        // nothing observable is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change made during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after only setClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the eight
        // views below get the listener; with 0 nothing changes. rootView, mainLayout and the views
        // in slots 9 to 18 never receive it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.taltaLixLayout.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.marginLayout.setOnClickListener(clickListener);
            this.menuContainerSheetLayout.setOnClickListener(clickListener);
            this.moreEditBtn.setOnClickListener(clickListener);
            this.refineLayout.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
            this.sizeLayout.setOnClickListener(clickListener);
        }
    }
}
