/*
 * Implements the photo wall binding. It maps six slots from the inflated root and attaches the
 * click listener to the back image and to tvAll. setClickListener sets dirty bit 0x1 and requests
 * a rebind. executeBindings reads and clears the flags under the lock and reapplies the listener
 * when that bit or the full-rebind bit is set.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhotoWallBindingImpl extends ActivityPhotoWallBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 3 to 5. The root LinearLayout is slot 0, and the bound views
        // ivBack and tvAll are slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvovan.drararix.R.id.bucketsRecycler, 3);
        sViewsWithIds.put(com.melvovan.drararix.R.id.recycler, 4);
        sViewsWithIds.put(com.melvovan.drararix.R.id.emptyTv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPhotoWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityPhotoWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.tvAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 mask in executeBindings, so the listener is applied on
                // the first pass.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is clickListener and 18 is viewModel; any other id returns false.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.melvovan.drararix.ui.photowall.vm.PhotoWallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melvovan.drararix.ui.photowall.vm.PhotoWallViewModel ViewModel) {
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x5 is the listener bit or full rebind. Both views get the same listener, which
        // distinguishes them by the View argument.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivBack.setOnClickListener(clickListener);
            this.tvAll.setOnClickListener(clickListener);
        }
    }
    // dirty flags: 0x1 clickListener, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
