/*
 * Binds the retouch pop layout's root, shadow container, message text and arrow image to fields.
 * It has no variables or observed data, so a rebind only clears a dirty flag. sViewsWithIds
 * assigns slots 1 to 3, and mapBindings fills a 4-slot array whose slot 0 is the root
 * ConstraintLayout, kept privately. hasPendingBindings, executeBindings and invalidateAll share
 * the flag under the instance lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.cutout.R;

public class CutoutRetouchPopBindingImpl extends CutoutRetouchPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shadowLayout, 1);
        sViewsWithIds.put(R.id.messageTv, 2);
        sViewsWithIds.put(R.id.arrowIv, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 leaves the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public CutoutRetouchPopBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 is the root slot plus the three mapped ids. Adding an id to the map needs this count
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        // There is nothing to apply, so execution only marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind afterwards schedules executeBindings, which clears this bit.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CutoutRetouchPopBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // Casts follow the static map: slot 3 is the arrow, 2 the message and 1 the shadow layout.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (ShadowLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set, though nothing is stored.
        return true;
    }
}
