/*
 * Concrete binding for the ratio item. Its root is a LinearLayoutCompat, and it keeps that root in
 * a private field because the parent type exposes only ratioIv and ratioTv. Construction maps the
 * views, clears the root tag and registers the binding on the root. It then marks itself dirty.
 * The later pass through executeBindings only clears that flag, since nothing is bound to data.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutItemAiPaintingRatioBindingImpl extends CutoutItemAiPaintingRatioBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives ratioIv slot 1 and ratioTv slot 2. mapBindings reserves slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, meaning fully dirty. executeBindings resets it to 0 and invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    static {
        sViewsWithIds.put(R.id.ratioIv, 1);
        sViewsWithIds.put(R.id.ratioTv, 2);
    }

    public CutoutItemAiPaintingRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Any non-zero flag counts as pending. That includes the initial -1 and the 1 set by
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so this is never asked to rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private CutoutItemAiPaintingRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following sViewsWithIds, R.id.ratioTv maps to 2, so bindings[2] is cast to
        // AppCompatTextView and passed as ratioTv.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag the root carried during mapping, so getTag on it returns null afterwards.
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views are assigned, so the scheduled pass finds the binding fully
        // set up.
        invalidateAll();
    }
}
