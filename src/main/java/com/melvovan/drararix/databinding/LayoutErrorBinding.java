/*
 * Declares the binding for an error-state layout. Title and subtitle text views are kept as
 * fields, alongside two bindable variables, a StateModel and an ErrorModel, each set through its
 * own abstract setter. Subclasses supply the views to the constructor and decide how the two
 * variables reach the views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.ErrorModel;
import unnamed.StateModel;

public abstract class LayoutErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subTitleTv;
    public LayoutErrorBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTv, TextView subTitleTv, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.subTitleTv = subTitleTv;
    }

    @Bindable
    public StateModel state;
    @Bindable
    public ErrorModel errorInfo;

    public abstract void setState(@Nullable StateModel state);
    public abstract void setErrorInfo(@Nullable ErrorModel errorInfo);
}
