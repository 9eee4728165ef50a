/*
 * Holds the eight views of one dialog layout as final fields: a blur root, a constraint layout, a
 * frame with two shapeable images, a message, a ShadowLayout button and a close icon. Instances
 * come only from the static inflate and bind factories. These resolve
 * R.layout.dialog_service_wechat, let ViewDataBinding build or wrap the view tree and cast the
 * result. A subclass fills the fields through the constructor. Because every field is final, the
 * views stay fixed for the binding's lifetime.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.module.main.R;

import eightbitlab.com.blurview.BlurView;

public abstract class DialogServiceWechatBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bgIv;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final ShapeableImageView qrCodeIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShadowLayout tryNowBtn;

  /**
   * The parameters are in alphabetical order of field name, not layout order, so a caller must
   * pass each view in exactly this position.
   */
  public DialogServiceWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bgIv, BlurView blurView, AppCompatImageView closeIv,
      FrameLayout imageFrame, AppCompatTextView messageTv, ShapeableImageView qrCodeIv,
      ConstraintLayout rootLayout, ShadowLayout tryNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.blurView = blurView;
    this.closeIv = closeIv;
    this.imageFrame = imageFrame;
    this.messageTv = messageTv;
    this.qrCodeIv = qrCodeIv;
    this.rootLayout = rootLayout;
    this.tryNowBtn = tryNowBtn;
  }

  @NonNull
  public static DialogServiceWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been set
    // globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container until the
    // caller attaches it.
    return ViewDataBinding.<DialogServiceWechatBinding>inflateInternal(inflater, R.layout.dialog_service_wechat, null, false, component);
  }

  @NonNull
  public static DialogServiceWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogServiceWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or at the parentless variant, and the component is passed
    // through unchanged.
    return ViewDataBinding.<DialogServiceWechatBinding>inflateInternal(inflater, R.layout.dialog_service_wechat, parent, attachToParent, component);
  }

  public static DialogServiceWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated root instead of creating new views; the cast depends on the layout
    // id passed alongside it.
    return (DialogServiceWechatBinding)bind(component, view, R.layout.dialog_service_wechat);
  }
}
