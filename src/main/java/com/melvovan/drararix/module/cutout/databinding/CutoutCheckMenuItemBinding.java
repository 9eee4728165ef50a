/*
 * Declares typed references to the name text and icon of a checkable menu item layout and offers
 * static factories for it. inflate creates a new tree from R.layout.cutout_check_menu_item, and
 * bind wraps a view already inflated from that layout. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward, so every path uses the same layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutCheckMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView menuNameTv;
    @NonNull
    public final AppCompatImageView menuView;
    /**
     * Stores the two views that the subclass pulls from its binding slots; no other logic runs
     * here.
     */
    public CutoutCheckMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckedTextView menuNameTv, AppCompatImageView menuView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuNameTv = menuNameTv;
        this.menuView = menuView;
    }
    @NonNull
    public static CutoutCheckMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CutoutCheckMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutCheckMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<CutoutCheckMenuItemBinding>inflateInternal(inflater, R.layout.cutout_check_menu_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CutoutCheckMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CutoutCheckMenuItemBinding>inflateInternal(inflater, R.layout.cutout_check_menu_item, root, attachToRoot, bindingComponent);
    }
    public static CutoutCheckMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutCheckMenuItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Passes the layout id so the inherited bind maps the view as this layout, then casts the
        // result to this type.
        return (CutoutCheckMenuItemBinding)bind(bindingComponent, view, R.layout.cutout_check_menu_item);
    }
}
