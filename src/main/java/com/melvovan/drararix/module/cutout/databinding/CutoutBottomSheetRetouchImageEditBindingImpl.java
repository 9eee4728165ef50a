/*
 * Attaches one click listener to the done icon of a layout holding that icon and a RecyclerView,
 * and tracks pending work as dirty-flag bits. setClickListener and invalidateAll set bits and
 * request a rebind. executeBindings later reads and clears the bits under the object lock and
 * reapplies the listener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

public class CutoutBottomSheetRetouchImageEditBindingImpl extends CutoutBottomSheetRetouchImageEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit value 1 marks a new click listener and bit value 2 a full invalidation; the starting -1
     * is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by id, into slot 2 of the three-slot array that
        // mapBindings fills; slot 0 (root) and slot 1 (done icon) are filled without this map.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public CutoutBottomSheetRetouchImageEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CutoutBottomSheetRetouchImageEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2]);
        this.doneIv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the only variable accepted; a value that is not a View.OnClickListener throws
        // ClassCastException, and any other id returns false so the caller sees it was ignored.
        if (2 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a bit set by another thread
            // afterwards stays for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: after setClickListener the flags are 1, and 1 & 3 is nonzero, so the listener
        // (possibly null) goes onto doneIv; after invalidateAll they are 2, and 2 & 3 is nonzero
        // too.
        if ((dirtyFlags & 3L) != 0L) {
            this.doneIv.setOnClickListener(clickListener);
        }
    }

}
