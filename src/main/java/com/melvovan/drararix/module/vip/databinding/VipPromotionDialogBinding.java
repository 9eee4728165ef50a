/*
 * Gives typed handles to the twelve views of the promotion dialog and holds the one bindable click
 * listener that its subclass attaches. Fields are fixed in the constructor. setClickListener is
 * abstract and is the only way to change the listener; this class has no getter for it.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

import eightbitlab.com.blurview.BlurView;

public abstract class VipPromotionDialogBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;
  @NonNull
  public final AppCompatImageView closeIv;
  @NonNull
  public final AppCompatTextView dayText;
  @NonNull
  public final AppCompatTextView dayTv;
  @NonNull
  public final AppCompatTextView hourTv;
  @NonNull
  public final AppCompatImageView image;
  @NonNull
  public final AppCompatTextView minuteTv;
  @NonNull
  public final AppCompatTextView purchaseDescTv;
  @NonNull
  public final LinearLayoutCompat purchaseLayout;
  @NonNull
  public final AppCompatTextView secondTv;
  @NonNull
  public final LinearLayoutCompat timeLayout;
  @NonNull
  public final AppCompatTextView titleTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameter order is alphabetical by field and must match the slot casts in
   * VipPromotionDialogBindingImpl. For example, closeIv is slot 2 and purchaseLayout is slot 1.
   */
  protected VipPromotionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, AppCompatImageView closeIv, AppCompatTextView dayText,
      AppCompatTextView dayTv, AppCompatTextView hourTv, AppCompatImageView image,
      AppCompatTextView minuteTv, AppCompatTextView purchaseDescTv,
      LinearLayoutCompat purchaseLayout, AppCompatTextView secondTv,
      LinearLayoutCompat timeLayout, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.dayText = dayText;
    this.dayTv = dayTv;
    this.hourTv = hourTv;
    this.image = image;
    this.minuteTv = minuteTv;
    this.purchaseDescTv = purchaseDescTv;
    this.purchaseLayout = purchaseLayout;
    this.secondTv = secondTv;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the views pick it up on the next
   * pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static VipPromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds R.layout.vip_promotion_dialog with the default component. root is optional when
    // attachToRoot is false.
    return ViewDataBinding.<VipPromotionDialogBinding>inflateInternal(inflater, R.layout.vip_promotion_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
