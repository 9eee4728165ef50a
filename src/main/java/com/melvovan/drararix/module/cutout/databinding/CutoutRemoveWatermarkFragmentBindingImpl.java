/*
 * Concrete binding for the remove-watermark layout that wires one click listener to both the
 * cancel text and the VIP button. mapBindings fills a 3-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the VIP button and slot 2 the cancel text. setClickListener records the
 * listener, sets dirty bit 1 and asks for a rebind. executeBindings later snapshots and clears the
 * flags under the lock, then applies the listener if bit 1 or bit 2 is set. invalidateAll sets bit
 * 2 to force the same work.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class CutoutRemoveWatermarkFragmentBindingImpl extends CutoutRemoveWatermarkFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the first executeBindings applies the listener even when none was
     * given, which means null.
     */
    private long dirtyFlags = -1L;

    public CutoutRemoveWatermarkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        View.OnClickListener onClickListener;
        long flags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setClickListener that lands while the
            // views update sets bit 1 again. That triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        onClickListener = this.mClickListener;
        // 3 covers bit 1 (listener changed) and bit 2 (invalidateAll). For example, flags 2 gives
        // 2 & 3 = 2, so the listener is applied again. A null listener removes any listener from
        // both views.
        if ((flags & 3L) != 0L) {
            this.cancelTv.setOnClickListener(onClickListener);
            this.vipBtn.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning overwrites a pending bit 1, but the mask 3 in executeBindings still
            // reapplies the listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private CutoutRemoveWatermarkFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // Slot 2 is the cancel text and slot 1 the VIP button, in the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (MaterialButton) bindings[1]);
        // Clears the tag on each bound view. setRootTag then attaches this binding to the root.
        this.cancelTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding id of clickListener
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {
        // The field is written before the lock is taken. The flag bit set under the lock tells
        // executeBindings to read it.
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Informs property-change listeners, using the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
