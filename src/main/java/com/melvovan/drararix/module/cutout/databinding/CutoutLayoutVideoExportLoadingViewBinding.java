/*
 * Declares the cancel button and the two text views of the video export loading layout, plus the
 * static ways to get a binding for it. Each inflate and bind path ends in the library's
 * inflateInternal or bind with this layout id. The caller therefore receives the concrete subclass
 * built for that layout.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

/**
 * Holds the three views of cutout_layout_video_export_loading_view: the percent, the tips under it
 * and the cancel button. No variables are declared.
 */
public abstract class CutoutLayoutVideoExportLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final AppCompatTextView exportTipsTv;

  @NonNull
  public final AppCompatTextView percentTv;

  public CutoutLayoutVideoExportLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelBtn, AppCompatTextView exportTipsTv,
      AppCompatTextView percentTv) {
    // The subclass passes 0 local fields because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.exportTipsTv = exportTipsTv;
    this.percentTv = percentTv;
  }

  @NonNull
  public static CutoutLayoutVideoExportLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutLayoutVideoExportLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutLayoutVideoExportLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the binding built for this layout id is this type.
    return ViewDataBinding.<CutoutLayoutVideoExportLoadingViewBinding>inflateInternal(inflater, R.layout.cutout_layout_video_export_loading_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutLayoutVideoExportLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutVideoExportLoadingViewBinding>inflateInternal(inflater, R.layout.cutout_layout_video_export_loading_view, null, false, component);
  }

  public static CutoutLayoutVideoExportLoadingViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated cutout_layout_video_export_loading_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutLayoutVideoExportLoadingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind asks the module mapper for the binding of this layout id. The view must
    // belong to that layout for the cast to hold.
    return (CutoutLayoutVideoExportLoadingViewBinding)bind(component, view, R.layout.cutout_layout_video_export_loading_view);
  }
}
