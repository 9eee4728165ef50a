/*
 * Connects the cutout scale layout to its click listener. setClickListener stores the listener,
 * sets bit 0 and schedules a rebind; invalidateAll sets bit 1 instead. executeBindings clears the
 * flags under the object's lock and, if either bit was set, gives the listener to the confirm
 * button. The constructor maps three views and calls invalidateAll, so the first pass applies
 * whatever listener is present, even null.
 */
package com.melvovan.drararix.module.cutout.databinding;

import com.melvovan.drararix.module.cutout.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public class CutoutCutoutScaleFragmentBindingImpl extends CutoutCutoutScaleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    // bit 0: click listener changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the slider is found by id, in slot 2; the root and the confirm button fill slots 0
        // and 1, so 3 slots are mapped.
        sViewsWithIds.put(R.id.progressSlider, 2);
    }

    public CutoutCutoutScaleFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        View.OnClickListener onClickListener;
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and reset together so that a bit set by another thread
            // after this point survives to the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        onClickListener = this.mClickListener;
        // Either bit causes the listener to be reassigned; the slider is never touched here. For
        // example, flags 1 give 1 & 3 = 1, so the button gets the new listener.
        if ((dirtyFlags & 3L) != 0) {
            this.confirmIv.setOnClickListener(onClickListener);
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
            // Setting only bit 1 is enough, because executeBindings treats either bit as a reason
            // to rebind the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id that setVariable accepts, so observers of the binding are told that the
        // listener changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is handled; returning false for any other id signals that the variable is
        // unknown to this layout.
        if (2 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    private CutoutCutoutScaleFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slot 1 is confirmIv and slot 2 is progressSlider, matching the id mapping above; slot 0
        // is kept as the ConstraintLayout root.
        super(dataBindingComponent, view, 0, (AppCompatImageView) boundViews[1], (ProgressSliderView) boundViews[2]);
        this.confirmIv.setTag(null);
        this.mboundView0 = (ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
