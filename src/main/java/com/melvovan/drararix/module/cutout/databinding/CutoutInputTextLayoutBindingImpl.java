/*
 * Finds the views of the text input layout, keeps the current click listener, and sets it on the
 * done icon whenever a binding pass runs. A long of dirty bits guarded by locking on this records
 * pending work. invalidateAll and setClickListener set bits and request a rebind. executeBindings
 * reads and clears the bits in one step, then applies the listener if bit 0x1 or 0x2 was set. The
 * constructor's invalidateAll ensures the first pass runs even before any listener is set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R$id;

public class CutoutInputTextLayoutBindingImpl extends CutoutInputTextLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.contentLayout, 2);
        sViewsWithIds.put(R$id.blankView, 3);
        sViewsWithIds.put(R$id.colorRecycler, 4);
        sViewsWithIds.put(R$id.customPanel, 5);
        sViewsWithIds.put(R$id.inputEdit, 6);
    }

    public CutoutInputTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root scroll view, 1 for the done icon, and 2 to 6 for the views
        // mapped by ID above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CutoutInputTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so blankView comes from slot 3 and
        // scrollView from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.melvovan.drararix.module.cutout.view.DisableTouchNestScrollView) bindings[0]
            );
        this.doneIv.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        // Requested after the flag is set, so the pass it schedules sees 0x1 and reapplies the
        // listener.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to the base class, so no observed field can ask for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a listener set during the pass raises 0x1
            // again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener clickListener = mClickListener;
            (this.doneIv).setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
