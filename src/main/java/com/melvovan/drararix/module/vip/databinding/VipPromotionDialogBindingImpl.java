/*
 * Binds the promotion dialog layout and forwards one click listener to two views. The constructor
 * maps thirteen slots, casts them into the parent's fields, clears binding tags and calls
 * invalidateAll, which leaves bit 0x2 pending. setClickListener adds bit 0x1. executeBindings
 * reads and clears the bits under the object lock and attaches the listener if either is set.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

/** The purchase row and the close icon take the click listener; the others are only referenced. */
public class VipPromotionDialogBindingImpl extends VipPromotionDialogBinding {

    /**
     * No included layouts are mapped for this dialog.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-located views take slots 3 to 12. Slots 0, 1 and 2 are found by tag: the root,
        // purchaseLayout and closeIv.
        sViewsWithIds.put(R.id.blurView, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.timeLayout, 6);
        sViewsWithIds.put(R.id.purchaseDescTv, 7);
        sViewsWithIds.put(R.id.dayTv, 8);
        sViewsWithIds.put(R.id.dayText, 9);
        sViewsWithIds.put(R.id.hourTv, 10);
        sViewsWithIds.put(R.id.minuteTv, 11);
        sViewsWithIds.put(R.id.secondTv, 12);
    }

    public VipPromotionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the three tagged views plus the ten id entries; the indexes in the
        // private constructor's casts rely on these numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VipPromotionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) b[3]
            , (androidx.appcompat.widget.AppCompatImageView) b[2]
            , (androidx.appcompat.widget.AppCompatTextView) b[9]
            , (androidx.appcompat.widget.AppCompatTextView) b[8]
            , (androidx.appcompat.widget.AppCompatTextView) b[10]
            , (androidx.appcompat.widget.AppCompatImageView) b[4]
            , (androidx.appcompat.widget.AppCompatTextView) b[11]
            , (androidx.appcompat.widget.AppCompatTextView) b[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) b[1]
            , (androidx.appcompat.widget.AppCompatTextView) b[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) b[6]
            , (androidx.appcompat.widget.AppCompatTextView) b[5]
            );
        ((View) b[0]).setTag(null);
        // Tags are removed once the views are found; setRootTag then tags the root with this
        // binding.
        this.closeIv.setTag(null);
        this.purchaseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit with 0x2, which the 0x3 mask still matches.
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
        // Variable id 2 is the click listener; other ids return false.
        if (2 != variableId) return false;
        setClickListener((View.OnClickListener) variable);
        return true;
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
        View.OnClickListener l = mClickListener;
        // Example: after construction and setClickListener the flags are 0x3. The mask matches,
        // closeIv and purchaseLayout receive the listener and the flags become 0. A null listener
        // removes both views' click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(l);
            this.purchaseLayout.setOnClickListener(l);
        }
    }
    /**
     * Replaced by 0x2 in the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
