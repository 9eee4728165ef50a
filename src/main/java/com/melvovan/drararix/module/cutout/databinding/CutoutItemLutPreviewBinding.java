/*
 * Exposes the two tracked views of cutout_item_lut_preview and supplies static factories that
 * create the binding. The two views are a checked text view for the filter name and an
 * AiTemplateView. Inflate overloads without a component pass DataBindingUtil's default component
 * to the overloads that inflate via inflateInternal with that layout id. bind attaches to an
 * existing view tree, and the root view is not one of the exposed fields.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.AiTemplateView;

public abstract class CutoutItemLutPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView filterNameTv;
    @NonNull
    public final AiTemplateView templateView;

    /**
     * Views must be passed as filterNameTv and then templateView. The fields are final, so the
     * references are fixed for the binding's lifetime.
     */
    public CutoutItemLutPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatCheckedTextView filterNameTv, AiTemplateView templateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterNameTv = filterNameTv;
        this.templateView = templateView;
    }

    @NonNull
    public static CutoutItemLutPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemLutPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root is used only
        // for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_lut_preview, root, attachToRoot, component);
    }

    @NonNull
    public static CutoutItemLutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemLutPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned view is detached and has no layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_lut_preview, null, false, component);
    }

    public static CutoutItemLutPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutItemLutPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cutout_item_lut_preview.
        return (CutoutItemLutPreviewBinding) ViewDataBinding.bind(component, view, R.layout.cutout_item_lut_preview);
    }
}
