/*
 * Binds the account-auth layout to twelve typed views in four named groups (dingtalk, phone, qq,
 * wechat), each with one RelativeLayout, one ImageView and one LastTimeTipView. Creation goes
 * through inflate, which always ends in bind. bind resolves each view and checks it right after
 * its lookup, then passes all twelve to the private constructor, so every public field is non-null
 * afterwards. The fields are final, so a binding stays tied to the one view tree it was built
 * from, and a new tree needs a new bind call.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;
import com.pelnemex.account.ui.widget.LastTimeTipView;

public final class WxaccountLayoutAccountAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivDingtalk;
  @NonNull
  public final ImageView ivPhone;
  @NonNull
  public final ImageView ivQq;
  @NonNull
  public final ImageView ivWechat;
  @NonNull
  public final LastTimeTipView lttDingtalkTip;
  @NonNull
  public final LastTimeTipView lttPhoneTip;
  @NonNull
  public final LastTimeTipView lttQqTip;
  @NonNull
  public final LastTimeTipView lttWechatTip;
  @NonNull
  public final RelativeLayout rlDingtalk;
  @NonNull
  public final RelativeLayout rlPhone;
  @NonNull
  public final RelativeLayout rlQq;
  @NonNull
  public final RelativeLayout rlWechat;

  /**
   * The constructor is private, so only bind creates instances, and the non-null promise on the
   * fields rests on bind's checks.
   */
  private WxaccountLayoutAccountAuthBinding(LinearLayout rootView, ImageView ivDingtalk, ImageView ivPhone, ImageView ivQq, ImageView ivWechat, LastTimeTipView lttDingtalkTip, LastTimeTipView lttPhoneTip, LastTimeTipView lttQqTip, LastTimeTipView lttWechatTip, RelativeLayout rlDingtalk, RelativeLayout rlPhone, RelativeLayout rlQq, RelativeLayout rlWechat) {
    this.rootView = rootView;
    this.ivDingtalk = ivDingtalk;
    this.ivPhone = ivPhone;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.lttDingtalkTip = lttDingtalkTip;
    this.lttPhoneTip = lttPhoneTip;
    this.lttQqTip = lttQqTip;
    this.lttWechatTip = lttWechatTip;
    this.rlDingtalk = rlDingtalk;
    this.rlPhone = rlPhone;
    this.rlQq = rlQq;
    this.rlWechat = rlWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__layout_account_auth, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountAuthBinding bind(@NonNull View rootView) {
    ImageView ivDingtalk = rootView.findViewById(R.id.iv_dingtalk);
    if (ivDingtalk == null) throw new NullPointerException("Missing required view with ID: iv_dingtalk");
    ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
    if (ivPhone == null) throw new NullPointerException("Missing required view with ID: iv_phone");
    ImageView ivQq = rootView.findViewById(R.id.iv_qq);
    if (ivQq == null) throw new NullPointerException("Missing required view with ID: iv_qq");
    ImageView ivWechat = rootView.findViewById(R.id.iv_wechat);
    if (ivWechat == null) throw new NullPointerException("Missing required view with ID: iv_wechat");
    LastTimeTipView lttDingtalkTip = rootView.findViewById(R.id.ltt_dingtalk_tip);
    if (lttDingtalkTip == null) throw new NullPointerException("Missing required view with ID: ltt_dingtalk_tip");
    LastTimeTipView lttPhoneTip = rootView.findViewById(R.id.ltt_phone_tip);
    if (lttPhoneTip == null) throw new NullPointerException("Missing required view with ID: ltt_phone_tip");
    LastTimeTipView lttQqTip = rootView.findViewById(R.id.ltt_qq_tip);
    if (lttQqTip == null) throw new NullPointerException("Missing required view with ID: ltt_qq_tip");
    LastTimeTipView lttWechatTip = rootView.findViewById(R.id.ltt_wechat_tip);
    if (lttWechatTip == null) throw new NullPointerException("Missing required view with ID: ltt_wechat_tip");
    RelativeLayout rlDingtalk = rootView.findViewById(R.id.rl_dingtalk);
    if (rlDingtalk == null) throw new NullPointerException("Missing required view with ID: rl_dingtalk");
    RelativeLayout rlPhone = rootView.findViewById(R.id.rl_phone);
    if (rlPhone == null) throw new NullPointerException("Missing required view with ID: rl_phone");
    RelativeLayout rlQq = rootView.findViewById(R.id.rl_qq);
    if (rlQq == null) throw new NullPointerException("Missing required view with ID: rl_qq");
    RelativeLayout rlWechat = rootView.findViewById(R.id.rl_wechat);
    if (rlWechat == null) throw new NullPointerException("Missing required view with ID: rl_wechat");
    // This cast runs only after all twelve lookups pass, and it throws ClassCastException if the
    // root is not a LinearLayout.
    return new WxaccountLayoutAccountAuthBinding((LinearLayout) rootView, ivDingtalk, ivPhone, ivQq, ivWechat, lttDingtalkTip, lttPhoneTip, lttQqTip, lttWechatTip, rlDingtalk, rlPhone, rlQq, rlWechat);
  }
}
