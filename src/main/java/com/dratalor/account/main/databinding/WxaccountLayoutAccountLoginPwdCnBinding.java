/*
 * Binds a password-login layout with account and password EditTexts, the ivSetPwdIcon ImageView, a
 * tvLogin text and an included reset-password block. bind checks the four direct views. It then
 * binds layout_account_reset through WxaccountLayoutAccountResetPasswordBinding.bind, so the same
 * nested block type serves both this layout and the captcha variant.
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

public final class WxaccountLayoutAccountLoginPwdCnBinding implements ViewBinding {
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
  /**
   * The reset block's three texts are reached through this nested binding, for example
   * layoutAccountReset.tvPsdLogin, not through fields of this class.
   */
  @NonNull
  public final WxaccountLayoutAccountResetPasswordBinding layoutAccountReset;

  private WxaccountLayoutAccountLoginPwdCnBinding(LinearLayout rootView, EditText etAccount, EditText etPassword, ImageView ivSetPwdIcon, TextView tvLogin, WxaccountLayoutAccountResetPasswordBinding layoutAccountReset) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvLogin = tvLogin;
    this.layoutAccountReset = layoutAccountReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdCnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdCnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__layout_account_login_pwd_cn, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginPwdCnBinding bind(@NonNull View rootView) {
    EditText etAccount = rootView.findViewById(R.id.et_account);
    if (etAccount == null) throw new NullPointerException("Missing required view with ID: et_account");
    EditText etPassword = rootView.findViewById(R.id.et_password);
    if (etPassword == null) throw new NullPointerException("Missing required view with ID: et_password");
    ImageView ivSetPwdIcon = rootView.findViewById(R.id.iv_set_pwd_icon);
    if (ivSetPwdIcon == null) throw new NullPointerException("Missing required view with ID: iv_set_pwd_icon");
    TextView tvLogin = rootView.findViewById(R.id.tv_login);
    if (tvLogin == null) throw new NullPointerException("Missing required view with ID: tv_login");
    // The nested bind casts this view to LinearLayout and checks its three IDs only inside it, so
    // those IDs must sit under layout_account_reset.
    View layoutAccountReset = rootView.findViewById(R.id.layout_account_reset);
    if (layoutAccountReset == null) throw new NullPointerException("Missing required view with ID: layout_account_reset");
    WxaccountLayoutAccountResetPasswordBinding layoutAccountResetBinding = WxaccountLayoutAccountResetPasswordBinding.bind(layoutAccountReset);
    // This cast throws ClassCastException if the layout's root is not a LinearLayout, even after
    // every lookup has passed.
    return new WxaccountLayoutAccountLoginPwdCnBinding((LinearLayout) rootView, etAccount, etPassword, ivSetPwdIcon, tvLogin, layoutAccountResetBinding);
  }
}
