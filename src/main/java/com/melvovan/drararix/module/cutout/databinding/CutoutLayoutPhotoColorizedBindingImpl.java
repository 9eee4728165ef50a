/*
 * Concrete binding for the photo colorized layout: it finds seven views, passes six to the parent,
 * keeps the root, and attaches the click listener to cancelTv and confirmTv. mDirtyFlags, read and
 * written under synchronized(this), records what changed: setClickListener sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears these bits, then reapplies the listener
 * if either was set. The constructor ends with invalidateAll, so the first binding pass always
 * attaches the listener, whether or not it is null.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public class CutoutLayoutPhotoColorizedBindingImpl extends CutoutLayoutPhotoColorizedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views take slots 3 to 6. Slots 0 to 2 come from tagged views: the root plus
        // the two buttons that receive the listener.
        sViewsWithIds.put(R.id.enhanceView, 3);
        sViewsWithIds.put(R.id.functionLayout, 4);
        sViewsWithIds.put(R.id.functionContainerLayout, 5);
        sViewsWithIds.put(R.id.modelRecycler, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CutoutLayoutPhotoColorizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 through 6, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CutoutLayoutPhotoColorizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to functionContainerLayout and slot 4 to functionLayout, which follows the
        // parent's parameter order rather than numeric order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ImageEnhanceView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[6]
            );
        // Removes the layout's binding tags from the tagged views after mapping.
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones flags with only the invalidate bit, which still
                // causes a full listener pass.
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
        // Variable id 2 is the only one handled. Other ids return false, so the caller knows the
        // variable is unused here.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The flag is set under the lock so a concurrent executeBindings cannot clear it unseen.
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
            // Reads and resets the flags in one locked step. Changes that arrive later set fresh
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both bits. Flags of 0x2 after construction or 0x1 after setClickListener
        // both give a nonzero result and rebind the two buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelTv.setOnClickListener(clickListener);
            this.confirmTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
