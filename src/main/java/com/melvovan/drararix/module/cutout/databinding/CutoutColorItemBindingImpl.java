/*
 * Implements the colour tile binding: the root takes slot 0 and the ColorSelectionView is found by
 * id into slot 1. The single dirty bit 0x1 is raised by invalidateAll in the constructor and
 * cleared by executeBindings, which writes nothing to the views. hasPendingBindings is therefore
 * true only between an invalidation and the next pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;

/**
 * Generated-code gap: the binding of layout cutout_color_item, with no variables.
 */
public class CutoutColorItemBindingImpl extends CutoutColorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block below before any instance is created.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.colorSelectionView, 1);
    }

    public CutoutColorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 2 slots: the root and the colour view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CutoutColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 becomes colorSelectionView; the root's tag is cleared next, once mapBindings has
        // used it.
        super(bindingComponent, root, 0, (ColorSelectionView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Attaching the binding to the root lets later lookups from that view return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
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
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
