/*
 * Binds the bind-email fragment layout, giving typed access to its email and password fields, the
 * icon beside the password, the confirm and policy texts and the title. inflate builds the tree
 * without attaching it during inflation, optionally adds it to the parent afterwards, and hands
 * the root to bind. bind resolves all six children by ID and treats every one as required, so any
 * missing ID aborts with a NullPointerException before an instance exists.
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

public final class WxaccountFragmentBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final ImageView ivSetPwdIcon;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvPolicy;
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all six lookups succeeded, so none of the public fields
   * is null.
   */
  private WxaccountFragmentBindEmailBinding(LinearLayout rootView, EditText etEmail, EditText etPassword, ImageView ivSetPwdIcon, TextView tvConfirm, TextView tvPolicy, TextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivSetPwdIcon = ivSetPwdIcon;
    this.tvConfirm = tvConfirm;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the returned root is detached and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static WxaccountFragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the inflater returns the layout root; addView on the next
    // line does the attaching and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.wxaccount__fragment_bind_email, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks IDs in field order, et_email first, so the exception names the first missing one; the
   * root must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static WxaccountFragmentBindEmailBinding bind(@NonNull View rootView) {
    EditText etEmail = rootView.findViewById(R.id.et_email);
    if (etEmail == null) throw new NullPointerException("Missing required view with ID: et_email");
    EditText etPassword = rootView.findViewById(R.id.et_password);
    if (etPassword == null) throw new NullPointerException("Missing required view with ID: et_password");
    ImageView ivSetPwdIcon = rootView.findViewById(R.id.iv_set_pwd_icon);
    if (ivSetPwdIcon == null) throw new NullPointerException("Missing required view with ID: iv_set_pwd_icon");
    TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
    if (tvConfirm == null) throw new NullPointerException("Missing required view with ID: tv_confirm");
    TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
    if (tvPolicy == null) throw new NullPointerException("Missing required view with ID: tv_policy");
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    return new WxaccountFragmentBindEmailBinding((LinearLayout) rootView, etEmail, etPassword, ivSetPwdIcon, tvConfirm, tvPolicy, tvTitle);
  }
}
