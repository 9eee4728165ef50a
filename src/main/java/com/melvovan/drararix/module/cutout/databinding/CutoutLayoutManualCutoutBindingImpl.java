/*
 * Binds the manual-cutout layout to its views and gives one shared click listener to seven of
 * them. mapBindings fills a 24-slot array. The private constructor casts that array into the
 * parent's fields, clears the found tags and calls invalidateAll for a first bind. Listener
 * changes set a dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the object's lock and, if any is set, reapplies the listener to the seven clickable views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R$id;

public class CutoutLayoutManualCutoutBindingImpl extends CutoutLayoutManualCutoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table covers slots 8 through 23: views without an expression, found by id. Slots 0
        // through 7 are the root and the seven tagged views that get the listener.
        sViewsWithIds.put(R$id.manualCutoutView, 8);
        sViewsWithIds.put(R$id.sizeTv, 9);
        sViewsWithIds.put(R$id.sizeSlideBar, 10);
        sViewsWithIds.put(R$id.polygonApplyLayout, 11);
        sViewsWithIds.put(R$id.compareTv, 12);
        sViewsWithIds.put(R$id.functionLayout, 13);
        sViewsWithIds.put(R$id.titleGuideline, 14);
        sViewsWithIds.put(R$id.smearingMethodRg, 15);
        sViewsWithIds.put(R$id.brushRb, 16);
        sViewsWithIds.put(R$id.lassoRb, 17);
        sViewsWithIds.put(R$id.rectangleRb, 18);
        sViewsWithIds.put(R$id.polygonRb, 19);
        sViewsWithIds.put(R$id.actionLayout, 20);
        sViewsWithIds.put(R$id.actionRg, 21);
        sViewsWithIds.put(R$id.restoreRb, 22);
        sViewsWithIds.put(R$id.eraseRb, 23);
    }

    /**
     * Root ConstraintLayout in slot 0. It is held only to reset its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public CutoutLayoutManualCutoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count of 24 must match the layout: eight tagged slots plus sixteen table entries. A
        // view added to the table without raising this count would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private CutoutLayoutManualCutoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 0 says no observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (com.melvovan.drararix.module.cutout.view.ManualCutoutView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RadioGroup) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            );
        // The seven views that take the click listener sit in tagged slots 1 through 7. Their tags
        // are cleared once they have been located.
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.polygonApplyBtn.setTag(null);
        this.polygonRevokeBtn.setTag(null);
        this.resetTv.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass runs executeBindings even with a null
        // listener and sets each view's listener explicitly.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces any pending 0x1 rather than adding to it. This is
                // harmless because executeBindings treats 0x1 and 0x2 the same through the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, such as 0x2 from the constructor before the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the click listener, is accepted. Other ids return false. The cast
        // throws if the object given is not an OnClickListener.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock and only the flag update is synchronized. The
        // rebind reads whichever value was written last.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 2 so property observers see the new listener, then schedules the view
        // update.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent setClickListener from
            // being erased: its bit lands after the zeroing and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // For example, if setClickListener runs twice before a rebind, the flags are still just
        // 0x1, so the last listener is applied once. With 0 the method leaves the views alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelTv.setOnClickListener(clickListener);
            this.confirmTv.setOnClickListener(clickListener);
            this.polygonApplyBtn.setOnClickListener(clickListener);
            this.polygonRevokeBtn.setOnClickListener(clickListener);
            this.resetTv.setOnClickListener(clickListener);
            this.restoreIv.setOnClickListener(clickListener);
            this.revokeIv.setOnClickListener(clickListener);
        }
    }
}
