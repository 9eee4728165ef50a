/*
 * Gives typed handles to the fourteen views of the promotion back dialog and holds the single
 * bindable click listener that its subclass attaches. Fields are set once in the constructor. The
 * listener is stored here but written only through the abstract setClickListener, which
 * VipPromotionBackDialogBindingImpl implements by storing it and scheduling a rebind. inflate
 * builds the view tree and returns the binding for it.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public abstract class VipPromotionBackDialogBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView backView;
  @NonNull public final BlurView blurView;
  @NonNull public final AppCompatTextView dayText;
  @NonNull public final AppCompatTextView dayTv;
  @NonNull public final AppCompatTextView hourTv;
  @NonNull public final AppCompatImageView image;
  @NonNull public final FrameLayout imageFrame;
  @NonNull public final AppCompatTextView minuteTv;
  @NonNull public final AppCompatTextView payBtn;
  @NonNull public final AppCompatTextView renewAgreementTv;
  @NonNull public final AppCompatTextView secondTv;
  @NonNull public final LinearLayoutCompat timeLayout;
  @NonNull public final AppCompatTextView titleTv;
  @NonNull public final AppCompatTextView vipProtocolTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters come in alphabetical field order and must line up with the slot casts in the
   * subclass constructor. For example, backView is slot 1 and blurView is slot 5.
   */
  protected VipPromotionBackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backView, BlurView blurView, AppCompatTextView dayText, AppCompatTextView dayTv,
      AppCompatTextView hourTv, AppCompatImageView image, FrameLayout imageFrame, AppCompatTextView minuteTv,
      AppCompatTextView payBtn, AppCompatTextView renewAgreementTv, AppCompatTextView secondTv,
      LinearLayoutCompat timeLayout, AppCompatTextView titleTv, AppCompatTextView vipProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.blurView = blurView;
    this.dayText = dayText;
    this.dayTv = dayTv;
    this.hourTv = hourTv;
    this.image = image;
    this.imageFrame = imageFrame;
    this.minuteTv = minuteTv;
    this.payBtn = payBtn;
    this.renewAgreementTv = renewAgreementTv;
    this.secondTv = secondTv;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
    this.vipProtocolTv = vipProtocolTv;
  }

  /**
   * Implementations must store the listener and request a rebind; the listener reaches the views
   * only on the next binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipPromotionBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.vip_promotion_back_dialog with the default component. root may be null
    // when attachToRoot is false.
    return ViewDataBinding.<VipPromotionBackDialogBinding>inflateInternal(inflater, R.layout.vip_promotion_back_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
