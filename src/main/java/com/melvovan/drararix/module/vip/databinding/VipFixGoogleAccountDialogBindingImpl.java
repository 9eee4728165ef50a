/*
 * Maps the dialog layout into five slots, hands the two buttons, the text view and the guideline
 * to the base class, and applies a single click listener. Setting the listener marks bit 1 and
 * requests a rebind, while invalidateAll marks bit 2. executeBindings takes and clears the flags
 * under the lock and applies the listener when either bit is set.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Both buttons take the click listener; the text and the guideline are only referenced. */
public class VipFixGoogleAccountDialogBindingImpl extends VipFixGoogleAccountDialogBinding {

    public VipFixGoogleAccountDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ids()));
    }

    /**
     * Builds a new id table on each construction. Indices 1 to 4 line up with the casts in the
     * private constructor, and slot 0 is the root.
     */
    private static android.util.SparseIntArray ids() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(com.melvovan.drararix.module.vip.R.id.cancelBtn, 1);
        ids.put(com.melvovan.drararix.module.vip.R.id.confirmBtn, 2);
        ids.put(com.melvovan.drararix.module.vip.R.id.contentTv, 3);
        ids.put(com.melvovan.drararix.module.vip.R.id.guideline, 4);
        return ids;
    }

    private VipFixGoogleAccountDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) b[1]
            , (com.google.android.material.button.MaterialButton) b[2]
            , (androidx.appcompat.widget.AppCompatTextView) b[3]
            , (androidx.constraintlayout.widget.Guideline) b[4]
            );
        ((View) b[0]).setTag(null);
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
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing keeps a pending bit 2 from invalidateAll, so one rebind still covers both
            // causes.
            mDirtyFlags |= 0x1L;
        }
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
        // The listener is read once, after the lock is released. Example: after construction the
        // flags are 2, and setClickListener makes them 3. Since 3 & 3 is non-zero, both buttons
        // get the listener, and a null listener removes theirs.
        View.OnClickListener l = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelBtn.setOnClickListener(l);
            this.confirmBtn.setOnClickListener(l);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
