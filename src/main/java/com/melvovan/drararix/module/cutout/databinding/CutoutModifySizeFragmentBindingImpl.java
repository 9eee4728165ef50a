/*
 * Connects the size fragment's views to the bindable click listener through a long of dirty bits.
 * The constructor maps the inflated tree into five slots, passes the typed views to the
 * superclass, then marks everything dirty. setClickListener sets bit 0x1 and asks for a rebind.
 * executeBindings takes the bits and puts the listener on both checked text views. Every access to
 * mDirtyFlags is synchronized on this, so a listener set during a pass is picked up by the next
 * pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutModifySizeFragmentBindingImpl extends CutoutModifySizeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids fill slots 3 and 4; slots 0 to 2 (the root and the two checked text
        // views) are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CutoutModifySizeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CutoutModifySizeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.melvovan.drararix.lib.common.view.NonSwipeableViewPager) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ecommerceSizeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 on its own means "rebind everything", and
                // executeBindings tests both bits with 0x3.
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
        // The clickListener variable has id 2, the same id passed to notifyPropertyChanged; a
        // value of another type fails the cast, and any other id returns false.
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
        // The local field count is 0, so there is nothing to observe and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits inside one lock so that a concurrent setter's bit is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // For example, setClickListener(l) leaves 0x1; 0x1 & 0x3 is non-zero, so both text views
        // get l. A snapshot of 0 touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ecommerceSizeTv.setOnClickListener(clickListener);
            this.normalTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
