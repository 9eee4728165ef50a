/*
 * Wraps the menu pager item layout in a data binding whose one exposed view is a RecyclerView, and
 * offers static factories that build it. The bind and inflate overloads without a component fill
 * in DataBindingUtil's default component and pass to the deprecated overloads. Those overloads
 * call ViewDataBinding's bind or inflateInternal with R.layout.item_home_menu_pager_adapter and
 * cast the result to this abstract type.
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

public abstract class ItemHomeMenuPagerAdapterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuRecycler;

    /**
     * A concrete subclass supplies the RecyclerView from the layout, and the component, root and
     * local field count go to ViewDataBinding.
     */
    public ItemHomeMenuPagerAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView menuRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuRecycler = menuRecycler;
    }

    public static ItemHomeMenuPagerAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeMenuPagerAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMenuPagerAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an inflated
        // item_home_menu_pager_adapter layout.
        return (ItemHomeMenuPagerAdapterBinding) bind(component, view, R.layout.item_home_menu_pager_adapter);
    }

    @Deprecated
    @NonNull
    public static ItemHomeMenuPagerAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflation adds the item to root, and root also supplies its
        // layout parameters.
        return (ItemHomeMenuPagerAdapterBinding) inflateInternal(inflater, R.layout.item_home_menu_pager_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeMenuPagerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeMenuPagerAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view inflates with no parent, so the caller must attach the root view to a container
        // later.
        return (ItemHomeMenuPagerAdapterBinding) inflateInternal(inflater, R.layout.item_home_menu_pager_adapter, null, false, component);
    }
}
