/*
 * Binds the send-captcha fragment layout, whose root is a LinearLayout holding the tv_account and
 * tv_get_code text views, to typed final fields. A caller either inflates through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * the views up once and keeps them for the binding's lifetime.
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

public final class WxaccountFragmentSendCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvAccount;
  @NonNull
  public final TextView tvGetCode;

  private WxaccountFragmentSendCaptchaBinding(LinearLayout rootView, TextView tvAccount, TextView tvGetCode) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentSendCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentSendCaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root and not the
    // parent. A non-null parent still supplies the root's layout params, and the next line does
    // any attaching.
    View root = inflater.inflate(R.layout.wxaccount__fragment_send_captcha, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountFragmentSendCaptchaBinding bind(@NonNull View rootView) {
    TextView tvAccount = rootView.findViewById(R.id.tv_account);
    TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
    // Both lookups run before this single check, so the message does not say which of the two IDs
    // is absent.
    if (tvAccount == null || tvGetCode == null) {
      throw new NullPointerException("Missing required view in wxaccount__fragment_send_captcha");
    }
    return new WxaccountFragmentSendCaptchaBinding((LinearLayout) rootView, tvAccount, tvGetCode);
  }
}
