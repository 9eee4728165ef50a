/*
 * Declares the typed handle for the loading layout: four view references fixed at construction,
 * plus static factories that inflate that layout or attach to an existing view and return the
 * binding. The overloads without a component fall back to DataBindingUtil's default component, and
 * the layout id given to ViewDataBinding decides which binding is built.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutImageLoadingViewBinding extends ViewDataBinding {

    /**
     * Each field is final and set once, by the constructor, from the subclass's cast of its view
     * slots.
     */
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final android.widget.RelativeLayout loadingLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView loadingTv;
    @NonNull
    public final com.melvovan.drararix.lib.base.view.DotLoadingView loadingView;

    public CutoutImageLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , eightbitlab.com.blurview.BlurView blurView
        , android.widget.RelativeLayout loadingLayout
        , androidx.appcompat.widget.AppCompatTextView loadingTv
        , com.melvovan.drararix.lib.base.view.DotLoadingView loadingView
    ) {
        // The local field count reaches the parent before any view is stored. The subclass passes
        // 0 and its onFieldChange returns false, so no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.loadingLayout = loadingLayout;
        this.loadingTv = loadingTv;
        this.loadingView = loadingView;
    }

    @NonNull
    public static CutoutImageLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutImageLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_image_loading_view, root, attachToRoot, component);
    }
    @NonNull
    public static CutoutImageLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CutoutImageLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and carries no
        // parent layout params.
        return ViewDataBinding.<CutoutImageLoadingViewBinding>inflateInternal(inflater, R.layout.cutout_image_loading_view, null, false, component);
    }
    public static CutoutImageLoadingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CutoutImageLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under this layout id and casts it to this type.
        return (CutoutImageLoadingViewBinding)bind(component, view, R.layout.cutout_image_loading_view);
    }
}
