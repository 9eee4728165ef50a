/*
 * Concrete binding for the watermark config fragment layout, and the only binding here that
 * carries data, namely a click listener. mapBindings fills six slots: titleLayout and viewPager
 * are located by id at slots 4 and 5, and the four views at slots 0 to 3 are found without the id
 * map. Bit 0x1 means the listener changed, and bit 0x2 means invalidate everything.
 * setClickListener and invalidateAll set these bits and request a rebind, and executeBindings
 * takes and clears both under the lock before applying the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutWatermarkConfigFragmentBindingImpl extends CutoutWatermarkConfigFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewRootIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewRootIds = new SparseIntArray();
        // Only slots 4 and 5 appear here. Slots 0 to 3 hold views carrying binding expressions,
        // which mapBindings locates by their tags instead.
        sViewRootIds.put(R.id.titleLayout, 4);
        sViewRootIds.put(R.id.viewPager, 5);
    }

    public CutoutWatermarkConfigFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: four views found by tag plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewRootIds));
    }
    private CutoutWatermarkConfigFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.melvovan.drararix.lib.common.view.NonSwipeableViewPager) bindings[5]
            );
        // These four views were found by tag, so their tags are cleared once mapping is done.
        this.changeBackgroundFragment.setTag(null);
        this.confirmIv.setTag(null);
        this.materialTv.setTag(null);
        this.settingTv.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass applies mClickListener, still null at this point, to the
        // three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending 0x1, which does no harm because 0x2 alone
                // already makes executeBindings reapply the listener.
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
        // Id 2 is the clickListener property. Any other id returns false, telling the caller the
        // value was not consumed. A non-listener object sent with id 2 fails the cast with a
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 2, the listener, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a setClickListener that
            // arrives mid-pass sets a fresh bit and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, after the snapshot. A null value removes any listener from the three views.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers both bits. After construction the flags are 0x2, giving 2 & 3 = 2; after
        // setClickListener they include 0x1, giving 1 & 3 = 1. Either way the listener is
        // reapplied, and the same instance serves all three views, so telling them apart is up to
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmIv.setOnClickListener(clickListener);
            this.materialTv.setOnClickListener(clickListener);
            this.settingTv.setOnClickListener(clickListener);
        }
    }
}
