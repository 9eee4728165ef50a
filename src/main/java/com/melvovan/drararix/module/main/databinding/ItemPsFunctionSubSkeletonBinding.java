/*
 * Gives typed access to views inflated from item_ps_function_sub_skeleton. It exposes no child
 * views, only the root held by ViewDataBinding. Its static inflate and bind overloads differ only
 * in whether a parent, an attach flag and a binding component are supplied. The component-free
 * ones use DataBindingUtil.getDefaultComponent, and all of them end in ViewDataBinding.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemPsFunctionSubSkeletonBinding extends ViewDataBinding {

    public ItemPsFunctionSubSkeletonBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // Passes the local field count straight up; the subclass sends 0 because it has no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPsFunctionSubSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPsFunctionSubSkeletonBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsFunctionSubSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPsFunctionSubSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_function_sub_skeleton, null, false, component);
    }

    @NonNull
    public static ItemPsFunctionSubSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag through unchanged, adding only the default
        // component.
        return ItemPsFunctionSubSkeletonBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsFunctionSubSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPsFunctionSubSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_function_sub_skeleton, root, attachToRoot, component);
    }

    public static ItemPsFunctionSubSkeletonBinding bind(@NonNull View view) {
        return ItemPsFunctionSubSkeletonBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPsFunctionSubSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type, which holds only if the view came from this layout.
        return (ItemPsFunctionSubSkeletonBinding)bind(component, view, R.layout.item_ps_function_sub_skeleton);
    }
}
