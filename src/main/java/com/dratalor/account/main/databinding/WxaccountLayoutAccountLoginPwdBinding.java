/*
 * Binds the password-login layout: account and password EditTexts, the ivSetPwdIcon ImageView,
 * tvLogin and tvResetPsd texts, the llRegister LinearLayout, and an included auth block. bind
 * checks the six direct views in order. It then finds layout_account_auth and hands it to
 * WxaccountLayoutAccountAuthEnBinding.bind, which checks that block's five views inside its own
 * subtree. The outer binding is built only after the nested one exists, and the nested one is
 * reached through layoutAccountAuth.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountLayoutAccountLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final ImageView ivSetPwdIcon;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvResetPsd;
  @NonNull
  public final LinearLayout llRegister;
  /**
   * Holds the nested binding, whose getRoot() is the layout_account_auth view within this layout.
   */
  @NonNull
  public final WxaccountLayoutAccountAuthEnBinding layoutAccountAuth;

  private WxaccountLayoutAccountLoginPwdBinding(LinearLayout rootView, EditText etAccount, EditText etPassword, ImageView ivSetPwdIcon, TextView tvLogin, TextView tvResetPsd, LinearLayout llRegister, WxaccountLayoutAccountAuthEnBinding layoutAccountAuth) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvLogin = tvLogin;
    this.tvResetPsd = tvResetPsd;
    this.llRegister = llRegister;
    this.layoutAccountAuth = layoutAccountAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__layout_account_login_pwd, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdBinding bind(@NonNull View rootView) {
    EditText etAccount = rootView.findViewById(R.id.et_account);
    if (etAccount == null) throw new NullPointerException("Missing required view with ID: et_account");
    EditText etPassword = rootView.findViewById(R.id.et_password);
    if (etPassword == null) throw new NullPointerException("Missing required view with ID: et_password");
    ImageView ivSetPwdIcon = rootView.findViewById(R.id.iv_set_pwd_icon);
    if (ivSetPwdIcon == null) throw new NullPointerException("Missing required view with ID: iv_set_pwd_icon");
    TextView tvLogin = rootView.findViewById(R.id.tv_login);
    if (tvLogin == null) throw new NullPointerException("Missing required view with ID: tv_login");
    // tv_reset_psd is also an ID in WxaccountLayoutAccountResetPasswordBinding. Here it is
    // searched in this layout's own tree, because this binding includes no reset-password block.
    TextView tvResetPsd = rootView.findViewById(R.id.tv_reset_psd);
    if (tvResetPsd == null) throw new NullPointerException("Missing required view with ID: tv_reset_psd");
    LinearLayout llRegister = rootView.findViewById(R.id.ll_register);
    if (llRegister == null) throw new NullPointerException("Missing required view with ID: ll_register");
    // The nested block is first found as a plain View. If it is absent, the error names
    // layout_account_auth before any of the block's inner IDs are checked.
    View layoutAccountAuth = rootView.findViewById(R.id.layout_account_auth);
    if (layoutAccountAuth == null) throw new NullPointerException("Missing required view with ID: layout_account_auth");
    WxaccountLayoutAccountAuthEnBinding layoutAccountAuthBinding = WxaccountLayoutAccountAuthEnBinding.bind(layoutAccountAuth);
    return new WxaccountLayoutAccountLoginPwdBinding((LinearLayout) rootView, etAccount, etPassword, ivSetPwdIcon, tvLogin, tvResetPsd, llRegister, layoutAccountAuthBinding);
  }
}
