/*
 * Holds typed references to the views of the account register layout, so callers can reach its
 * input fields, icons, containers and text buttons without repeated lookups. Instances come only
 * from inflate or bind: inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up each child by ID, fails fast on any required one that is absent, and
 * passes them all to the private constructor. Every field is final, so an instance reflects the
 * tree as it stood at bind time, and getRoot returns the top LinearLayout that was bound.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountActivityAccountRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etCaptcha;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivSetPwdIcon;
  /**
   * May be null, because bind looks it up without a null check; a layout lacking
   * ll_content_container still binds and leaves this field null, so check it before use.
   */
  @Nullable
  public final LinearLayout llContentContainer;
  @NonNull
  public final LinearLayout llLogin;
  @NonNull
  public final RelativeLayout rlCaptcha;
  @NonNull
  public final TextView tvCaptchaGet;
  @NonNull
  public final TextView tvPolicy;
  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so every instance passes through bind, which has already checked each required view;
   * the constructor only stores references and does no lookups.
   */
  private WxaccountActivityAccountRegisterBinding(LinearLayout rootView, EditText etAccount, EditText etCaptcha,
      EditText etPassword, ImageView ivClose, ImageView ivSetPwdIcon, LinearLayout llContentContainer,
      LinearLayout llLogin, RelativeLayout rlCaptcha, TextView tvCaptchaGet, TextView tvPolicy, TextView tvRegister) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.llContentContainer = llContentContainer;
    this.llLogin = llLogin;
    this.rlCaptcha = rlCaptcha;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so attributes on the layout root that depend on a
   * parent's layout params have nothing to apply to until the caller adds the view somewhere.
   */
  @NonNull
  public static WxaccountActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given, so the parent only supplies layout
    // params and the inflater returns the layout root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_register, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers that
    // attach must supply a parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Looks up each child under rootView by ID and throws NullPointerException naming the first
   * required ID not found, in the order checked (et_account first, tv_register last); rootView
   * must itself be a LinearLayout, or the cast in the final step throws ClassCastException.
   */
  @NonNull
  public static WxaccountActivityAccountRegisterBinding bind(@NonNull View rootView) {
    EditText etAccount = rootView.findViewById(R.id.et_account);
    if (etAccount == null) throw new NullPointerException("Missing required view with ID: et_account");
    EditText etCaptcha = rootView.findViewById(R.id.et_captcha);
    if (etCaptcha == null) throw new NullPointerException("Missing required view with ID: et_captcha");
    EditText etPassword = rootView.findViewById(R.id.et_password);
    if (etPassword == null) throw new NullPointerException("Missing required view with ID: et_password");
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    ImageView ivSetPwdIcon = rootView.findViewById(R.id.iv_set_pwd_icon);
    if (ivSetPwdIcon == null) throw new NullPointerException("Missing required view with ID: iv_set_pwd_icon");
    // The one lookup without a check: a missing ll_content_container yields a null field instead
    // of an exception.
    LinearLayout llContentContainer = rootView.findViewById(R.id.ll_content_container);
    LinearLayout llLogin = rootView.findViewById(R.id.ll_login);
    if (llLogin == null) throw new NullPointerException("Missing required view with ID: ll_login");
    RelativeLayout rlCaptcha = rootView.findViewById(R.id.rl_captcha);
    if (rlCaptcha == null) throw new NullPointerException("Missing required view with ID: rl_captcha");
    TextView tvCaptchaGet = rootView.findViewById(R.id.tv_captcha_get);
    if (tvCaptchaGet == null) throw new NullPointerException("Missing required view with ID: tv_captcha_get");
    TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
    if (tvPolicy == null) throw new NullPointerException("Missing required view with ID: tv_policy");
    TextView tvRegister = rootView.findViewById(R.id.tv_register);
    if (tvRegister == null) throw new NullPointerException("Missing required view with ID: tv_register");
    return new WxaccountActivityAccountRegisterBinding((LinearLayout) rootView, etAccount, etCaptcha, etPassword,
        ivClose, ivSetPwdIcon, llContentContainer, llLogin, rlCaptcha, tvCaptchaGet, tvPolicy, tvRegister);
  }
}
