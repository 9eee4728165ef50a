/*
 * Holds typed references to the wxaccount__activity_account_login layout, read here only for its
 * close button and an optional content container. inflate builds the tree, and bind looks both
 * views up, requiring iv_close.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  /**
   * Null when ll_content_container is absent, because bind stores the lookup result without
   * checking it.
   */
  @Nullable
  public final LinearLayout llContentContainer;

  private WxaccountActivityAccountLoginBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llContentContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContentContainer = llContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but is attached only by the addView below, and
    // only on request.
    View root = inflater.inflate(R.layout.wxaccount__activity_account_login, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountActivityAccountLoginBinding bind(@NonNull View rootView) {
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    LinearLayout llContentContainer = rootView.findViewById(R.id.ll_content_container);
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new WxaccountActivityAccountLoginBinding((LinearLayout) rootView, ivClose, llContentContainer);
  }
}
