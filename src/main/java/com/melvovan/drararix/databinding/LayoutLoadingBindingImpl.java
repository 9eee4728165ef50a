/*
 * Shows the loading layout's root only while the bound StateModel has type LayoutType.LOADING and
 * hides it otherwise. setStateModel stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock and, when
 * either bit was set, updates the root's visibility. The constructor gathers three views with
 * mapBindings, the guideline and progress indicator by view id.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvovan.drararix.R;
import com.melvovan.drararix.data.LayoutType;

import unnamed.StateModel;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline, 1);
        viewIdMap.put(R.id.progress, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits 0x1 (model set) and 0x2 (invalidateAll), read and written under synchronized(this).
     */
    public long dirtyFlags;

    public LayoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[1], (CircularProgressIndicator) bindings[2]);

        // Replaced by 0x2 in invalidateAll below, so the first rebind runs the visibility step.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setStateModel(@Nullable StateModel stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        // 13 is the id setVariable routes to this setter.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StateModel stateModel = this.stateModel;
        int v = 0;

        // Mask 3 covers both bits, so a new model or a full invalidate recomputes visibility.
        long debug = dirtyFlags & 3;

        if (debug != 0) {
            // A null model or any type other than LOADING gives false; e.g. type LOADING sets v to
            // 0 (VISIBLE), type ERROR sets it to 8 (GONE).
            boolean isLoading = LayoutType.LOADING == (stateModel != null ? stateModel.getType() : null);

            if (debug != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            v = isLoading ? 0 : 8;
        }

        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setVisibility(v);
        }

    }

    @Override
    public boolean hasPendingBindings() {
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
            this.dirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Other ids return false; a non-null value that is not a StateModel throws
        // ClassCastException at the cast.
        if (13 == variableId) {
            this.setStateModel((StateModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
