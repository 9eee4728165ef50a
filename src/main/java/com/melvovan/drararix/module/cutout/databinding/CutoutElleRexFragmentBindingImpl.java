/*
 * Fills in the beauty-fragment binding. It maps the inflated tree into a ten-slot array, hands
 * slots 1 to 9 to the parent constructor and keeps slot 0, the root ConstraintLayout, for itself.
 * A long of dirty flags, guarded by synchronizing on the binding, records what must be reapplied.
 * setClickListener and invalidateAll set bits and request a rebind; executeBindings later takes
 * and clears the bits under the lock, then puts the listener on the two tabs and the close and
 * confirm icons.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R$id;

public class CutoutElleRexFragmentBindingImpl extends CutoutElleRexFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and land at slots 5 to 9. Slots 0 to 4 are absent, so
        // mapBindings finds them through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.beautyWhiteSheet, 5);
        sViewsWithIds.put(R$id.whiteProgressView, 6);
        sViewsWithIds.put(R$id.beautyDermaSheet, 7);
        sViewsWithIds.put(R$id.dermaProgressView, 8);
        sViewsWithIds.put(R$id.menuLayout, 9);
    }
    /**
     * The root is kept here because the parent class exposes no field for slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CutoutElleRexFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, 1 to 4 are the four views that receive the listener, and
        // 5 to 9 are the views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CutoutElleRexFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, once mapping is done.
        this.beautyDermaTv.setTag(null);
        this.beautyWhiteTv.setTag(null);
        this.closeIv.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout dirty so the first pass assigns the listener, even when it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Flag 1 alone is enough for executeBindings, whose
                // mask then matches: 0x2 & 0x3 = 0x2.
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
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is rejected with false. A value of the wrong type for id 2 fails the
            // cast with ClassCastException.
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
        // Id 2 matches the id tested in setVariable, so observers of that property learn of the
        // change before the views are updated.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound (local field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a setter running concurrently sets fresh
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so a listener set during this pass may be applied now
        // and again on the next pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either flag reapplies the listener. A null listener leaves all four views with no click
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.beautyDermaTv.setOnClickListener(clickListener);
            this.beautyWhiteTv.setOnClickListener(clickListener);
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
