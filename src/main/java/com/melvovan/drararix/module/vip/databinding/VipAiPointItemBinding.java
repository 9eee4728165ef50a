/*
 * Gives typed access to the six views of the vip_ai_point_item layout and creates that layout's
 * binding. The constructor stores each view once in a public final field. The static factories
 * pass the default component along until they reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. No bindable variables are declared, so
 * callers set any text or state on the fields themselves.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.vip.R;

public abstract class VipAiPointItemBinding extends ViewDataBinding {

    /**
     * Each view parameter goes into the field of the same name, so a concrete subclass must pass
     * its views in this order; _localFieldCount goes straight to ViewDataBinding.
     */
    public VipAiPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    @NonNull AppCompatTextView priceTv, @NonNull AppCompatTextView productDescTv,
                                    @NonNull ConstraintLayout productLayout, @NonNull LinearLayoutCompat promotionTagLayout,
                                    @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView shortNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceTv = priceTv;
        this.productDescTv = productDescTv;
        this.productLayout = productLayout;
        this.promotionTagLayout = promotionTagLayout;
        this.shadowLayout = shadowLayout;
        this.shortNameTv = shortNameTv;
    }

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    public final AppCompatTextView productDescTv;

    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final LinearLayoutCompat promotionTagLayout;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final AppCompatTextView shortNameTv;

    @NonNull
    public static VipAiPointItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, so the item is not attached and gets
        // no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipAiPointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot mean the same as in LayoutInflater.inflate, so list adapters
        // usually pass their parent with false here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipAiPointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path arrives here; the layout id selects the concrete binding the runtime
        // builds.
        return ViewDataBinding.<VipAiPointItemBinding>inflateInternal(inflater, R.layout.vip_ai_point_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipAiPointItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false attach, so no layout parameters come from a parent.
        return ViewDataBinding.<VipAiPointItemBinding>inflateInternal(inflater, R.layout.vip_ai_point_item, null, false, component);
    }

    public static VipAiPointItemBinding bind(@NonNull View view) {
        // Binds an already inflated item view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipAiPointItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding registered for this layout id and casts it; the view is expected to
        // be the root of a vip_ai_point_item tree.
        return (VipAiPointItemBinding)bind(component, view, R.layout.vip_ai_point_item);
    }
}
