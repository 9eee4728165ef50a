/*
 * Holds typed references to the five views of the cutout_batch_apply_dialog layout: a
 * MaterialButton, a LorroVexView, the close icon, a LinearProgressIndicator and the tips text.
 * Instances come from inflating that layout or from binding a view inflated from it. The short
 * factory forms add DataBindingUtil's default component and hand off to the deprecated forms that
 * name the layout id. There is no layout variable, so callers set listeners and text on these
 * fields directly.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public abstract class CutoutBatchApplyDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyBtn;

  @NonNull
  public final LorroVexView lorroVexView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final LinearProgressIndicator countdownProgress;

  @NonNull
  public final AppCompatTextView tipsTv;

  /**
   * Views are taken in parameter order and stored unchanged, with applyBtn first and tipsTv last.
   */
  public CutoutBatchApplyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton applyBtn, LorroVexView lorroVexView,
      AppCompatImageView closeIv, LinearProgressIndicator countdownProgress,
      AppCompatTextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtn = applyBtn;
    this.lorroVexView = lorroVexView;
    this.closeIv = closeIv;
    this.countdownProgress = countdownProgress;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static CutoutBatchApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call rather than kept here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBatchApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBatchApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_batch_apply_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CutoutBatchApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cutout_batch_apply_dialog, null, false, bindingComponent);
  }

  public static CutoutBatchApplyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBatchApplyDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view belongs to cutout_batch_apply_dialog.
    return (CutoutBatchApplyDialogBinding)bind(bindingComponent, view, R.layout.cutout_batch_apply_dialog);
  }
}
