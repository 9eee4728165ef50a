/*
 * Binds the reset-password fragment layout, exposing its title, the password field, the icon
 * beside it and the submit text. inflate builds the tree from the layout resource, attaches it
 * only when asked, and passes the root to bind. bind resolves the four children by ID, treats all
 * as required, and throws NullPointerException naming the first one missing.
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

public final class WxaccountFragmentResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final ImageView ivSetPwdIcon;
  @NonNull
  public final TextView tvSubmit;

  /**
   * Private and reached only from bind, so every stored view was found.
   */
  private WxaccountFragmentResetPwdBinding(LinearLayout rootView, TextView tvTitle, EditText etPassword, ImageView ivSetPwdIcon, TextView tvSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the inflater returns the layout root; a true attachToParent
    // adds it on the next line and then requires a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_reset_pwd, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookup order is tv_title, et_password, iv_set_pwd_icon, tv_submit, which decides the ID
   * reported when several are missing; the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static WxaccountFragmentResetPwdBinding bind(@NonNull View rootView) {
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    EditText etPassword = rootView.findViewById(R.id.et_password);
    if (etPassword == null) throw new NullPointerException("Missing required view with ID: et_password");
    ImageView ivSetPwdIcon = rootView.findViewById(R.id.iv_set_pwd_icon);
    if (ivSetPwdIcon == null) throw new NullPointerException("Missing required view with ID: iv_set_pwd_icon");
    TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
    if (tvSubmit == null) throw new NullPointerException("Missing required view with ID: tv_submit");
    return new WxaccountFragmentResetPwdBinding((LinearLayout) rootView, tvTitle, etPassword, ivSetPwdIcon, tvSubmit);
  }
}
