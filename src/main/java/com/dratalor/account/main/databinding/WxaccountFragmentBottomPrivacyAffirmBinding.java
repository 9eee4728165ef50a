/*
 * Binds the bottom privacy-affirm fragment layout, exposing its close icon and its agree, policy
 * and title texts. inflate builds the tree from the layout resource, attaches it only when asked,
 * and passes the root to bind, which requires all four children and throws NullPointerException
 * naming the first missing ID.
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

public final class WxaccountFragmentBottomPrivacyAffirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvAgree;
  @NonNull
  public final TextView tvPolicy;
  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all four lookups have succeeded, so every stored view is non-null.
   */
  private WxaccountFragmentBottomPrivacyAffirmBinding(LinearLayout rootView, ImageView ivClose, TextView tvAgree, TextView tvPolicy, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentBottomPrivacyAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentBottomPrivacyAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is the layout root; when attachToParent is true it is
    // added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_bottom_privacy_affirm, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks iv_close, tv_agree, tv_policy and tv_title in that order; rootView must be a
   * LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static WxaccountFragmentBottomPrivacyAffirmBinding bind(@NonNull View rootView) {
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    TextView tvAgree = rootView.findViewById(R.id.tv_agree);
    if (tvAgree == null) throw new NullPointerException("Missing required view with ID: tv_agree");
    TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
    if (tvPolicy == null) throw new NullPointerException("Missing required view with ID: tv_policy");
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    return new WxaccountFragmentBottomPrivacyAffirmBinding((LinearLayout) rootView, ivClose, tvAgree, tvPolicy, tvTitle);
  }
}
