/*
 * Concrete binding that maps three views by tag, with no id map, and keeps its pending work as a
 * bit mask in watermarkFragment. setClickListener sets bit 1 and invalidateAll sets bit 2, each
 * requesting a rebind. executeBindings takes and clears the mask under the lock and, if either bit
 * was set, installs the current listener on both the text view and the button.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class FragmentRemoveWatermarkBindingImpl extends FragmentRemoveWatermarkBinding {

    /**
     * Dirty mask despite its name: bit 1 marks a new listener, bit 2 a full rebind.
     */
    public long watermarkFragment;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentRemoveWatermarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, (IncludedLayouts) null, (SparseIntArray) null));
    }

    // 视图只映射一次，再传给父类
    private FragmentRemoveWatermarkBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the text view and slot 1 the button, so the arguments are passed out of slot
        // order.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[2], (MaterialButton) bindings[1]);
        this.watermarkFragment = -1L;
        AppCompatTextView newRootTag;
        newRootTag = this.textView;
        newRootTag.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.button.setTag((Object) null);
        this.setRootTag(view);
        // Sets bit 2 so the first pass installs the listener, which is null until setClickListener
        // runs.
        this.invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The OR keeps bit 2 if a full rebind is still pending.
            this.watermarkFragment |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.watermarkFragment;
            // Clearing inside the same lock as the read means a bit set afterwards survives for
            // the next pass.
            this.watermarkFragment = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: masks of 1, 2 and 3 all pass the test against 3, so either change reapplies the
        // same listener to both views.
        if ((dirtyFlags & 3L) != 0L) {
            this.textView.setOnClickListener(clickListener);
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.watermarkFragment != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.watermarkFragment = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled; it is also the id passed to notifyPropertyChanged in
        // setClickListener.
        if (3 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
