/*
 * Holds the view references for the cutout_item_crop layout, whose single tracked view is ratioTv,
 * and offers static factories to get a binding. The inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate the
 * layout through inflateInternal. bind wraps a view that was already inflated.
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

public abstract class CutoutItemCropBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView ratioTv;

    /**
     * _localFieldCount is the number of observable fields a subclass watches; the subclass
     * CutoutItemCropBindingImpl passes 0. ratioTv is final and set only here, so it never changes
     * after construction.
     */
    public CutoutItemCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatCheckedTextView ratioTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioTv = ratioTv;
    }

    @NonNull
    public static CutoutItemCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_crop, root, attachToRoot, component);
    }

    @NonNull
    public static CutoutItemCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemCropBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // A null parent with false means the inflated view gets no layout parameters from a
        // container and stays detached until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_crop, null,
                false, component);
    }

    public static CutoutItemCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutItemCropBinding bind(@NonNull View view,
                                             @Nullable Object component) {
        // The cast assumes the view was inflated from cutout_item_crop, since the lookup is made
        // with that layout id.
        return (CutoutItemCropBinding) ViewDataBinding.bind(component, view, R.layout.cutout_item_crop);
    }
}
