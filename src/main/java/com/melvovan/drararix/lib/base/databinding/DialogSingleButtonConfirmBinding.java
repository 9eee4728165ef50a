/*
 * Gives typed access to the views of dialog_single_button_confirm: a blur backdrop, a constraint
 * content area, a message text and a single confirm button. inflate creates the tree and passes
 * its root to bind, which looks up each view by id inside that root and hands them to the private
 * constructor. bind can also wrap a root inflated elsewhere, as long as that root is a
 * FrameLayout.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

public final class DialogSingleButtonConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  private DialogSingleButtonConfirmBinding(FrameLayout rootView, BlurView blurView,
      TextView confirmBtn, ConstraintLayout contentLayout, TextView contentTv) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the next line
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_single_button_confirm, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonConfirmBinding bind(@NonNull View rootView) {
    // Casting the root to FrameLayout throws ClassCastException for any other root type; each
    // field receives the view with its id found inside the root.
    return new DialogSingleButtonConfirmBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.blurView), rootView.findViewById(R.id.confirmBtn),
        rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.contentTv));
  }
}
