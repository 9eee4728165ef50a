/*
 * Binds the progress button layout: mapBindings fills three slots, the root FrameLayout at 0 and
 * the button and indicator by view id at 1 and 2, which the base class keeps. Having no variables,
 * executeBindings only clears the dirty bit that invalidateAll sets.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvovan.drararix.R;

public class LayoutMaterialProgressButtonBindingImpl extends LayoutMaterialProgressButtonBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.button, 1);
        viewIdMap.put(R.id.indicator, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags;

    public LayoutMaterialProgressButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, null, viewIdMap)
        );
    }

    private LayoutMaterialProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (CircularProgressIndicator) bindings[2]);

        // Replaced by 0x1 through invalidateAll, the only bit this class uses.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, since nothing else sets a
        // bit.
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * No variables: returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
