/*
 * Gives typed access to the views of the vip_activity layout and to one bindable click listener
 * shared by several of those views. Instances come from the static inflate methods, which inflate
 * the layout through ViewDataBinding, or from bind, which wraps a tree already inflated. Both
 * paths default to DataBindingUtil's default component when none is given. The constructor keeps
 * each located view in a final field. The concrete subclass applies the stored listener to its
 * click targets whenever bindings execute.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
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

/**
 * Abstract so that a subclass supplies setClickListener and the rebinding work; this class holds
 * only the view references and the listener.
 */
public abstract class VipActivityBinding extends ViewDataBinding {
  /**
   * Not one of the views that receive mClickListener; the enclosing purchaseAgreeLayout is.
   */
  @NonNull
  public final AppCompatCheckBox agreeCb;

  @NonNull
  public final AppCompatTextView agreementTv;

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
  public final AppCompatTextView goodsPromotionTv;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * No binding logic touches this view; callers drive it directly through this reference.
   */
  @NonNull
  public final DotLoadingView loadingView;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final AppCompatTextView proDescTv1;

  @NonNull
  public final AppCompatTextView proDescTv2;

  @NonNull
  public final AppCompatTextView proDescTv3;

  @NonNull
  public final AppCompatTextView proDescTv4;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final LinearLayoutCompat protocolLayout;

  @NonNull
  public final HorizontalScrollView protocolScrollView;

  /**
   * One of six views that receive mClickListener when bindings run. The other five are closeIv,
   * privacyPolicyTv, purchaseBtn, recoveryPurchaseTv and vipProtocolTv.
   */
  @NonNull
  public final LinearLayoutCompat purchaseAgreeLayout;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final ConstraintLayout purchaseDescLayout;

  @NonNull
  public final AppCompatTextView recoveryPurchaseTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vipDescTv;

  @NonNull
  public final AppCompatImageView vipImage3;

  @NonNull
  public final AppCompatTextView vipProtocolTv;

  @NonNull
  public final AppCompatTextView vipTitleText;

  /**
   * Holds the listener last given to setClickListener. It stays null until one is set, and the
   * subclass reads it when it next executes bindings.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views already located in the inflated tree, in the subclass's slot order, and stores
   * each in a final field, so a reference never changes after construction. _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  public VipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreeCb, AppCompatTextView agreementTv, AppCompatImageView bgIv,
      AppCompatImageView bgMaskIv, BlurView blurView, AppCompatImageView closeIv,
      ShadowLayout contentLayout, AppCompatTextView goodsDescTv, AppCompatTextView goodsPromotionTv,
      LinearLayoutCompat imageLayout, View line1, View line2, DotLoadingView loadingView,
      AppCompatTextView privacyPolicyTv, AppCompatTextView proDescTv1, AppCompatTextView proDescTv2,
      AppCompatTextView proDescTv3, AppCompatTextView proDescTv4, RecyclerView productRecycler,
      LinearLayoutCompat protocolLayout, HorizontalScrollView protocolScrollView,
      LinearLayoutCompat purchaseAgreeLayout, MaterialButton purchaseBtn,
      ConstraintLayout purchaseDescLayout, AppCompatTextView recoveryPurchaseTv,
      ConstraintLayout rootView, AppCompatTextView vipDescTv, AppCompatImageView vipImage3,
      AppCompatTextView vipProtocolTv, AppCompatTextView vipTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCb = agreeCb;
    this.agreementTv = agreementTv;
    this.bgIv = bgIv;
    this.bgMaskIv = bgMaskIv;
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.goodsDescTv = goodsDescTv;
    this.goodsPromotionTv = goodsPromotionTv;
    this.imageLayout = imageLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingView = loadingView;
    this.privacyPolicyTv = privacyPolicyTv;
    this.proDescTv1 = proDescTv1;
    this.proDescTv2 = proDescTv2;
    this.proDescTv3 = proDescTv3;
    this.proDescTv4 = proDescTv4;
    this.productRecycler = productRecycler;
    this.protocolLayout = protocolLayout;
    this.protocolScrollView = protocolScrollView;
    this.purchaseAgreeLayout = purchaseAgreeLayout;
    this.purchaseBtn = purchaseBtn;
    this.purchaseDescLayout = purchaseDescLayout;
    this.recoveryPurchaseTv = recoveryPurchaseTv;
    this.rootView = rootView;
    this.vipDescTv = vipDescTv;
    this.vipImage3 = vipImage3;
    this.vipProtocolTv = vipProtocolTv;
    this.vipTitleText = vipTitleText;
  }

  /**
   * Returns the stored listener, possibly null, without forcing pending bindings to run first.
   */
  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * An implementation must store the listener and schedule a rebind so that all six click targets
   * pick it up.
   */
  public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  /**
   * Inflates with no parent view, through the two-argument overload and the default component.
   */
  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the parent's layout params can apply without the
   * view being added to it.
   */
  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.vip_activity through inflateInternal with the given component, which may be
   * null.
   */
  @Deprecated
  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<VipActivityBinding>inflateInternal(inflater, R.layout.vip_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, but with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<VipActivityBinding>inflateInternal(inflater, R.layout.vip_activity, null, false, component);
  }

  /**
   * Binds to a tree already inflated from vip_activity, using the default component.
   */
  public static VipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the vip_activity layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static VipActivityBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (VipActivityBinding)bind(component, view, R.layout.vip_activity);
  }
}
