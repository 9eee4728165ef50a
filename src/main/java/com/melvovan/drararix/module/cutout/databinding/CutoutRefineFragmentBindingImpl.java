/*
 * Implements the refine binding. The constructor maps the inflated tree into an array of views,
 * passes the typed views up and triggers a first full binding. A long of dirty bits, read and
 * written only while synchronized on the instance, tracks pending work: bit 1 for a new click
 * listener and bit 2 for invalidateAll. executeBindings snapshots and clears those bits, and if
 * either was set it installs the current listener on the three icons and the three checked-text
 * options.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R$id;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public class CutoutRefineFragmentBindingImpl extends CutoutRefineFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Id-only views take slots 7 to 9, after slot 0 for the root and slots 1 to 6 for the
        // tagged views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.titleGuideline, 7);
        sparseIntArray.put(R$id.sizeTv, 8);
        sparseIntArray.put(R$id.sizeSlideBar, 9);
    }

    public CutoutRefineFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count of 10 covers slots 0 to 9, so mapBindings has room for every view indexed
        // below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CutoutRefineFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Tag order fixes the slots: revokeIv 1, restoreIv 2, confirmIv 3, restoreTv 4, resetTv 5
        // and eraseTv 6. Changing the layout tags without updating these indexes breaks the casts.
        super(dataBindingComponent, view, 0, (AppCompatImageView) boundViews[3], (AppCompatCheckedTextView) boundViews[6], (AppCompatCheckedTextView) boundViews[5], (AppCompatImageView) boundViews[2], (AppCompatCheckedTextView) boundViews[4], (AppCompatImageView) boundViews[1], (ProgressSliderView) boundViews[9], (AppCompatTextView) boundViews[8], (Guideline) boundViews[7]);
        // This value is short-lived because invalidateAll at the end of the constructor sets it to
        // 2.
        this.mDirtyFlags = -1;
        this.confirmIv.setTag(null);
        // Removes the binding tags left on the views; the root is then retagged by setRootTag to
        // point at this binding.
        this.eraseTv.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.resetTv.setTag(null);
        this.restoreIv.setTag(null);
        this.restoreTv.setTag(null);
        this.revokeIv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags. Bit 2 alone still passes the mask 3 test in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is handled, matching the id passed to notifyPropertyChanged. Other ids return
        // false, so the caller learns the variable is unknown here.
        if (2 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        // Assigning before the dirty bit means a concurrently scheduled pass never sees the bit
        // without the new listener.
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Runs any property-change callbacks before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock lets a setter racing with this pass set a new bit,
        // which triggers one more pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // Example: invalidateAll leaves 2, and 2 & 3 = 2, so all six views receive the listener,
        // which may be null and then clears their handlers.
        if ((dirtyFlags & 3) != 0) {
            this.confirmIv.setOnClickListener(onClickListener);
            this.eraseTv.setOnClickListener(onClickListener);
            this.resetTv.setOnClickListener(onClickListener);
            this.restoreIv.setOnClickListener(onClickListener);
            this.restoreTv.setOnClickListener(onClickListener);
            this.revokeIv.setOnClickListener(onClickListener);
        }
    }
}
