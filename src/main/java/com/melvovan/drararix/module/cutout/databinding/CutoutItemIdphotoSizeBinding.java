/*
 * Exposes the three tracked views of the cutout_item_idphoto_size layout and provides static ways
 * to create a binding for it. The tracked views are two text views, nameTv and sizeTv, and the
 * root LinearLayoutCompat as rootView. Each inflate overload ends in inflateInternal with that
 * layout id; those without a component argument first fill in DataBindingUtil's default component.
 * bind attaches to a view tree that already exists.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutItemIdphotoSizeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameTv;
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView sizeTv;

    /**
     * The fields are final and set only here, so a binding's view references never change after
     * construction. The shown subclass passes its mapped views in nameTv, rootView, sizeTv order.
     */
    public CutoutItemIdphotoSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatTextView nameTv, LinearLayoutCompat rootView, AppCompatTextView sizeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
        this.rootView = rootView;
        this.sizeTv = sizeTv;
    }

    @NonNull
    public static CutoutItemIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root is used only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_idphoto_size, root, attachToRoot, component);
    }

    @NonNull
    public static CutoutItemIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutItemIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view has no layout parameters from a container
        // and must be added by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_item_idphoto_size, null, false, component);
    }

    public static CutoutItemIdphotoSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutItemIdphotoSizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from cutout_item_idphoto_size.
        return (CutoutItemIdphotoSizeBinding) ViewDataBinding.bind(component, view, R.layout.cutout_item_idphoto_size);
    }
}
