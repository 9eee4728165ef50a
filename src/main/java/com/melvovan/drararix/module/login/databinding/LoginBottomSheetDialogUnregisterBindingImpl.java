/*
 * Binds the unregister bottom sheet. It locates the layout's views once, keeps the click listener,
 * and applies that listener to backIv, readLayout and confirmBtn whenever a rebind runs.
 * mapBindings fills a nine-slot array: slot 0 holds the root, slots 1 to 3 hold the three listener
 * targets, and slots 4 to 8 hold the views whose ids are listed in sViewsWithIds. Changes are
 * recorded as bits in mDirtyFlags under the instance lock, and executeBindings takes those bits
 * and clears them before it acts.
 */
package com.melvovan.drararix.module.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.login.R;



public class LoginBottomSheetDialogUnregisterBindingImpl extends LoginBottomSheetDialogUnregisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These views get no bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountText, 4);
        sViewsWithIds.put(R.id.hintTv, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.readCiv, 7);
        sViewsWithIds.put(R.id.readCtv, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginBottomSheetDialogUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 9: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginBottomSheetDialogUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in each slot is cast and passed up: bindings[1] is backIv, bindings[2] is
        // readLayout and bindings[3] is confirmBtn.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melvovan.drararix.lib.common.view.CheckableImageView) bindings[7]
            , (android.widget.CheckedTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // The views that were found during mapping have their tags reset to null, and setRootTag
        // then links the root to this binding.
        this.backIv.setTag(null);
        this.confirmBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces mDirtyFlags' starting value of
        // all ones with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside executeBindings' mask of 0x3. The first pass therefore applies
                // the current listener to the views even if it is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, as the click listener. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag is set before the rebind is requested, so the scheduled pass sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are read and zeroed under one lock. A change made while the pass is
            // running therefore leaves a new pending bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // For example, after setClickListener the flags are 0x1, and 0x1 & 0x3 is not 0, so all
        // three views receive the listener. A null listener is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(clickListener);
            this.confirmBtn.setOnClickListener(clickListener);
            this.readLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
