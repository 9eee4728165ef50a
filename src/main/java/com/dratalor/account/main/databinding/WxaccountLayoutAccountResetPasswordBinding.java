/*
 * Binds the reset-password block: a LinearLayout root with the tvCaptchaLogin, tvPsdLogin and
 * tvResetPsd texts. It can be inflated on its own. The two Cn login bindings also reuse it by
 * calling bind on their layout_account_reset child, so that child must meet the same rules as a
 * standalone root.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountLayoutAccountResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvCaptchaLogin;
  @NonNull
  public final TextView tvPsdLogin;
  @NonNull
  public final TextView tvResetPsd;

  private WxaccountLayoutAccountResetPasswordBinding(LinearLayout rootView, TextView tvCaptchaLogin, TextView tvPsdLogin, TextView tvResetPsd) {
    this.rootView = rootView;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvPsdLogin = tvPsdLogin;
    this.tvResetPsd = tvResetPsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLayoutAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLayoutAccountResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wxaccount__layout_account_reset_password, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLayoutAccountResetPasswordBinding bind(@NonNull View rootView) {
    // Checks run one by one, so the first absent ID in this order is the one named in the
    // exception.
    TextView tvCaptchaLogin = rootView.findViewById(R.id.tv_captcha_login);
    if (tvCaptchaLogin == null) throw new NullPointerException("Missing required view with ID: tv_captcha_login");
    TextView tvPsdLogin = rootView.findViewById(R.id.tv_psd_login);
    if (tvPsdLogin == null) throw new NullPointerException("Missing required view with ID: tv_psd_login");
    TextView tvResetPsd = rootView.findViewById(R.id.tv_reset_psd);
    if (tvResetPsd == null) throw new NullPointerException("Missing required view with ID: tv_reset_psd");
    // A nested layout_account_reset that is not a LinearLayout fails here with ClassCastException
    // and not at lookup.
    return new WxaccountLayoutAccountResetPasswordBinding((LinearLayout) rootView, tvCaptchaLogin, tvPsdLogin, tvResetPsd);
  }
}
