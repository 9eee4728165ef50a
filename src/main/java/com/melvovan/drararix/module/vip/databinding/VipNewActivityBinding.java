/*
 * Declares the typed view holder for the vip_new_activity layout: one final field for each view
 * the layout gives an id, plus a bindable click listener. The static inflate and bind helpers hand
 * the layout id to the data binding runtime. The runtime builds the concrete subclass, which fills
 * these fields through the constructor. The overloads without a component argument pass
 * DataBindingUtil's default component. Setting the listener is left to the subclass, which stores
 * it in mClickListener and schedules a rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.lib.base.view.indicator.IndicatorView;
import com.melvovan.drararix.module.vip.R;

import eightbitlab.com.blurview.BlurView;

public abstract class VipNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView bannerIndicator;

  @NonNull
  public final ViewPager2 bannerViewPager;

  @NonNull
  public final BlurView bgBlurView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ShadowLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final ConstraintLayout protocolLayout;

  @NonNull
  public final HorizontalScrollView protocolScrollView;

  @NonNull
  public final MaterialButton purchaseBtn;

  @NonNull
  public final AppCompatTextView recoveryPurchaseTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RecyclerView titleRecycler;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView vipProtocolTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes views the subclass has already located through its slot mapping, and they must arrive in
   * this parameter order. _localFieldCount is the number of observable fields the binding tracks,
   * which the subclass passes as zero.
   */
  public VipNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView bannerIndicator, ViewPager2 bannerViewPager, BlurView bgBlurView,
      BlurView blurView, AppCompatImageView closeIv, ShadowLayout contentLayout,
      Guideline guideline, View line1, View line2, AppCompatTextView privacyPolicyTv,
      ConstraintLayout protocolLayout, HorizontalScrollView protocolScrollView,
      MaterialButton purchaseBtn, AppCompatTextView recoveryPurchaseTv, ConstraintLayout rootView,
      ConstraintLayout titleLayout, RecyclerView titleRecycler, Guideline verticalGuideline,
      ViewPager2 viewPager, AppCompatTextView vipProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
    this.bgBlurView = bgBlurView;
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.line1 = line1;
    this.line2 = line2;
    this.privacyPolicyTv = privacyPolicyTv;
    this.protocolLayout = protocolLayout;
    this.protocolScrollView = protocolScrollView;
    this.purchaseBtn = purchaseBtn;
    this.recoveryPurchaseTv = recoveryPurchaseTv;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleRecycler = titleRecycler;
    this.verticalGuideline = verticalGuideline;
    this.viewPager = viewPager;
    this.vipProtocolTv = vipProtocolTv;
  }

  /**
   * Implementations store the listener and request a rebind, so the views get it on the next
   * binding pass rather than at once. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root;
    // when false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VipNewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipNewActivityBinding>inflateInternal(inflater, R.layout.vip_new_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // container until it is attached somewhere.
    return ViewDataBinding.<VipNewActivityBinding>inflateInternal(inflater, R.layout.vip_new_activity, null, false, component);
  }

  @Deprecated
  public static VipNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from vip_new_activity through the data
    // binding runtime, then casts the result to this type.
    return (VipNewActivityBinding)bind(component, view, R.layout.vip_new_activity);
  }
}
