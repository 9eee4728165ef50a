/*
 * Abstract data binding for the vip_item layout that exposes nine views as non-null final fields:
 * a check box, price and description text views, containers and a ShadowLayout. The concrete
 * subclass maps the inflated tree and passes the views in constructor order. inflate builds the
 * subclass through the default binding component, and attachToRoot decides whether the row joins
 * root.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.vip.R;

/** Binding for R.layout.vip_item (one goods row of VipActivity), with the views VipItemAdapter uses. */
public abstract class VipItemBinding extends ViewDataBinding {
  @NonNull public final AppCompatCheckBox checkBox;
  @NonNull public final AppCompatTextView originPriceTv;
  @NonNull public final AppCompatTextView priceTv;
  @NonNull public final AppCompatTextView productDescTagTv;
  @NonNull public final AppCompatTextView productDescTv;
  @NonNull public final ConstraintLayout productLayout;
  @NonNull public final LinearLayoutCompat promotionTagLayout;
  @NonNull public final ShadowLayout shadowLayout;
  @NonNull public final AppCompatTextView shortNameTv;

  /**
   * The parameters are in alphabetical order by field name, the same order the subclass's id array
   * uses, so slot i+1 feeds the i-th view argument.
   */
  protected VipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView originPriceTv, AppCompatTextView priceTv,
      AppCompatTextView productDescTagTv, AppCompatTextView productDescTv, ConstraintLayout productLayout,
      LinearLayoutCompat promotionTagLayout, ShadowLayout shadowLayout, AppCompatTextView shortNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.originPriceTv = originPriceTv;
    this.priceTv = priceTv;
    this.productDescTagTv = productDescTagTv;
    this.productDescTv = productDescTv;
    this.productLayout = productLayout;
    this.promotionTagLayout = promotionTagLayout;
    this.shadowLayout = shadowLayout;
    this.shortNameTv = shortNameTv;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the inflated row gets no layout params from a parent.
    return ViewDataBinding.<VipItemBinding>inflateInternal(inflater, R.layout.vip_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
