/*
 * Builds the dialog_confirm binding from an inflated root and keeps the dirty-flag cycle of
 * ViewDataBinding running even though nothing is bound. mapBindings fills a nine-slot array, with
 * the root in slot 0 and the eight ids of sViewsWithIds in slots 1 to 8; the private constructor
 * casts the slots into the parent's fields. invalidateAll marks the binding dirty and schedules a
 * rebind, and executeBindings only clears that mark.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Generated-code gap: the binding of layout dialog_confirm, with no variables.
 */
public class DialogConfirmBindingImpl extends DialogConfirmBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.contentTv, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
        sViewsWithIds.put(R.id.confirmBtn, 6);
        sViewsWithIds.put(R.id.verticalConfirmBtn, 7);
        sViewsWithIds.put(R.id.verticalCancelBtn, 8);
    }

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots follow the id table, not the field order: slot 5 is cancelBtn, slot 7
        // verticalConfirmBtn and slot 8 verticalCancelBtn.
        super(bindingComponent, root, 0, (BlurView) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags has been set to all ones by its initialiser and replaces that
        // with 1, so hasPendingBindings reports true until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run the pending bindings, which ends in executeBindings clearing
        // the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll narrows it to 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
