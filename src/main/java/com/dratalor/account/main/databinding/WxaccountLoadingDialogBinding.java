/*
 * Binds the loading dialog layout to four typed views: the TextView tv, a ProgressBar, the divider
 * vDivider and the tvCancel text, all under a LinearLayout root. Callers either inflate it through
 * inflate or bind an already inflated root. bind checks each view right after its lookup and
 * builds the binding only when all four are found.
 */
package com.dratalor.account.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dratalor.account.main.R;

public final class WxaccountLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tv;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * This field is typed only as View, so any view class under the ID v_divider passes bind.
   */
  @NonNull
  public final View vDivider;
  @NonNull
  public final TextView tvCancel;

  private WxaccountLoadingDialogBinding(LinearLayout rootView, TextView tv, ProgressBar progressBar, View vDivider, TextView tvCancel) {
    this.rootView = rootView;
    this.tv = tv;
    this.progressBar = progressBar;
    this.vDivider = vDivider;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxaccountLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxaccountLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView on the next
    // line.
    View root = inflater.inflate(R.layout.wxaccount_loading_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static WxaccountLoadingDialogBinding bind(@NonNull View rootView) {
    // The search covers rootView and its descendants, and the first missing ID stops binding with
    // an exception naming it.
    TextView tv = rootView.findViewById(R.id.tv);
    if (tv == null) throw new NullPointerException("Missing required view with ID: tv");
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) throw new NullPointerException("Missing required view with ID: progressBar");
    View vDivider = rootView.findViewById(R.id.v_divider);
    if (vDivider == null) throw new NullPointerException("Missing required view with ID: v_divider");
    TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    if (tvCancel == null) throw new NullPointerException("Missing required view with ID: tv_cancel");
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new WxaccountLoadingDialogBinding((LinearLayout) rootView, tv, progressBar, vDivider, tvCancel);
  }
}
