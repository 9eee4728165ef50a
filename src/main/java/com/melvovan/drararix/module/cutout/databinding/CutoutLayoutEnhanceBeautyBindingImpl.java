/*
 * Concrete binding for the enhance-beauty layout that wires one click listener onto closeIv,
 * confirmIv and imageEnhanceView. Construction maps the inflated hierarchy into a seven-slot
 * array, casts the slots into the parent's view fields, then marks everything dirty and requests a
 * rebind. setClickListener records the listener, raises dirty bit 1 and schedules a rebind, while
 * invalidateAll sets the flags to 2. executeBindings later consumes the flags under the object
 * lock and reapplies the listener when either bit is set. No observable fields are watched, so
 * onFieldChange never reports a change.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public class CutoutLayoutEnhanceBeautyBindingImpl extends CutoutLayoutEnhanceBeautyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of compareLayout, cutoutMenuSheetLayout and filterRecycler to slots 4 to 6.
     * Slots 0 to 3 hold the root, imageEnhanceView, closeIv and confirmIv.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the listener changed and bit 2 means a full refresh was asked for. Both are read
     * and cleared under the lock on this.
     */
    private long mDirtyFlags;
    private final LinearLayoutCompat mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.compareLayout, 4);
        sparseIntArray.put(R.id.cutoutMenuSheetLayout, 5);
        sparseIntArray.put(R.id.filterRecycler, 6);
    }

    public CutoutLayoutEnhanceBeautyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven must cover every slot index read in the private constructor, 0 through 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen in one locked step, so a flag raised by another thread
        // afterwards stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // Mask 3 covers both bits. After setClickListener the flags are 1, and 1 & 3 = 1, so the
        // listener is reapplied; a pass with flags 0 skips the calls.
        if ((dirtyFlags & 3) != 0) {
            this.closeIv.setOnClickListener(onClickListener);
            this.confirmIv.setOnClickListener(onClickListener);
            this.imageEnhanceView.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops a pending bit 1, but bit 2 alone still
            // passes the mask 3 check in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 2 is the same variable id that setVariable accepts, so property observers hear of the
        // change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other id returns false, telling the caller that this layout has no such variable. An
        // object under id 2 that is not a View.OnClickListener fails the cast.
        if (2 != i) {
            return false;
        }
        setClickListener((View.OnClickListener) obj);
        return true;
    }

    private CutoutLayoutEnhanceBeautyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[2], (ShadowLayout) bindings[4], (AppCompatImageView) bindings[3], (ClipTopLinearLayout) bindings[5], (RecyclerView) bindings[6], (ImageEnhanceView) bindings[1]);
        // Starts with every bit set; invalidateAll below replaces that with 2 and requests the
        // first rebind.
        this.mDirtyFlags = -1;
        this.closeIv.setTag(null);
        this.confirmIv.setTag(null);
        this.imageEnhanceView.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        this.mboundView0 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        // Tags the root view with this binding so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }
}
