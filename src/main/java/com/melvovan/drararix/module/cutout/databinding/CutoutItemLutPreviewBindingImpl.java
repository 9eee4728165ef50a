/*
 * Concrete binding for cutout_item_lut_preview that maps the LinearLayoutCompat root and two id'd
 * children into three slots. It gives the children to the parent in its parameter order and keeps
 * the root privately. With no variables or observable fields, executeBindings only clears the
 * dirty flag that construction sets, so hasPendingBindings turns false after the first rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public class CutoutItemLutPreviewBindingImpl extends CutoutItemLutPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // templateView takes slot 1 and filterNameTv takes slot 2; slot 0 is for the root.
        sViewsWithIds.put(R.id.templateView, 1);
        sViewsWithIds.put(R.id.filterNameTv, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public CutoutItemLutPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CutoutItemLutPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is filterNameTv and then templateView, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, 0
                , (AppCompatCheckedTextView) bindings[2]
                , (AiTemplateView) bindings[1]
        );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag after mapping so it no longer holds the layout marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that nothing changed, as no observables are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
