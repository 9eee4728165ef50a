/*
 * Binds the bottom sheet's two views and forwards one click listener to confirmBtn. Both views are
 * located through their binding tags because no id table is passed. setClickListener marks bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and applies the listener when either is set.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** confirmBtn takes the click listener. */
public class VipPointDetuctDescBottomSheetBindingImpl extends VipPointDetuctDescBottomSheetBinding {
    /**
     * Slot 0, the root, is kept in a field so its tag can be cleared.
     */
    @NonNull
    private final View mboundView0;

    public VipPointDetuctDescBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both filled by tag: 0 for the root and 1 for confirmBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private VipPointDetuctDescBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmBtn.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the click listener; other ids return false and leave the state unchanged.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClickListener after construction leaves the flags at 0x3. The mask matches,
        // confirmBtn gets the listener and the flags drop to 0. A null listener clears the
        // button's click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmBtn.setOnClickListener(mClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
