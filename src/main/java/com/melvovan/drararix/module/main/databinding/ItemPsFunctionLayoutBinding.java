/*
 * Exposes the RecyclerView of the item_ps_function_layout layout. Its static factories either
 * inflate that layout or wrap a view already inflated from it. Every overload without a component
 * argument delegates to its component-taking twin with DataBindingUtil.getDefaultComponent. Those
 * twins hand the work to ViewDataBinding, which builds the concrete binding for the layout.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class ItemPsFunctionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    public ItemPsFunctionLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static ItemPsFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPsFunctionLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the root comes back detached and any
        // layout attributes that depend on a parent are not applied.
        return ViewDataBinding.<ItemPsFunctionLayoutBinding>inflateInternal(inflater, R.layout.item_ps_function_layout, null, false, component);
    }

    @NonNull
    public static ItemPsFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemPsFunctionLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent lets the root's layout attributes resolve against it, and attachToRoot
        // true also adds the view to that parent.
        return ViewDataBinding.<ItemPsFunctionLayoutBinding>inflateInternal(inflater, R.layout.item_ps_function_layout, root, attachToRoot, component);
    }

    public static ItemPsFunctionLayoutBinding bind(@NonNull View view) {
        return ItemPsFunctionLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPsFunctionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_ps_function_layout.
        return (ItemPsFunctionLayoutBinding)bind(component, view, R.layout.item_ps_function_layout);
    }
}
