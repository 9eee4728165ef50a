/*
 * Binds the bind-dialog fragment layout, exposing a close icon and the title, content, how and
 * know texts. inflate creates the tree from the layout resource, attaches it only when asked, and
 * passes the root to bind. bind looks up each of the five children by ID and treats all as
 * required, so a missing one aborts with a NullPointerException naming it and no instance is
 * built.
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

public final class WxaccountFragmentDialogBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvHow;
  @NonNull
  public final TextView tvKnow;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private WxaccountFragmentDialogBindBinding(LinearLayout rootView, ImageView ivClose, TextView tvTitle, TextView tvContent, TextView tvHow, TextView tvKnow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvHow = tvHow;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountFragmentDialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountFragmentDialogBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root; a true attachToParent
    // adds it on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.wxaccount__fragment_dialog_bind, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks run iv_close, tv_title, tv_content, tv_how, tv_know; the first ID not found is the one
   * reported, and a root that is not a LinearLayout fails the cast at the end.
   */
  @NonNull
  public static WxaccountFragmentDialogBindBinding bind(@NonNull View rootView) {
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: iv_close");
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) throw new NullPointerException("Missing required view with ID: tv_content");
    TextView tvHow = rootView.findViewById(R.id.tv_how);
    if (tvHow == null) throw new NullPointerException("Missing required view with ID: tv_how");
    TextView tvKnow = rootView.findViewById(R.id.tv_know);
    if (tvKnow == null) throw new NullPointerException("Missing required view with ID: tv_know");
    return new WxaccountFragmentDialogBindBinding((LinearLayout) rootView, ivClose, tvTitle, tvContent, tvHow, tvKnow);
  }
}
