/*
 * Builds the dialog_unlock_vip binding and applies its one variable, the click listener, to
 * closeIv and updateBtn. mapBindings fills five slots: the root at 0 and the four ids of
 * sViewsWithIds at 1 to 4. Two dirty bits drive executeBindings: bit 1 set by setClickListener and
 * bit 2 by invalidateAll. Either bit makes the next rebind attach mClickListener to both views.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

public class DialogUnlockVipBindingImpl extends DialogUnlockVipBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.closeIv, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.headerIv, 3);
        sViewsWithIds.put(R.id.updateBtn, 4);
    }

    public DialogUnlockVipBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the root plus the four ids registered above.
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private DialogUnlockVipBindingImpl(DataBindingComponent component, View view, Object[] bv) {
        // Unlike the other bindings here, the root's tag is left as it is; only the binding is
        // stored on the root.
        super(component, view, 0, (AppCompatImageView) bv[1], (ConstraintLayout) bv[2], (AppCompatImageView) bv[3], (TextView) bv[4]);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setClickListener racing with
            // this rebind raises its bit again and causes one more rebind.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the first
        // rebind sets the listener, still null; after setClickListener the value is at least 1,
        // and the rebind applies the new listener.
        if ((dirty & 3L) != 0) {
            // The same listener serves both views, so it has to tell them apart, for instance by
            // the view it is given.
            closeIv.setOnClickListener(mClickListener);
            updateBtn.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, the bit for everything, and drops any pending bit 1, which the mask in
            // executeBindings covers anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            // OR keeps any bit already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the listener can be set only through setClickListener.
        return false;
    }
}
