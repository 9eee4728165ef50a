/*
 * Holds typed references to six views of the dialog_ai_edit_guide layout, which is the layout
 * every factory method here uses. inflate creates a fresh tree from it, and bind wraps one that
 * already exists. Both default-component overloads route through the deprecated overloads that
 * take a component, and a subclass constructor fills the fields.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogTorteTroGuideBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialButton tryNowBtn;

  /**
   * The subclass must pass the views in this parameter order, from blurView first to tryNowBtn
   * last. The fields are final, so a binding never points at a different view later.
   */
  public DialogTorteTroGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, AppCompatImageView closeIv, ConstraintLayout contentLayout,
      FrameLayout frameLayout, AppCompatImageView imageView, MaterialButton tryNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.tryNowBtn = tryNowBtn;
  }

  @NonNull
  public static DialogTorteTroGuideBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTorteTroGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets the inflater use the parent's layout
    // parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTorteTroGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<DialogTorteTroGuideBinding>inflateInternal(inflater, R.layout.dialog_ai_edit_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTorteTroGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<DialogTorteTroGuideBinding>inflateInternal(inflater, R.layout.dialog_ai_edit_guide, null, false, component);
  }

  public static DialogTorteTroGuideBinding bind(@NonNull final View view) {
    // Uses DataBindingUtil's default component, which stays null unless one has been installed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTorteTroGuideBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an existing tree, and the cast assumes the view was built from dialog_ai_edit_guide.
    return (DialogTorteTroGuideBinding)bind(component, view, R.layout.dialog_ai_edit_guide);
  }
}
