/*
 * Abstract data binding for vip_new_item that exposes seven views: five price and description text
 * views, a content ConstraintLayout and a ShadowLayout. A subclass constructor passes the views
 * in. inflate builds the subclass through the default binding component and adds it to root only
 * when attachToRoot is true.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.vip.R;

public abstract class VipNewItemBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView averagePriceTv;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final AppCompatTextView descTv;
  @NonNull public final AppCompatTextView discountTv;
  @NonNull public final AppCompatTextView originPriceTv;
  @NonNull public final AppCompatTextView priceTv;
  @NonNull public final ShadowLayout shadowLayout;

  /**
   * The parameters run in alphabetical field order. A subclass must pass its mapped views in this
   * same order, because the types alone cannot tell the five text views apart.
   */
  protected VipNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView averagePriceTv, ConstraintLayout contentLayout, AppCompatTextView descTv,
      AppCompatTextView discountTv, AppCompatTextView originPriceTv, AppCompatTextView priceTv,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePriceTv = averagePriceTv;
    this.contentLayout = contentLayout;
    this.descTv = descTv;
    this.discountTv = discountTv;
    this.originPriceTv = originPriceTv;
    this.priceTv = priceTv;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static VipNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VipNewItemBinding>inflateInternal(inflater, R.layout.vip_new_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
