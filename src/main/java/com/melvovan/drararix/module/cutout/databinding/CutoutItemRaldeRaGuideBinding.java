/*
 * Exposes the two image views of layout cutout_item_swap_face_guide and one inflate entry point.
 * The concrete subclass maps the inflated tree and hands the views to the protected constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Generated-code gap (the cutout mapper names this binding for layout cutout_item_swap_face_guide): one sample
 * picture of the swap-face guide with its good or bad badge.
 */
public abstract class CutoutItemRaldeRaGuideBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView image;

    protected CutoutItemRaldeRaGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, AppCompatImageView image) {
        // _localFieldCount is the number of observable fields the base tracks, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.image = image;
    }

    @NonNull
    public static CutoutItemRaldeRaGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to inflateInternal with the default component. The cast to this type holds
        // because the module mapper pairs R.layout.cutout_item_swap_face_guide with this binding.
        return ViewDataBinding.<CutoutItemRaldeRaGuideBinding>inflateInternal(inflater,
                R.layout.cutout_item_swap_face_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
