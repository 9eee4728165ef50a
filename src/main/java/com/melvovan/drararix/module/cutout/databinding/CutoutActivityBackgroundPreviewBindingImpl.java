/*
 * Wires the background preview screen's views to one click listener. mapBindings fills an
 * eleven-slot array: slots 0 to 5 come from layout tags and slots 6 to 10 from the id table. The
 * constructor passes these views to the parent. Changes go into mDirtyFlags through
 * setClickListener or invalidateAll, and each change requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when any bit is set, attaches the listener to the back,
 * edit, history, report and save views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



public class CutoutActivityBackgroundPreviewBindingImpl extends CutoutActivityBackgroundPreviewBinding {

    /**
     * No included layouts, so no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id; slots start at 6 because slots 0 to 5 carry layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.titleLayout, 6);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.adjustTv, 7);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.imageViewPager, 8);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.pictureText, 9);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.pictureRecycler, 10);
    }

    /**
     * 11 is the array length, covering slots 0 to 10.
     */
    public CutoutActivityBackgroundPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot here goes to the parent, so unlike the other screens no view is kept in a private
     * field.
     */
    private CutoutActivityBackgroundPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; a mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags on slots 0 to 5 after mapBindings has used them.
        this.backIv.setTag(null);
        this.editTv.setTag(null);
        this.historyTv.setTag(null);
        this.reportIv.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        // Associates the root view with this binding for later lookups.
        setRootTag(root);
        // Ensures one bind pass runs after construction, so the listener, possibly null, is
        // applied to the five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, discarding any pending 0x1; the 0x3 mask later handles either
                // bit alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed; this is also true before the constructor runs
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; other ids return false, and a wrong value type throws
        // ClassCastException.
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
        // Stored first so the requested rebind reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the clickListener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a concurrent update is not lost but
            // deferred to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, which is nonzero, so
        // all five views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.editTv.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.reportIv.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
