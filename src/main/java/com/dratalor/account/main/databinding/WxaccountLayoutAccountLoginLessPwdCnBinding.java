/*
 * Binds a layout with a title, account and captcha EditTexts, a captcha-request text, a login text
 * and an included reset-password block. bind first resolves and checks the five direct views. It
 * then finds layout_account_reset and binds it with
 * WxaccountLayoutAccountResetPasswordBinding.bind, storing the result as layoutAccountReset. The
 * views inside that block are reached only through the nested binding, not through fields of this
 * class.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountLayoutAccountLoginLessPwdCnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etCaptcha;
  @NonNull
  public final TextView tvCaptchaGet;
  @NonNull
  public final TextView tvLogin;
  /**
   * Its root is the view with ID layout_account_reset, so layoutAccountReset.getRoot() returns
   * that included view and not this layout's root.
   */
  @NonNull
  public final WxaccountLayoutAccountResetPasswordBinding layoutAccountReset;

  private WxaccountLayoutAccountLoginLessPwdCnBinding(LinearLayout rootView, TextView tvTitle, EditText etAccount, EditText etCaptcha, TextView tvCaptchaGet, TextView tvLogin, WxaccountLayoutAccountResetPasswordBinding layoutAccountReset) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvLogin = tvLogin;
    this.layoutAccountReset = layoutAccountReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountLoginLessPwdCnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginLessPwdCnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__layout_account_login_less_pwd_cn, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountLoginLessPwdCnBinding bind(@NonNull View rootView) {
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    EditText etAccount = rootView.findViewById(R.id.et_account);
    if (etAccount == null) throw new NullPointerException("Missing required view with ID: et_account");
    EditText etCaptcha = rootView.findViewById(R.id.et_captcha);
    if (etCaptcha == null) throw new NullPointerException("Missing required view with ID: et_captcha");
    TextView tvCaptchaGet = rootView.findViewById(R.id.tv_captcha_get);
    if (tvCaptchaGet == null) throw new NullPointerException("Missing required view with ID: tv_captcha_get");
    TextView tvLogin = rootView.findViewById(R.id.tv_login);
    if (tvLogin == null) throw new NullPointerException("Missing required view with ID: tv_login");
    // This lookup asks only for View, because the nested bind does the typing. That bind casts the
    // view to LinearLayout and checks tv_captcha_login, tv_psd_login and tv_reset_psd, so a
    // failure there names a nested ID.
    View layoutAccountReset = rootView.findViewById(R.id.layout_account_reset);
    if (layoutAccountReset == null) throw new NullPointerException("Missing required view with ID: layout_account_reset");
    WxaccountLayoutAccountResetPasswordBinding layoutAccountResetBinding = WxaccountLayoutAccountResetPasswordBinding.bind(layoutAccountReset);
    // The nested binding is complete before the outer one is built, so a half-bound outer binding
    // never exists.
    return new WxaccountLayoutAccountLoginLessPwdCnBinding((LinearLayout) rootView, tvTitle, etAccount, etCaptcha, tvCaptchaGet, tvLogin, layoutAccountResetBinding);
  }
}
