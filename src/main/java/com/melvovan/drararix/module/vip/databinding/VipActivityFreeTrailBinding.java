/*
 * Declares the binding for the vip_activity_free_trail layout: public final fields for its views,
 * plus one bindable variable, the click listener. The constructor stores the views once.
 * setClickListener is left abstract so the concrete subclass can store the listener, mark the
 * binding dirty and later put the listener on the clickable views, while getClickListener just
 * returns the stored value. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() along, and all of them end in ViewDataBinding calls with
 * this layout's resource id.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.vip.R;

public abstract class VipActivityFreeTrailBinding extends ViewDataBinding {

    /**
     * Written only through setClickListener in the subclass and read by getClickListener and the
     * binding pass; it stays null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Each view parameter is stored in the field of the same name, so a subclass must pass its
     * views in exactly this order; _localFieldCount goes straight to ViewDataBinding.
     */
    public VipActivityFreeTrailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          @NonNull View blankView, @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView descTv,
                                          @NonNull AppCompatTextView giftDescTv, @NonNull View line1, @NonNull View line2,
                                          @NonNull AppCompatTextView privacyPolicyTv, @NonNull AppCompatTextView productDescTv,
                                          @NonNull LinearLayoutCompat promotionTagLayout, @NonNull LinearLayoutCompat protocolLayout,
                                          @NonNull HorizontalScrollView protocolScrollView, @NonNull MaterialButton purchaseBtn,
                                          @NonNull AppCompatTextView recoveryPurchaseTv, @NonNull RecyclerView recycler,
                                          @NonNull AppCompatTextView vipProtocolTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blankView = blankView;
        this.closeIv = closeIv;
        this.descTv = descTv;
        this.giftDescTv = giftDescTv;
        this.line1 = line1;
        this.line2 = line2;
        this.privacyPolicyTv = privacyPolicyTv;
        this.productDescTv = productDescTv;
        this.promotionTagLayout = promotionTagLayout;
        this.protocolLayout = protocolLayout;
        this.protocolScrollView = protocolScrollView;
        this.purchaseBtn = purchaseBtn;
        this.recoveryPurchaseTv = recoveryPurchaseTv;
        this.recycler = recycler;
        this.vipProtocolTv = vipProtocolTv;
    }

    @NonNull
    public final View blankView;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatTextView descTv;

    @NonNull
    public final AppCompatTextView giftDescTv;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final AppCompatTextView privacyPolicyTv;

    @NonNull
    public final AppCompatTextView productDescTv;

    @NonNull
    public final LinearLayoutCompat promotionTagLayout;

    @NonNull
    public final LinearLayoutCompat protocolLayout;

    @NonNull
    public final HorizontalScrollView protocolScrollView;

    @NonNull
    public final MaterialButton purchaseBtn;

    @NonNull
    public final AppCompatTextView recoveryPurchaseTv;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatTextView vipProtocolTv;

    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind, so the views only
     * receive it on the next binding pass and not during this call.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static VipActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, so the result is not attached to any
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; root and attachToRoot mean the same as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path arrives here; the layout id selects the concrete binding the runtime
        // creates.
        return ViewDataBinding.<VipActivityFreeTrailBinding>inflateInternal(inflater, R.layout.vip_activity_free_trail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipActivityFreeTrailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false attach, so the views get no layout parameters from a parent.
        return ViewDataBinding.<VipActivityFreeTrailBinding>inflateInternal(inflater, R.layout.vip_activity_free_trail, null, false, component);
    }

    public static VipActivityFreeTrailBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipActivityFreeTrailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it; the view is expected to be the
        // root of a vip_activity_free_trail tree.
        return (VipActivityFreeTrailBinding)bind(component, view, R.layout.vip_activity_free_trail);
    }
}
