/*
 * Binds the bottom other-login fragment layout, whose children are a check-box icon, a close icon,
 * an agree-policy row, policy and title texts, and an included account-auth layout. inflate
 * creates the tree from the layout resource and passes its root to bind. bind resolves each child
 * by ID; for the included layout it finds the include's root view and hands it to
 * WxaccountLayoutAccountAuthBinding.bind, storing that nested binding instead of a raw view. Every
 * child here is required, so a missing ID throws NullPointerException before an instance exists.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountFragmentBottomOtherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivCheckBox;
  @NonNull
  public final ImageView ivClose;
  /**
   * A nested binding rather than a View; the views inside the included layout are reached through
   * it.
   */
  @NonNull
  public final WxaccountLayoutAccountAuthBinding layoutAccountAuth;
  @NonNull
  public final LinearLayout llAgreePolicy;
  @NonNull
  public final TextView tvPolicy;
  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, after every required view and the nested binding have been
   * resolved.
   */
  private WxaccountFragmentBottomOtherLoginBinding(LinearLayout rootView, ImageView ivCheckBox, ImageView ivClose, WxaccountLayoutAccountAuthBinding layoutAccountAuth, LinearLayout llAgreePolicy, TextView tvPolicy, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.ivClose = ivClose;
    this.layoutAccountAuth = layoutAccountAuth;
    this.llAgreePolicy = llAgreePolicy;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentBottomOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentBottomOtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the inflater returns the layout root; a true attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_bottom_other_login, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The order matters for error messages: the first missing ID in the sequence iv_check_box,
   * iv_close, layout_account_auth, ll_agree_policy, tv_policy, tv_title is the one reported;
   * rootView must be a LinearLayout for the final cast.
   */
  @NonNull
  public static WxaccountFragmentBottomOtherLoginBinding bind(@NonNull View rootView) {
    ImageView ivCheckBox = rootView.findViewById(R.id.iv_check_box);
    if (ivCheckBox == null) throw new NullPointerException("Missing required view with ID: iv_check_box");
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    // Only the presence of the included layout's root is checked here; the views inside it are
    // resolved by WxaccountLayoutAccountAuthBinding.bind on the next line.
    View layoutAccountAuth = rootView.findViewById(R.id.layout_account_auth);
    if (layoutAccountAuth == null) throw new NullPointerException("Missing required view with ID: layout_account_auth");
    WxaccountLayoutAccountAuthBinding layoutAccountAuthBinding = WxaccountLayoutAccountAuthBinding.bind(layoutAccountAuth);
    LinearLayout llAgreePolicy = rootView.findViewById(R.id.ll_agree_policy);
    if (llAgreePolicy == null) throw new NullPointerException("Missing required view with ID: ll_agree_policy");
    TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
    if (tvPolicy == null) throw new NullPointerException("Missing required view with ID: tv_policy");
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    return new WxaccountFragmentBottomOtherLoginBinding((LinearLayout) rootView, ivCheckBox, ivClose, layoutAccountAuthBinding, llAgreePolicy, tvPolicy, tvTitle);
  }
}
