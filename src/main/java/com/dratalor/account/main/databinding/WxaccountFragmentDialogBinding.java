/*
 * Binds the general dialog fragment layout, exposing its title, a content prefix, the content text
 * and the cancel and confirm texts. inflate builds the tree from the layout resource and passes
 * its root to bind. bind resolves all five children by ID, treats every one as required, and
 * throws NullPointerException naming the first missing ID, so an instance exists only when the
 * whole set was found.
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

public final class WxaccountFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvContentPrefix;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, after all five lookups succeeded, so none of the fields is null.
   */
  private WxaccountFragmentDialogBinding(LinearLayout rootView, TextView tvTitle, TextView tvContentPrefix, TextView tvContent, TextView tvCancel, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContentPrefix = tvContentPrefix;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the returned view is the layout root; when
    // attachToParent is true it is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks tv_title first and tv_confirm last; the first missing ID is the one named, and rootView
   * must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static WxaccountFragmentDialogBinding bind(@NonNull View rootView) {
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    TextView tvContentPrefix = rootView.findViewById(R.id.tv_content_prefix);
    if (tvContentPrefix == null) throw new NullPointerException("Missing required view with ID: tv_content_prefix");
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) throw new NullPointerException("Missing required view with ID: tv_content");
    TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    if (tvCancel == null) throw new NullPointerException("Missing required view with ID: tv_cancel");
    TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
    if (tvConfirm == null) throw new NullPointerException("Missing required view with ID: tv_confirm");
    return new WxaccountFragmentDialogBinding((LinearLayout) rootView, tvTitle, tvContentPrefix, tvContent, tvCancel, tvConfirm);
  }
}
