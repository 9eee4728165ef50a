/*
 * Binds the views of the cutout loading layout to typed fields. It has no variables and no
 * observed fields, so a rebind only clears a dirty flag. The public constructor has mapBindings
 * walk the root into an 11-slot array, putting each view at the slot that sViewsWithIds gives its
 * id. Slot 0 holds the root, which is cast to BlurView. The private constructor casts each slot
 * into the superclass fields, clears the root tag and marks everything dirty. hasPendingBindings,
 * executeBindings and invalidateAll all share dirtyFlags under the instance lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CutoutProgressView;

import eightbitlab.com.blurview.BlurView;

public class CutoutLoadingLayoutBindingImpl extends CutoutLoadingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 1 to 10, because slot 0 always holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancelJobIv, 1);
        sViewsWithIds.put(R.id.progressView, 2);
        sViewsWithIds.put(R.id.progressLayout, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.stateTv, 5);
        sViewsWithIds.put(R.id.errorLayout, 6);
        sViewsWithIds.put(R.id.retryBtn, 7);
        sViewsWithIds.put(R.id.reportBtn, 8);
        sViewsWithIds.put(R.id.closeIv, 9);
        sViewsWithIds.put(R.id.bottomCloseIv, 10);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public CutoutLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 is the array length: the root plus the ten mapped ids. It must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Only the initial -1 or the bit from invalidateAll
            // can be set here.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views, so executing only clears the flags, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses. requestRebind then schedules
            // executeBindings, which clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CutoutLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // Each cast follows the slot index from the static map. For example, bindings[10] is
        // bottomCloseIv and bindings[1] is cancelJobIv. Changing the map without changing these
        // casts would throw ClassCastException here.
        super(bindingComponent, root, 0, (BlurView) bindings[0], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[6], (LinearProgressIndicator) bindings[4], (LinearLayoutCompat) bindings[3], (CutoutProgressView) bindings[2], (MaterialButton) bindings[8], (MaterialButton) bindings[7], (AppCompatTextView) bindings[5]);
        // Clears the root view's tag. setRootTag then stores this binding on the root so later
        // bind calls find it.
        this.blurView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored, so callers never see a variable
        // rejected.
        return true;
    }
}
