/*
 * Implements the batch preview screen binding. It locates seven views into slots, keeps a
 * pending-work bit mask, and on each rebind pass sets the one click listener on the back and
 * delete buttons. Bit 0x1 means the listener changed and bit 0x2, set by invalidateAll, means
 * everything is stale; executeBindings acts when either bit is present. Both setClickListener and
 * invalidateAll end in requestRebind, so the buttons receive the listener on the next pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public class CutoutBatchPreviewActivityBindingImpl extends CutoutBatchPreviewActivityBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root is slot 0, the two buttons carrying the click listener 1 and 2, the id-only
        // views 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.cutoutView, 5);
        sViewsWithIds.put(R.id.blankView, 6);
    }

    private long mDirtyFlags = -1L;

    public CutoutBatchPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the tagged buttons at 1 and 2, and the four id views at 3 to 6.
        // No layouts are included, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CutoutBatchPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide the argument types; for example, slot 5 is the LorroVexView and slot
        // 3 the StatusView. The observed field count is 0.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (View) bindings[6],
                (LorroVexView) bindings[5], (AppCompatImageView) bindings[2], (StatusView) bindings[3],
                (ConstraintLayout) bindings[4]);
        // The two buttons and the root were found by binding tags, which are cleared here; the id
        // views keep their tags.
        this.backIv.setTag(null);
        this.deleteIv.setTag(null);
        ((View) bindings[0]).setTag(null);
        // Attaching the binding to the root lets later lookups from that view return this object.
        setRootTag(root);
        // Forces a first pass that sets the listener, which is null if none has been given yet.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Written before the bit is set under the lock, so a pass that sees 0x1 also reads this
        // value.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable accepts for the listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x2. Dropping a pending 0x1 loses nothing, because 0x2 alone
            // passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, and an argument of the wrong type for id 2 throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a bit set while the listeners are being applied stays
            // for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Example: after a set the flags are 0x1, and 0x1 & 0x3 = 0x1, so both buttons update.
        // With flags 0 the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.deleteIv.setOnClickListener(clickListener);
        }
    }
}
