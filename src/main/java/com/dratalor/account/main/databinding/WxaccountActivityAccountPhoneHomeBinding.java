/*
 * Holds typed references to the views of the wxaccount__activity_account_phone_home layout: close
 * button, logo, slogan, a check box image, an ll_agree_policy layout, a policy text, texts for
 * phone and other login, and two LastTimeTipView tips. inflate builds the tree, and bind looks up
 * each view by ID, fails on any missing required one and passes the views to the private
 * constructor.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;
import com.pelnemex.account.ui.widget.LastTimeTipView;
import com.pelnemex.account.ui.widget.TextViewAlign;

public final class WxaccountActivityAccountPhoneHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivCheckBox;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final LinearLayout llAgreePolicy;
  /**
   * The one field bind does not check; it is null when ll_content_container is absent from the
   * tree.
   */
  @Nullable
  public final LinearLayout llContentContainer;
  /**
   * A custom view class: bind casts the found view to LastTimeTipView, so an ltt_other_tip element
   * of another class throws ClassCastException.
   */
  @NonNull
  public final LastTimeTipView lttOtherTip;
  @NonNull
  public final LastTimeTipView lttPhoneTip;
  @NonNull
  public final TextView tvLoginOther;
  @NonNull
  public final TextView tvLoginPhone;
  @NonNull
  public final TextView tvPolicy;
  /**
   * Typed as TextViewAlign rather than TextView, so tv_slogan must be declared with that class in
   * the layout.
   */
  @NonNull
  public final TextViewAlign tvSlogan;

  /**
   * Several parameters share a type, so swapping tvLoginOther and tvLoginPhone in bind's call
   * compiles but binds each field to the other's view.
   */
  private WxaccountActivityAccountPhoneHomeBinding(LinearLayout rootView, ImageView ivCheckBox, ImageView ivClose, ImageView ivLogo, LinearLayout llAgreePolicy, LinearLayout llContentContainer, LastTimeTipView lttOtherTip, LastTimeTipView lttPhoneTip, TextView tvLoginOther, TextView tvLoginPhone, TextView tvPolicy, TextViewAlign tvSlogan) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llAgreePolicy = llAgreePolicy;
    this.llContentContainer = llContentContainer;
    this.lttOtherTip = lttOtherTip;
    this.lttPhoneTip = lttPhoneTip;
    this.tvLoginOther = tvLoginOther;
    this.tvLoginPhone = tvLoginPhone;
    this.tvPolicy = tvPolicy;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountActivityAccountPhoneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountPhoneHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_phone_home, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountActivityAccountPhoneHomeBinding bind(@NonNull View rootView) {
    // Lookups are checked in this order, and the first missing required ID is the one named in the
    // exception.
    ImageView ivCheckBox = rootView.findViewById(R.id.iv_check_box);
    if (ivCheckBox == null) throw new NullPointerException("Missing required view with ID: iv_check_box");
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
    if (ivLogo == null) throw new NullPointerException("Missing required view with ID: iv_logo");
    LinearLayout llAgreePolicy = rootView.findViewById(R.id.ll_agree_policy);
    if (llAgreePolicy == null) throw new NullPointerException("Missing required view with ID: ll_agree_policy");
    LinearLayout llContentContainer = rootView.findViewById(R.id.ll_content_container);
    // A wrong view class fails at the cast on this assignment, before its null check.
    LastTimeTipView lttOtherTip = rootView.findViewById(R.id.ltt_other_tip);
    if (lttOtherTip == null) throw new NullPointerException("Missing required view with ID: ltt_other_tip");
    LastTimeTipView lttPhoneTip = rootView.findViewById(R.id.ltt_phone_tip);
    if (lttPhoneTip == null) throw new NullPointerException("Missing required view with ID: ltt_phone_tip");
    TextView tvLoginOther = rootView.findViewById(R.id.tv_login_other);
    if (tvLoginOther == null) throw new NullPointerException("Missing required view with ID: tv_login_other");
    TextView tvLoginPhone = rootView.findViewById(R.id.tv_login_phone);
    if (tvLoginPhone == null) throw new NullPointerException("Missing required view with ID: tv_login_phone");
    TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
    if (tvPolicy == null) throw new NullPointerException("Missing required view with ID: tv_policy");
    TextViewAlign tvSlogan = rootView.findViewById(R.id.tv_slogan);
    if (tvSlogan == null) throw new NullPointerException("Missing required view with ID: tv_slogan");
    // The root is cast last, so missing children are reported before a root that is not a
    // LinearLayout.
    return new WxaccountActivityAccountPhoneHomeBinding((LinearLayout) rootView, ivCheckBox, ivClose, ivLogo, llAgreePolicy, llContentContainer, lttOtherTip, lttPhoneTip, tvLoginOther, tvLoginPhone, tvPolicy, tvSlogan);
  }
}
