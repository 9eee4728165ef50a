/*
 * Holds typed references to the views of the wxaccount__activity_account_center layout: a close
 * button, account and password containers, then containers for WeChat, QQ, DingTalk, Google,
 * Facebook and Twitter, each with a hint and a binding-state text, plus four plain View dividers
 * and the llMainland and llOverseas layouts. inflate builds the tree and passes its root to bind,
 * which looks every view up by ID, rejects missing ones and hands them all to the private
 * constructor in one fixed order.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountActivityAccountCenterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it was given, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * iv_close is also required by the other three bindings in this package, and each of their bind
   * methods fails without it.
   */
  @NonNull
  public final ImageView ivClose;
  /**
   * The only field bind leaves unchecked: it is null when ll_content_container is absent from the
   * inflated tree, so every use must guard it.
   */
  @Nullable
  public final LinearLayout llContentContainer;
  @NonNull
  public final RelativeLayout rlAccount;
  @NonNull
  public final ImageView ivAccountIcon;
  @NonNull
  public final TextView tvAccount;
  @NonNull
  public final TextView tvAccountHint;
  @NonNull
  public final TextView tvAccountBindingState;
  @NonNull
  public final RelativeLayout rlPassword;
  @NonNull
  public final TextView tvPasswordHint;
  /**
   * bind requires this whether or not it is visible, since findViewById also finds views set to
   * GONE.
   */
  @NonNull
  public final LinearLayout llMainland;
  @NonNull
  public final RelativeLayout rlWechat;
  @NonNull
  public final TextView tvWechatHint;
  @NonNull
  public final TextView tvWechatBindingState;
  /**
   * Typed as plain View, so the element with ID v_divider_qq may be any view class, while the
   * TextView and RelativeLayout fields need matching classes.
   */
  @NonNull
  public final View vDividerQq;
  @NonNull
  public final RelativeLayout rlQq;
  @NonNull
  public final TextView tvQqHint;
  @NonNull
  public final TextView tvQqBindingState;
  @NonNull
  public final View vDividerDingtalk;
  @NonNull
  public final RelativeLayout rlDingtalk;
  @NonNull
  public final TextView tvDingtalkHint;
  @NonNull
  public final TextView tvDingtalkBindingState;
  /**
   * Checked like llMainland, so the layout must declare both ll_mainland and ll_overseas even when
   * one of them stays hidden.
   */
  @NonNull
  public final LinearLayout llOverseas;
  @NonNull
  public final RelativeLayout rlGoogle;
  @NonNull
  public final TextView tvGoogleHint;
  @NonNull
  public final TextView tvGoogleBindingState;
  @NonNull
  public final View vDividerFacebook;
  @NonNull
  public final RelativeLayout rlFacebook;
  @NonNull
  public final TextView tvFacebookHint;
  @NonNull
  public final TextView tvFacebookBindingState;
  @NonNull
  public final View vDividerTwitter;
  @NonNull
  public final RelativeLayout rlTwitter;
  @NonNull
  public final TextView tvTwitterHint;
  @NonNull
  public final TextView tvTwitterBindingState;

  /**
   * Parameters are positional and many share a type: swapping tvWechatHint and
   * tvWechatBindingState in bind's call still compiles but binds each field to the other's view,
   * so keep the parameter, assignment and call orders aligned.
   */
  private WxaccountActivityAccountCenterBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llContentContainer, RelativeLayout rlAccount, ImageView ivAccountIcon, TextView tvAccount, TextView tvAccountHint, TextView tvAccountBindingState, RelativeLayout rlPassword, TextView tvPasswordHint, LinearLayout llMainland, RelativeLayout rlWechat, TextView tvWechatHint, TextView tvWechatBindingState, View vDividerQq, RelativeLayout rlQq, TextView tvQqHint, TextView tvQqBindingState, View vDividerDingtalk, RelativeLayout rlDingtalk, TextView tvDingtalkHint, TextView tvDingtalkBindingState, LinearLayout llOverseas, RelativeLayout rlGoogle, TextView tvGoogleHint, TextView tvGoogleBindingState, View vDividerFacebook, RelativeLayout rlFacebook, TextView tvFacebookHint, TextView tvFacebookBindingState, View vDividerTwitter, RelativeLayout rlTwitter, TextView tvTwitterHint, TextView tvTwitterBindingState) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContentContainer = llContentContainer;
    this.rlAccount = rlAccount;
    this.ivAccountIcon = ivAccountIcon;
    this.tvAccount = tvAccount;
    this.tvAccountHint = tvAccountHint;
    this.tvAccountBindingState = tvAccountBindingState;
    this.rlPassword = rlPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.llMainland = llMainland;
    this.rlWechat = rlWechat;
    this.tvWechatHint = tvWechatHint;
    this.tvWechatBindingState = tvWechatBindingState;
    this.vDividerQq = vDividerQq;
    this.rlQq = rlQq;
    this.tvQqHint = tvQqHint;
    this.tvQqBindingState = tvQqBindingState;
    this.vDividerDingtalk = vDividerDingtalk;
    this.rlDingtalk = rlDingtalk;
    this.tvDingtalkHint = tvDingtalkHint;
    this.tvDingtalkBindingState = tvDingtalkBindingState;
    this.llOverseas = llOverseas;
    this.rlGoogle = rlGoogle;
    this.tvGoogleHint = tvGoogleHint;
    this.tvGoogleBindingState = tvGoogleBindingState;
    this.vDividerFacebook = vDividerFacebook;
    this.rlFacebook = rlFacebook;
    this.tvFacebookHint = tvFacebookHint;
    this.tvFacebookBindingState = tvFacebookBindingState;
    this.vDividerTwitter = vDividerTwitter;
    this.rlTwitter = rlTwitter;
    this.tvTwitterHint = tvTwitterHint;
    this.tvTwitterBindingState = tvTwitterBindingState;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the inflated root when bind is
   * called from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root the parent's layout params
    // without adding it; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_center, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null after the tree has
    // already been inflated.
    if (attachToParent) parent.addView(root);
    // Attached or not, the tree goes through the same bind path and so gets the same checks.
    return bind(root);
  }

  @NonNull
  public static WxaccountActivityAccountCenterBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its whole subtree, so if an ID appears twice in the
    // layout, only the first match in traversal order is bound.
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    // Fetched without a null check, unlike every other lookup in bind.
    LinearLayout llContentContainer = rootView.findViewById(R.id.ll_content_container);
    RelativeLayout rlAccount = rootView.findViewById(R.id.rl_account);
    // Checks run in field order and stop at the first failure: if both rl_account and rl_google
    // are missing, the message names only rl_account.
    if (rlAccount == null) throw new NullPointerException("Missing required view with ID: rl_account");
    ImageView ivAccountIcon = rootView.findViewById(R.id.iv_account_icon);
    if (ivAccountIcon == null) throw new NullPointerException("Missing required view with ID: iv_account_icon");
    // The found view is cast to TextView on assignment, so a tv_account element of another class
    // throws ClassCastException here, before the null check.
    TextView tvAccount = rootView.findViewById(R.id.tv_account);
    if (tvAccount == null) throw new NullPointerException("Missing required view with ID: tv_account");
    TextView tvAccountHint = rootView.findViewById(R.id.tv_account_hint);
    if (tvAccountHint == null) throw new NullPointerException("Missing required view with ID: tv_account_hint");
    TextView tvAccountBindingState = rootView.findViewById(R.id.tv_account_binding_state);
    if (tvAccountBindingState == null) throw new NullPointerException("Missing required view with ID: tv_account_binding_state");
    RelativeLayout rlPassword = rootView.findViewById(R.id.rl_password);
    if (rlPassword == null) throw new NullPointerException("Missing required view with ID: rl_password");
    TextView tvPasswordHint = rootView.findViewById(R.id.tv_password_hint);
    if (tvPasswordHint == null) throw new NullPointerException("Missing required view with ID: tv_password_hint");
    LinearLayout llMainland = rootView.findViewById(R.id.ll_mainland);
    if (llMainland == null) throw new NullPointerException("Missing required view with ID: ll_mainland");
    RelativeLayout rlWechat = rootView.findViewById(R.id.rl_wechat);
    if (rlWechat == null) throw new NullPointerException("Missing required view with ID: rl_wechat");
    TextView tvWechatHint = rootView.findViewById(R.id.tv_wechat_hint);
    if (tvWechatHint == null) throw new NullPointerException("Missing required view with ID: tv_wechat_hint");
    TextView tvWechatBindingState = rootView.findViewById(R.id.tv_wechat_binding_state);
    if (tvWechatBindingState == null) throw new NullPointerException("Missing required view with ID: tv_wechat_binding_state");
    // A divider is checked like any other view, so removing one from the layout breaks bind unless
    // its field, parameter and check are removed too.
    View vDividerQq = rootView.findViewById(R.id.v_divider_qq);
    if (vDividerQq == null) throw new NullPointerException("Missing required view with ID: v_divider_qq");
    RelativeLayout rlQq = rootView.findViewById(R.id.rl_qq);
    if (rlQq == null) throw new NullPointerException("Missing required view with ID: rl_qq");
    TextView tvQqHint = rootView.findViewById(R.id.tv_qq_hint);
    if (tvQqHint == null) throw new NullPointerException("Missing required view with ID: tv_qq_hint");
    TextView tvQqBindingState = rootView.findViewById(R.id.tv_qq_binding_state);
    if (tvQqBindingState == null) throw new NullPointerException("Missing required view with ID: tv_qq_binding_state");
    View vDividerDingtalk = rootView.findViewById(R.id.v_divider_dingtalk);
    if (vDividerDingtalk == null) throw new NullPointerException("Missing required view with ID: v_divider_dingtalk");
    RelativeLayout rlDingtalk = rootView.findViewById(R.id.rl_dingtalk);
    if (rlDingtalk == null) throw new NullPointerException("Missing required view with ID: rl_dingtalk");
    TextView tvDingtalkHint = rootView.findViewById(R.id.tv_dingtalk_hint);
    if (tvDingtalkHint == null) throw new NullPointerException("Missing required view with ID: tv_dingtalk_hint");
    TextView tvDingtalkBindingState = rootView.findViewById(R.id.tv_dingtalk_binding_state);
    if (tvDingtalkBindingState == null) throw new NullPointerException("Missing required view with ID: tv_dingtalk_binding_state");
    // Removing ll_overseas from the layout fails here with its ID, even if its child views are
    // still present.
    LinearLayout llOverseas = rootView.findViewById(R.id.ll_overseas);
    if (llOverseas == null) throw new NullPointerException("Missing required view with ID: ll_overseas");
    RelativeLayout rlGoogle = rootView.findViewById(R.id.rl_google);
    if (rlGoogle == null) throw new NullPointerException("Missing required view with ID: rl_google");
    TextView tvGoogleHint = rootView.findViewById(R.id.tv_google_hint);
    if (tvGoogleHint == null) throw new NullPointerException("Missing required view with ID: tv_google_hint");
    TextView tvGoogleBindingState = rootView.findViewById(R.id.tv_google_binding_state);
    if (tvGoogleBindingState == null) throw new NullPointerException("Missing required view with ID: tv_google_binding_state");
    View vDividerFacebook = rootView.findViewById(R.id.v_divider_facebook);
    if (vDividerFacebook == null) throw new NullPointerException("Missing required view with ID: v_divider_facebook");
    RelativeLayout rlFacebook = rootView.findViewById(R.id.rl_facebook);
    if (rlFacebook == null) throw new NullPointerException("Missing required view with ID: rl_facebook");
    TextView tvFacebookHint = rootView.findViewById(R.id.tv_facebook_hint);
    if (tvFacebookHint == null) throw new NullPointerException("Missing required view with ID: tv_facebook_hint");
    TextView tvFacebookBindingState = rootView.findViewById(R.id.tv_facebook_binding_state);
    if (tvFacebookBindingState == null) throw new NullPointerException("Missing required view with ID: tv_facebook_binding_state");
    View vDividerTwitter = rootView.findViewById(R.id.v_divider_twitter);
    if (vDividerTwitter == null) throw new NullPointerException("Missing required view with ID: v_divider_twitter");
    RelativeLayout rlTwitter = rootView.findViewById(R.id.rl_twitter);
    if (rlTwitter == null) throw new NullPointerException("Missing required view with ID: rl_twitter");
    TextView tvTwitterHint = rootView.findViewById(R.id.tv_twitter_hint);
    if (tvTwitterHint == null) throw new NullPointerException("Missing required view with ID: tv_twitter_hint");
    TextView tvTwitterBindingState = rootView.findViewById(R.id.tv_twitter_binding_state);
    if (tvTwitterBindingState == null) throw new NullPointerException("Missing required view with ID: tv_twitter_binding_state");
    // The root cast runs last, so a missing child is reported before a wrong root type; a root
    // that is not a LinearLayout throws ClassCastException.
    return new WxaccountActivityAccountCenterBinding((LinearLayout) rootView, ivClose, llContentContainer, rlAccount, ivAccountIcon, tvAccount, tvAccountHint, tvAccountBindingState, rlPassword, tvPasswordHint, llMainland, rlWechat, tvWechatHint, tvWechatBindingState, vDividerQq, rlQq, tvQqHint, tvQqBindingState, vDividerDingtalk, rlDingtalk, tvDingtalkHint, tvDingtalkBindingState, llOverseas, rlGoogle, tvGoogleHint, tvGoogleBindingState, vDividerFacebook, rlFacebook, tvFacebookHint, tvFacebookBindingState, vDividerTwitter, rlTwitter, tvTwitterHint, tvTwitterBindingState);
  }
}
