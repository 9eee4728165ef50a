/*
 * Declares the view holder for the cutout_video_convert_failed_dialog layout: two buttons, a text
 * view and a guideline, each a public final field set once by the constructor. It carries no
 * bindable values, so it only gives typed access to views. The inflate overloads create the view
 * tree and the binding together, bind attaches a binding to a tree that already exists, and every
 * overload resolves to the same layout resource.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$layout;

public abstract class CutoutVideoConvertFailedDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline guideline;

  public CutoutVideoConvertFailedDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelBtn, MaterialButton confirmBtn,
      AppCompatTextView contentTv, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.guideline = guideline;
  }

  /**
   * Inflates with no parent and the default component, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static CutoutVideoConvertFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is used only for layout params unless attachToRoot is true, in which case the
   * inflated tree is also added to root.
   */
  @NonNull
  public static CutoutVideoConvertFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutVideoConvertFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutVideoConvertFailedDialogBinding>inflateInternal(inflater, R$layout.cutout_video_convert_failed_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutVideoConvertFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutVideoConvertFailedDialogBinding>inflateInternal(inflater, R$layout.cutout_video_convert_failed_dialog, null, false, component);
  }

  public static CutoutVideoConvertFailedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast matches the type that the library's bind produces for this layout id.
   */
  @Deprecated
  public static CutoutVideoConvertFailedDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutVideoConvertFailedDialogBinding)bind(component, view, R$layout.cutout_video_convert_failed_dialog);
  }
}
