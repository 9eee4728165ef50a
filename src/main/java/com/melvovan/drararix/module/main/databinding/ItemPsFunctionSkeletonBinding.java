/*
 * Exposes the RecyclerView of item_ps_function_skeleton. Its static factories inflate that layout
 * or wrap a view already built from it. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent, and the deprecated component-taking ones route through
 * ViewDataBinding to create the concrete subclass for this layout.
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

public abstract class ItemPsFunctionSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    public ItemPsFunctionSkeletonBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is public and final, so callers reach the list directly and it cannot be
        // swapped after construction.
        this.recycler = recycler;
    }

    @NonNull
    public static ItemPsFunctionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPsFunctionSkeletonBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsFunctionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: no parent is given, so the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<ItemPsFunctionSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_function_skeleton, null, false, component);
    }

    @NonNull
    public static ItemPsFunctionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemPsFunctionSkeletonBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsFunctionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPsFunctionSkeletonBinding>inflateInternal(inflater, R.layout.item_ps_function_skeleton, root, attachToRoot, component);
    }

    public static ItemPsFunctionSkeletonBinding bind(@NonNull View view) {
        return ItemPsFunctionSkeletonBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPsFunctionSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from this layout. The cast relies on
        // that layout id matching.
        return (ItemPsFunctionSkeletonBinding)bind(component, view, R.layout.item_ps_function_skeleton);
    }
}
