/*
 * Binds the loading dialog layout. inflate builds the views from the layout and then hands them to
 * bind. bind looks up four child views by ID and keeps them in final fields, together with the
 * LinearLayout root. Both inflate overloads end in bind, so every instance comes from a view tree
 * in which all four IDs were found.
 */
package com.pelnemex.mvvmframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelnemex.mvvmframework.R;

public final class MvvmLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tv;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvCancel;

  private MvvmLoadingDialogBinding(LinearLayout rootView, TextView tv, ProgressBar progressBar, TextView tvContent, TextView tvCancel) {
    this.rootView = rootView;
    this.tv = tv;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvvmLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvvmLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching is done by addView
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.mvvm_loading_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MvvmLoadingDialogBinding bind(@NonNull View rootView) {
    TextView tv = rootView.findViewById(R.id.tv);
    // Each lookup that finds nothing throws at once, naming the missing ID. A layout that lacks
    // any of the four views therefore fails here rather than when the view is first used.
    if (tv == null) throw new NullPointerException("Missing required view with ID: tv");
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) throw new NullPointerException("Missing required view with ID: progressBar");
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) throw new NullPointerException("Missing required view with ID: tv_content");
    TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    if (tvCancel == null) throw new NullPointerException("Missing required view with ID: tv_cancel");
    // The cast needs the root to be a LinearLayout; any other root type throws ClassCastException.
    return new MvvmLoadingDialogBinding((LinearLayout) rootView, tv, progressBar, tvContent, tvCancel);
  }
}
