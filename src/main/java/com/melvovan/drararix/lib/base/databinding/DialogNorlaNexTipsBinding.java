/*
 * Gives typed access to the views of dialog_norla_nex_tips: a blur backdrop, a content panel, a
 * switch row with its SwitchCompat, three terms text views, a close image and a confirm button.
 * inflate creates the tree and passes its root to the private constructor, which looks up every
 * view by id itself. There is no public bind method, so inflate is the only way to obtain an
 * instance.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

public final class DialogNorlaNexTipsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final BlurView blurView;
  /**
   * contentLayout and switchLayout are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull public final View contentLayout;
  @NonNull public final View switchLayout;
  @NonNull public final SwitchCompat switchButton;
  @NonNull public final TextView terms2Tv;
  @NonNull public final TextView terms3Tv;
  @NonNull public final TextView terms4Tv;
  @NonNull public final ImageView closeIv;
  @NonNull public final TextView confirmBtn;

  /**
   * Each lookup searches the tree under rootView, rootView included, so the order of these
   * assignments does not matter.
   */
  private DialogNorlaNexTipsBinding(FrameLayout rootView) {
    this.rootView = rootView;
    blurView = rootView.findViewById(R.id.blurView);
    contentLayout = rootView.findViewById(R.id.contentLayout);
    switchLayout = rootView.findViewById(R.id.switchLayout);
    switchButton = rootView.findViewById(R.id.switchButton);
    terms2Tv = rootView.findViewById(R.id.terms2Tv);
    terms3Tv = rootView.findViewById(R.id.terms3Tv);
    terms4Tv = rootView.findViewById(R.id.terms4Tv);
    closeIv = rootView.findViewById(R.id.closeIv);
    confirmBtn = rootView.findViewById(R.id.confirmBtn);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNorlaNexTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies layout params; attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_norla_nex_tips, parent, false);
    if (attachToParent) parent.addView(root);
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new DialogNorlaNexTipsBinding((FrameLayout) root);
  }
}
