/*
 * Declares the binding for an empty-state layout: title and subtitle text views kept as fields,
 * and a bindable StateModel that subclasses apply through setState.
 */
package com.melvovan.drararix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import unnamed.StateModel;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subTitleTv;
    public LayoutEmptyBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, TextView titleTv, TextView subTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.subTitleTv = subTitleTv;
    }

    @Bindable
    public StateModel state;

    public abstract void setState(@Nullable StateModel state);
}
