/*
 * Declares the loading layout's binding type: a bindable StateModel field and an abstract setter
 * that LayoutLoadingBindingImpl implements to store the model and request a rebind.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.StateModel;

public abstract class LayoutLoadingBinding extends ViewDataBinding {

    /**
     * Read by executeBindings to decide whether the loading layout is visible.
     */
    @Bindable
    public StateModel stateModel;

    public LayoutLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                Guideline guideline, CircularProgressIndicator progress
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setStateModel(@Nullable StateModel stateModel);
}
