/*
 * Abstract binding for the violation-tips dialog layout, holding final references to six views and
 * no variables. Its inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.cutout_dialog_violation_tips. Its bind overloads reach ViewDataBinding.bind with the
 * same layout. The non-deprecated forms supply DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutDialogViolationTipsBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView messageTv;

  /**
   * Typed as AppCompatImageView, not a text view.
   */
  @NonNull
  public final AppCompatImageView titleTv;

  /**
   * References arrive resolved from the inflated hierarchy; with no variables there is nothing
   * else to initialise.
   */
  public CutoutDialogViolationTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, MaterialButton confirmBtn,
      ConstraintLayout contentLayout, AppCompatTextView contentTv, AppCompatTextView messageTv,
      AppCompatImageView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CutoutDialogViolationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutDialogViolationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutDialogViolationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit binding component; the other overloads route here or to its
    // parentless twin below.
    return ViewDataBinding.<CutoutDialogViolationTipsBinding>inflateInternal(inflater, R.layout.cutout_dialog_violation_tips, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutDialogViolationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is not attached and takes no layout parameters from a
    // parent.
    return ViewDataBinding.<CutoutDialogViolationTipsBinding>inflateInternal(inflater, R.layout.cutout_dialog_violation_tips, null, false, component);
  }

  public static CutoutDialogViolationTipsBinding bind(@NonNull View view) {
    // view must be the root of a layout inflated from cutout_dialog_violation_tips.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutDialogViolationTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this binding type.
    return (CutoutDialogViolationTipsBinding)bind(component, view, R.layout.cutout_dialog_violation_tips);
  }
}
