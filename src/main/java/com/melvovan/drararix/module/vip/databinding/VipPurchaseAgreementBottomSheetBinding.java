/*
 * Gives typed handles to the five views of the purchase agreement bottom sheet and keeps the
 * single bindable click listener. The subclass implements setClickListener to store it and rebind.
 * getClickListener returns the last stored listener, or null before any call.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.vip.R;

/** Binding for R.layout.vip_purchase_agreement_bottom_sheet (agree to the payment terms before paying). */
public abstract class VipPurchaseAgreementBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton agreeBtn;
  @NonNull
  public final View blankView;
  @NonNull
  public final AppCompatImageView closeIv;
  @NonNull
  public final AppCompatTextView privacyPolicyTv;
  @NonNull
  public final AppCompatTextView vipProtocolTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Order must match the slot casts in VipPurchaseAgreementBottomSheetBindingImpl: agreeBtn 4,
   * blankView 5, closeIv 1, privacyPolicyTv 3, vipProtocolTv 2.
   */
  protected VipPurchaseAgreementBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton agreeBtn, View blankView, AppCompatImageView closeIv,
      AppCompatTextView privacyPolicyTv, AppCompatTextView vipProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.blankView = blankView;
    this.closeIv = closeIv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.vipProtocolTv = vipProtocolTv;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the listener and request a rebind; the views see it only after the next
   * pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static VipPurchaseAgreementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the sheet layout with the default component; attachToRoot decides whether root
    // receives the view.
    return ViewDataBinding.<VipPurchaseAgreementBottomSheetBinding>inflateInternal(inflater, R.layout.vip_purchase_agreement_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
