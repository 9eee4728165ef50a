/*
 * Collects the layout's views into a numbered slot array, hands them to the abstract parent in its
 * parameter order, and applies the single click listener to five of them. The long mDirtyFlags,
 * guarded by synchronizing on this, records pending work: setClickListener sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears the bits in
 * one locked step, then touches views only when either bit was set. The constructor ends with
 * invalidateAll so the first pass runs even if no listener was ever given.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityNorneRenGeneratingBindingImpl extends CutoutActivityNorneRenGeneratingBinding {

    /**
     * Maps view ids to fixed slots 6 to 12 of the bindings array; slots 0 to 5 hold the views
     * whose tags the constructor clears, which is why mapBindings is asked for 13 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.adjustTv, 7);
        sViewsWithIds.put(R.id.previewFrame, 8);
        sViewsWithIds.put(R.id.imageViewPager, 9);
        sViewsWithIds.put(R.id.compareLayout, 10);
        sViewsWithIds.put(R.id.pictureText, 11);
        sViewsWithIds.put(R.id.pictureRecycler, 12);
    }

    // 0x1L: clickListener changed, 0x2L: everything invalidated
    private long mDirtyFlags = -1L;

    public CutoutActivityNorneRenGeneratingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the parent's parameter type in the parent's order, for example
     * bindings[1] becomes backIv and bindings[0] becomes rootView.
     */
    private CutoutActivityNorneRenGeneratingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.backIv.setTag(null);
        this.editTv.setTag(null);
        this.historyTv.setTag(null);
        this.reportIv.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with 0x2, so the first executeBindings passes the 0x3 test and
        // assigns mClickListener, which is still null unless it was set already.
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
        // Id 2 matches the id sent by notifyPropertyChanged in setClickListener; any other id
        // returns false so the caller can tell it was not handled, and a value that is not an
        // OnClickListener fails at the cast.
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
        // The field is written before the flag is set, so a pass that sees bit 0x1 also reads the
        // new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since no observable fields are tracked, matching the local
        // field count of 0 passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting under the lock means a change made during the pass sets fresh bits
        // and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after only setClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all five
        // views get the listener; with 0 nothing is touched. The root view is not among them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.editTv.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.reportIv.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
        }
    }
}
