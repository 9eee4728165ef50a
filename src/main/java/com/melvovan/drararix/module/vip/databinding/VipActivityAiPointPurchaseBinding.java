/*
 * Gives typed access to the views of the vip_activity_ai_point_purchase layout and to one bindable
 * click listener. The static inflate methods inflate that layout through ViewDataBinding. The bind
 * methods wrap a view tree that is already inflated. Both paths use DataBindingUtil's default
 * component unless a component is passed in. The constructor keeps each view in a final field, and
 * the concrete subclass applies the stored listener when its bindings run.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.vip.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Abstract so that a subclass supplies setClickListener and the rebinding work; this class holds
 * only the view references and the listener.
 */
public abstract class VipActivityAiPointPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final AppCompatTextView giftDescTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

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
  public final AppCompatTextView termsTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Holds the listener last given to setClickListener. It is null until one is set, and the
   * subclass reads it the next time it executes bindings.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views already located in the inflated tree and stores them in final fields, so each
   * reference stays fixed for the life of this binding. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public VipActivityAiPointPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bgIv, BlurView blurView, AppCompatImageView closeIv,
      ShadowLayout contentLayout, AppCompatTextView giftDescTv, View line1, View line2,
      AppCompatTextView privacyPolicyTv, RecyclerView productRecycler,
      LinearLayoutCompat protocolLayout, HorizontalScrollView protocolScrollView,
      MaterialButton purchaseBtn, AppCompatTextView recoveryPurchaseTv, ConstraintLayout rootView,
      AppCompatTextView termsTv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.giftDescTv = giftDescTv;
    this.line1 = line1;
    this.line2 = line2;
    this.privacyPolicyTv = privacyPolicyTv;
    this.productRecycler = productRecycler;
    this.protocolLayout = protocolLayout;
    this.protocolScrollView = protocolScrollView;
    this.purchaseBtn = purchaseBtn;
    this.recoveryPurchaseTv = recoveryPurchaseTv;
    this.rootView = rootView;
    this.termsTv = termsTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the stored listener, possibly null, without running any pending bindings.
   */
  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * An implementation must store the listener and schedule a rebind so the click targets pick it
   * up.
   */
  public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);

  /**
   * Inflates with no parent view, through the two-argument overload and the default component.
   */
  @NonNull
  public static VipActivityAiPointPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the parent's layout params can apply without the
   * view being added to it.
   */
  @NonNull
  public static VipActivityAiPointPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.vip_activity_ai_point_purchase through inflateInternal, using the given
   * component, which may be null.
   */
  @Deprecated
  @NonNull
  public static VipActivityAiPointPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<VipActivityAiPointPurchaseBinding>inflateInternal(inflater, R.layout.vip_activity_ai_point_purchase, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, but with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static VipActivityAiPointPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<VipActivityAiPointPurchaseBinding>inflateInternal(inflater, R.layout.vip_activity_ai_point_purchase, null, false, component);
  }

  /**
   * Binds to a tree already inflated from this layout, using the default component.
   */
  public static VipActivityAiPointPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
   */
  @Deprecated
  public static VipActivityAiPointPurchaseBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (VipActivityAiPointPurchaseBinding)bind(component, view, R.layout.vip_activity_ai_point_purchase);
  }
}
