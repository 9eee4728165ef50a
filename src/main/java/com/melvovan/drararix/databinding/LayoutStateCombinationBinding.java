/*
 * Combines the empty, error and loading layouts as included child bindings and holds the
 * StateModel and ErrorModel that LayoutStateCombinationBindingImpl forwards to them on each
 * rebind.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.ErrorModel;
import unnamed.StateModel;

public abstract class LayoutStateCombinationBinding extends ViewDataBinding {

    @Bindable
    public StateModel stateModel;


    @Bindable
    public ErrorModel errorModel;

    @NonNull
    public final LayoutEmptyBinding emptyLayout;

    @NonNull
    public final LayoutErrorBinding errorLayout;

    @NonNull
    public final LayoutLoadingBinding loadingLayout;

    /**
     * The implementation passes 3 as localFieldCount, one per included child binding.
     */
    public LayoutStateCombinationBinding(
            Object bindingComponent, View root, int localFieldCount, LayoutEmptyBinding emptyLayout,
            LayoutErrorBinding errorLayout, LayoutLoadingBinding loadingLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
    }


}
