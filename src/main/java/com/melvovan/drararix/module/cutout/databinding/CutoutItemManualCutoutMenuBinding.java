/*
 * Exposes the icon and name views of the cutout_item_manual_cutout_menu layout and provides static
 * factories for the binding. The icon is an AppCompatImageView and the name is a checked text
 * view. Inflate overloads that take no component use DataBindingUtil's default and forward to
 * overloads that inflate via inflateInternal with the layout id. bind wraps a view tree that
 * already exists, and the root view is not exposed as a field.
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

public abstract class CutoutItemManualCutoutMenuBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView menuIconIv;
    @NonNull
    public final AppCompatCheckedTextView menuNameTv;

    /**
     * Views arrive in menuIconIv, menuNameTv order. They are stored in final fields, so they stay
     * fixed for the binding's life.
     */
    public CutoutItemManualCutoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageView menuIconIv, AppCompatCheckedTextView menuNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIconIv = menuIconIv;
        this.menuNameTv = menuNameTv;
    }

    @NonNull
    public static CutoutItemManualCutoutMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemManualCutoutMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root is used only
        // for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_manual_cutout_menu, root, attachToRoot, component);
    }

    @NonNull
    public static CutoutItemManualCutoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemManualCutoutMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // With no parent, the returned root is detached and the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_manual_cutout_menu, null, false,
                component);
    }

    public static CutoutItemManualCutoutMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutItemManualCutoutMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cutout_item_manual_cutout_menu, since the
        // lookup is keyed by that layout id.
        return (CutoutItemManualCutoutMenuBinding) ViewDataBinding.bind(component, view, R.layout.cutout_item_manual_cutout_menu);
    }
}
