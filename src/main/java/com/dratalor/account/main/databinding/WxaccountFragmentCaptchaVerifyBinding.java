/*
 * Binds the captcha-verify fragment layout, exposing its account and captcha input fields and its
 * get-captcha and login texts. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves the four children by ID, treats each as required, and throws
 * NullPointerException naming the first one missing.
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

public final class WxaccountFragmentCaptchaVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etCaptcha;
  @NonNull
  public final TextView tvCaptchaGet;
  @NonNull
  public final TextView tvLogin;

  /**
   * Private and reached only through bind, so the fields always hold views that were found.
   */
  private WxaccountFragmentCaptchaVerifyBinding(LinearLayout rootView, EditText etAccount, EditText etCaptcha, TextView tvCaptchaGet, TextView tvLogin) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentCaptchaVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the inflater returns the layout root rather than the parent; adding it
    // afterwards on the next line requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wxaccount__fragment_captcha_verify, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookup order is et_account, et_captcha, tv_captcha_get, tv_login, which decides the ID named
   * when several are absent; the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static WxaccountFragmentCaptchaVerifyBinding bind(@NonNull View rootView) {
    EditText etAccount = rootView.findViewById(R.id.et_account);
    if (etAccount == null) throw new NullPointerException("Missing required view with ID: et_account");
    EditText etCaptcha = rootView.findViewById(R.id.et_captcha);
    if (etCaptcha == null) throw new NullPointerException("Missing required view with ID: et_captcha");
    TextView tvCaptchaGet = rootView.findViewById(R.id.tv_captcha_get);
    if (tvCaptchaGet == null) throw new NullPointerException("Missing required view with ID: tv_captcha_get");
    TextView tvLogin = rootView.findViewById(R.id.tv_login);
    if (tvLogin == null) throw new NullPointerException("Missing required view with ID: tv_login");
    return new WxaccountFragmentCaptchaVerifyBinding((LinearLayout) rootView, etAccount, etCaptcha, tvCaptchaGet, tvLogin);
  }
}
