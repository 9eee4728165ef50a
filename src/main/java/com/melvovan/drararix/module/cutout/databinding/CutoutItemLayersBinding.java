/*
 * Exposes the tracked views of the cutout_item_layers layout and offers static factories for the
 * binding. The tracked views are a drag handle image, a CutoutLayerPreviewView and a text view.
 * Inflate calls without a component use DataBindingUtil's default one and forward to the
 * component-taking overloads, which inflate through inflateInternal with the layout id. bind wraps
 * an existing view, and the root view is not one of the exposed fields.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView;

public abstract class CutoutItemLayersBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView dragIcon;
    @NonNull
    public final CutoutLayerPreviewView previewView;
    @NonNull
    public final AppCompatTextView textTv;

    /**
     * Views arrive in dragIcon, previewView, textTv order, and a subclass must match that order
     * when pulling them from its mapped array. The fields are final, so the references are fixed
     * once set.
     */
    public CutoutItemLayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView dragIcon, CutoutLayerPreviewView previewView,
                                   AppCompatTextView textTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragIcon = dragIcon;
        this.previewView = previewView;
        this.textTv = textTv;
    }

    @NonNull
    public static CutoutItemLayersBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemLayersBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // informs its layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_layers, root, attachToRoot, component);
    }

    @NonNull
    public static CutoutItemLayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemLayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and the caller must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_layers, null, false, component);
    }

    public static CutoutItemLayersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutItemLayersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cutout_item_layers.
        return (CutoutItemLayersBinding) ViewDataBinding.bind(component, view, R.layout.cutout_item_layers);
    }
}
