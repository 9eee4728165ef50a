/*
 * Binds the bind-phone fragment layout, exposing its captcha and phone fields, a check-box image,
 * and the get-captcha, confirm and policy texts. inflate creates the tree from the layout
 * resource, attaches it to the parent only when asked, and passes its root to bind. bind resolves
 * each of the six children by ID; all are required, so a missing ID stops binding with a
 * NullPointerException and no partial instance is returned.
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

public final class WxaccountFragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etCaptcha;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final ImageView ivCheckBox;
  @NonNull
  public final TextView tvCaptchaGet;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvPolicy;

  /**
   * Reached only from bind after every lookup succeeded, so each stored view is non-null.
   */
  private WxaccountFragmentBindPhoneBinding(LinearLayout rootView, EditText etCaptcha, EditText etPhone, ImageView ivCheckBox, TextView tvCaptchaGet, TextView tvConfirm, TextView tvPolicy) {
    this.rootView = rootView;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.ivCheckBox = ivCheckBox;
    this.tvCaptchaGet = tvCaptchaGet;
    this.tvConfirm = tvConfirm;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned detached and unattached.
   */
  @NonNull
  public static WxaccountFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the returned view is the layout root; when
    // attachToParent is true the root is added on the next line, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.wxaccount__fragment_bind_phone, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookups run et_captcha first and tv_policy last, and the first missing ID is the one named in
   * the exception; a root that is not a LinearLayout fails the cast at the end.
   */
  @NonNull
  public static WxaccountFragmentBindPhoneBinding bind(@NonNull View rootView) {
    EditText etCaptcha = rootView.findViewById(R.id.et_captcha);
    if (etCaptcha == null) throw new NullPointerException("Missing required view with ID: et_captcha");
    EditText etPhone = rootView.findViewById(R.id.et_phone);
    if (etPhone == null) throw new NullPointerException("Missing required view with ID: et_phone");
    ImageView ivCheckBox = rootView.findViewById(R.id.iv_check_box);
    if (ivCheckBox == null) throw new NullPointerException("Missing required view with ID: iv_check_box");
    TextView tvCaptchaGet = rootView.findViewById(R.id.tv_captcha_get);
    if (tvCaptchaGet == null) throw new NullPointerException("Missing required view with ID: tv_captcha_get");
    TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
    if (tvConfirm == null) throw new NullPointerException("Missing required view with ID: tv_confirm");
    TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
    if (tvPolicy == null) throw new NullPointerException("Missing required view with ID: tv_policy");
    return new WxaccountFragmentBindPhoneBinding((LinearLayout) rootView, etCaptcha, etPhone, ivCheckBox, tvCaptchaGet, tvConfirm, tvPolicy);
  }
}
