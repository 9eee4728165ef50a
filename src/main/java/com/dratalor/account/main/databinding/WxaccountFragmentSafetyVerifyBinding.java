/*
 * Binds the safety-verify fragment layout, exposing its captcha field, an account hint text, and
 * the get-captcha and verify texts. inflate builds the tree from the layout resource and passes
 * its root to bind, which resolves all four children and requires every one before building an
 * instance.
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

public final class WxaccountFragmentSafetyVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etCaptcha;
  @NonNull
  public final TextView tvAccountHint;
  @NonNull
  public final TextView tvCaptchaGet;
  @NonNull
  public final TextView tvVerify;

  /**
   * Called only from bind once the combined null check has passed, so all four fields are
   * non-null.
   */
  private WxaccountFragmentSafetyVerifyBinding(LinearLayout rootView, EditText etCaptcha, TextView tvAccountHint, TextView tvCaptchaGet, TextView tvVerify) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.tvAccountHint = tvAccountHint;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentSafetyVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the inflater returns the layout root; when attachToParent is true it is
    // added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_safety_verify, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Performs all four lookups before any check, so a missing view is detected only after every
   * lookup has run; rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static WxaccountFragmentSafetyVerifyBinding bind(@NonNull View rootView) {
    EditText etCaptcha = rootView.findViewById(R.id.et_captcha);
    TextView tvAccountHint = rootView.findViewById(R.id.tv_account_hint);
    TextView tvCaptchaGet = rootView.findViewById(R.id.tv_captcha_get);
    TextView tvVerify = rootView.findViewById(R.id.tv_verify);
    // One combined check whose message names the layout rather than the missing ID, so finding
    // which view is absent means inspecting the layout's IDs.
    if (etCaptcha == null || tvAccountHint == null || tvCaptchaGet == null || tvVerify == null) {
      throw new NullPointerException("Missing required view in wxaccount__fragment_safety_verify");
    }
    return new WxaccountFragmentSafetyVerifyBinding((LinearLayout) rootView, etCaptcha, tvAccountHint, tvCaptchaGet, tvVerify);
  }
}
