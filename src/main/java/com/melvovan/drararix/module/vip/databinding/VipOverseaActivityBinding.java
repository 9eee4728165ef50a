/*
 * Declares the typed view holder for the vip_oversea_activity layout. It has final fields for the
 * layout's views, including a loading indicator and two recycler views, and a bindable click
 * listener kept in mClickListener. The inflate and bind helpers pass the layout id to the data
 * binding runtime, which builds the concrete subclass and passes the located views into the
 * constructor. Overloads without a component use DataBindingUtil's default component. Storing the
 * listener and scheduling a rebind are left to the subclass through setClickListener.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.vip.R;

import eightbitlab.com.blurview.BlurView;

public abstract class VipOverseaActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatImageView bgMaskIv;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final AppCompatTextView goodsDescTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final DotLoadingView loadingView;

  @NonNull
  public final AppCompatTextView drararixText;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LinearLayoutCompat protocolLayout;

  @NonNull
  public final HorizontalScrollView protocolScrollView;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final AppCompatTextView recoveryPurchaseTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vipDescRecycler;

  @NonNull
  public final AppCompatTextView vipProtocolTv;

  /**
   * Protected so the generated subclass can write it in setClickListener. getClickListener returns
   * whatever was last stored, which is null before any call.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each argument is stored unchanged, so the subclass must pass its views in this exact order.
   * bgIv, bgMaskIv and closeIv share a type, so a swapped pair would still compile.
   */
  public VipOverseaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgIv, AppCompatImageView bgMaskIv, BlurView blurView,
      AppCompatImageView closeIv, ShadowLayout contentLayout, AppCompatTextView goodsDescTv,
      View line1, View line2, DotLoadingView loadingView, AppCompatTextView drararixText,
      AppCompatTextView privacyPolicyTv, RecyclerView productRecycler,
      LinearLayoutCompat protocolLayout, HorizontalScrollView protocolScrollView,
      MaterialButton purchaseBtn, AppCompatTextView recoveryPurchaseTv, ConstraintLayout rootView,
      RecyclerView vipDescRecycler, AppCompatTextView vipProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.bgMaskIv = bgMaskIv;
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.goodsDescTv = goodsDescTv;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingView = loadingView;
    this.drararixText = drararixText;
    this.privacyPolicyTv = privacyPolicyTv;
    this.productRecycler = productRecycler;
    this.protocolLayout = protocolLayout;
    this.protocolScrollView = protocolScrollView;
    this.purchaseBtn = purchaseBtn;
    this.recoveryPurchaseTv = recoveryPurchaseTv;
    this.rootView = rootView;
    this.vipDescRecycler = vipDescRecycler;
    this.vipProtocolTv = vipProtocolTv;
  }

  /**
   * Abstract, so the generated subclass decides which views receive the listener and when they are
   * updated.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipOverseaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent has
    // been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipOverseaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VipOverseaActivityBinding bind(@NonNull View view) {
    // Expects a view inflated from vip_oversea_activity, and the overload that takes a component
    // does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipOverseaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated along with the other overloads that take a raw Object component; the
    // non-deprecated overloads delegate here.
    return ViewDataBinding.<VipOverseaActivityBinding>inflateInternal(inflater, R.layout.vip_oversea_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipOverseaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipOverseaActivityBinding>inflateInternal(inflater, R.layout.vip_oversea_activity, null, false, component);
  }

  @Deprecated
  public static VipOverseaActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding rather than this
    // type.
    return (VipOverseaActivityBinding)bind(component, view, R.layout.vip_oversea_activity);
  }
}
