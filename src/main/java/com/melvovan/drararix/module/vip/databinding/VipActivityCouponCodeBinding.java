/*
 * Gives typed access to the views of the vip_activity_coupon_code layout and creates that layout's
 * binding. Each view reference is a public final field, assigned once by the constructor from
 * views a concrete subclass has already found in the inflated tree. The static inflate overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() along, and every inflate path
 * ends in ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads take
 * the same route into ViewDataBinding.bind. No bindable variables are declared, so a binding of
 * this type only holds views and never pushes data into them.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.vip.R;

/**
 * Abstract, so instances only come from the inflate and bind factories below, which return a
 * concrete subclass chosen by the data binding runtime.
 */
public abstract class VipActivityCouponCodeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatImageView bgIv;

    @NonNull
    public final AppCompatTextView certificationHintTv;

    @NonNull
    public final AppCompatTextView codeHintTv;

    @NonNull
    public final AppCompatTextView codeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout descriptionLayout;

    /**
     * The only editable view in the layout, so any text typed on this screen is read from here.
     */
    @NonNull
    public final AppCompatEditText discountCodeEdit;

    @NonNull
    public final ConstraintLayout discountLayout;

    @NonNull
    public final AppCompatImageView discountPlanIv;

    @NonNull
    public final AppCompatImageView done1;

    @NonNull
    public final AppCompatImageView done2;

    @NonNull
    public final AppCompatImageView done3;

    @NonNull
    public final View gapView;

    @NonNull
    public final View line;

    /**
     * Root ConstraintLayout of the layout, the same view that getRoot() returns for this binding.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final AppCompatTextView originalPriceTv;

    @NonNull
    public final AppCompatTextView originalPriceUnitTv;

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    public final AppCompatTextView priceUnitTv;

    @NonNull
    public final AppCompatImageView proIv;

    @NonNull
    public final MaterialButton purchaseBtn;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView startTv;

    @NonNull
    public final AppCompatTextView termsTv;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Each view parameter is stored in the field of the same name, so a subclass must pass its
     * views in exactly this parameter order. _localFieldCount is the number of observable fields
     * the binding tracks and goes straight to ViewDataBinding.
     */
    public VipActivityCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backIv, AppCompatImageView bgIv, AppCompatTextView certificationHintTv,
            AppCompatTextView codeHintTv, AppCompatTextView codeText, ConstraintLayout contentLayout,
            ConstraintLayout descriptionLayout, AppCompatEditText discountCodeEdit, ConstraintLayout discountLayout,
            AppCompatImageView discountPlanIv, AppCompatImageView done1, AppCompatImageView done2,
            AppCompatImageView done3, View gapView, View line, ConstraintLayout main,
            AppCompatTextView originalPriceTv, AppCompatTextView originalPriceUnitTv, AppCompatTextView priceTv,
            AppCompatTextView priceUnitTv, AppCompatImageView proIv, MaterialButton purchaseBtn,
            NestedScrollView scrollView, AppCompatTextView startTv, AppCompatTextView termsTv,
            ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.bgIv = bgIv;
        this.certificationHintTv = certificationHintTv;
        this.codeHintTv = codeHintTv;
        this.codeText = codeText;
        this.contentLayout = contentLayout;
        this.descriptionLayout = descriptionLayout;
        this.discountCodeEdit = discountCodeEdit;
        this.discountLayout = discountLayout;
        this.discountPlanIv = discountPlanIv;
        this.done1 = done1;
        this.done2 = done2;
        this.done3 = done3;
        this.gapView = gapView;
        this.line = line;
        this.main = main;
        this.originalPriceTv = originalPriceTv;
        this.originalPriceUnitTv = originalPriceUnitTv;
        this.priceTv = priceTv;
        this.priceUnitTv = priceUnitTv;
        this.proIv = proIv;
        this.purchaseBtn = purchaseBtn;
        this.scrollView = scrollView;
        this.startTv = startTv;
        this.termsTv = termsTv;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static VipActivityCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with the default binding component and no parent, so the result
        // is not attached to any view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipActivityCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; root and attachToRoot have the same meaning as in
        // LayoutInflater.inflate, and root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipActivityCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate paths arrive here; the layout resource id picks which concrete binding class
        // the runtime builds.
        return ViewDataBinding.<VipActivityCouponCodeBinding>inflateInternal(inflater, R.layout.vip_activity_coupon_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipActivityCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false attach, so the inflated views get no layout parameters from a parent
        // until the caller adds them somewhere.
        return ViewDataBinding.<VipActivityCouponCodeBinding>inflateInternal(inflater, R.layout.vip_activity_coupon_code, null, false, component);
    }

    public static VipActivityCouponCodeBinding bind(@NonNull View view) {
        // Binds a view tree that was inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipActivityCouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime looks up the binding for this layout id and the cast narrows it; the view is
        // expected to be the root of a vip_activity_coupon_code tree.
        return (VipActivityCouponCodeBinding)bind(component, view, R.layout.vip_activity_coupon_code);
    }
}
