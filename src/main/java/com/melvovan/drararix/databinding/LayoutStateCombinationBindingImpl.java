/*
 * Hosts the empty, error and loading layouts as included bindings inside a RelativeLayout and
 * passes its two variables down to them. setVariable stores the StateModel or ErrorModel and sets
 * a dirty bit; executeBindings forwards whichever changed, then runs each child's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner cascade to the three children,
 * and a change reported by a child sets a bit here so the parent reports pending work.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.melvovan.drararix.R;

import unnamed.ErrorModel;
import unnamed.StateModel;

public class LayoutStateCombinationBindingImpl extends LayoutStateCombinationBinding {

    /**
     * Built in the static block at the end: slot 0 includes layout_empty, layout_error and
     * layout_loading into slots 1, 2 and 3.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 error child, 0x2 loading child, 0x4 empty child, 0x8 state set, 0x10 error model
     * set, 0x20 invalidateAll; guarded by synchronized(this).
     */
    public long dirtyFlags;

    public LayoutStateCombinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, null));
    }

    private LayoutStateCombinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LayoutEmptyBinding) bindings[1],
                (LayoutErrorBinding) bindings[2], (LayoutLoadingBinding) bindings[3]
        );

        this.dirtyFlags = -1L;
        // Registers each child as contained in this binding, so a child's rebind request goes
        // through the parent.
        this.setContainedBinding(this.emptyLayout);
        this.setContainedBinding(this.errorLayout);
        this.setContainedBinding(this.loadingLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * fieldId 0 means the whole child binding changed; it sets 0x4 and returns true, and any other
     * id is ignored.
     */
    public final boolean onEmptyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }

            return true;
        } else {
            return false;
        }
    }


    public final boolean onErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        } else {
            return false;
        }
    }


    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StateModel stateModel = this.stateModel;
        ErrorModel errorModel = this.errorModel;
        // Mask 0x30 is 0x10 (error model set) plus 0x20 (invalidateAll).
        long v = dirtyFlags & 0x30;

        // Mask 0x28 is 0x8 (state set) plus 0x20; e.g. after setVariable(13, s) the flags are 0x8,
        // so all three children get s while errorLayout's error info is left as is.
        if ((0x28L & dirtyFlags) != 0) {
            this.emptyLayout.setState(stateModel);
            this.errorLayout.setState(stateModel);
            this.loadingLayout.setStateModel(stateModel);
        }

        if (v != 0) {
            this.errorLayout.setErrorInfo(errorModel);
        }


        // Runs after the forwarding so each child's own pass sees the values just set.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // The parent is pending if any child is, even when its own bits are clear.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }

        if (errorLayout.hasPendingBindings()) {
            return true;
        }

        if (loadingLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 makes the next pass forward both variables; the children are invalidated too so
            // their own first-pass work reruns.
            this.dirtyFlags = 0x20L;
        }


        emptyLayout.invalidateAll();
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();


        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the error child, 1 the loading child and 2 the empty child, each
        // mapped to its own dirty bit.
        switch (localFieldId) {
            case 0: {
                LayoutErrorBinding binding = (LayoutErrorBinding) object;
                return this.onErrorChanged(fieldId);
            }
            case 1: {
                LayoutLoadingBinding binding = (LayoutLoadingBinding) object;
                return this.onLoadingChanged(fieldId);
            }
            case 2: {
                LayoutEmptyBinding binding = (LayoutEmptyBinding) object;
                return this.onEmptyChanged(fieldId);
            }
            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Writes the field directly: id 13 sets 0x8 and id 1 sets 0x10, and other ids return
        // false.
        if (13 == variableId) {
            this.stateModel = (StateModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }

            this.notifyPropertyChanged(13);
            super.requestRebind();
        } else if (1 == variableId) {
            this.errorModel = (ErrorModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_empty", "layout_error", "layout_loading"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_empty, R.layout.layout_error, R.layout.layout_loading}
        );
    }
}
