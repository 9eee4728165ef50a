/*
 * Concrete binding that wires one click listener onto both image views of the join-community
 * sheet. The constructor maps three tagged views (root frame at 0, images at 1 and 2), clears
 * their tags and marks everything dirty. setClickListener stores the listener, sets bit 0x1 and
 * asks for a rebind. executeBindings later copies and clears the flags under the lock and, if bit
 * 0x1 or 0x2 is set, applies the listener to both images. The flags field is shared between the
 * setters and the rebind pass, so every access to it is synchronized.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetJoinCommunityBindingImpl extends BottomSheetJoinCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundRootFrame;

    public BottomSheetJoinCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots, and sViewsWithIds is null, so the views are found only by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetJoinCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.boundRootFrame = (android.widget.FrameLayout) bindings[0];
        // Those tags have served mapBindings, so clearing them leaves each view's tag free.
        this.boundRootFrame.setTag(null);
        this.qqCiv.setTag(null);
        this.wechatCiv.setTag(null);
        // Marks the root with this binding so later lookups from the root view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and executeBindings' 0x3 mask makes it reapply
                // the listener even if setClickListener was never called.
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
        // Only variable id 2 is routed to setClickListener. Any other id returns false and stores
        // nothing.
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
        // Observers hear of the change at once, while the views are only updated in the later
        // rebind pass.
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
            // The flags are copied and cleared in one locked step, so a bit set by another thread
            // afterwards stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // After setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both images
        // receive the listener. A null listener is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.qqCiv.setOnClickListener(clickListener);
            this.wechatCiv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
