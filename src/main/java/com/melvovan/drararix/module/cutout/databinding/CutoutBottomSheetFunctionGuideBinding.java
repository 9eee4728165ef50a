/*
 * Declares the typed binding for the cutout_bottom_sheet_function_guide layout and exposes its six
 * views with ids as final fields. The static bind and inflate methods without a component argument
 * fill in DataBindingUtil's default component and pass on to the deprecated overloads that take
 * one. Inflation goes through ViewDataBinding.inflateInternal, and binding an existing view goes
 * through ViewDataBinding.bind. Both are keyed on the same layout resource, and the result is cast
 * to this type.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView;
import com.melvovan.drararix.module.cutout.R;

/**
 * Abstract, so an instance comes from a subclass that supplies the views, reached through the
 * static bind and inflate methods.
 */
public abstract class CutoutBottomSheetFunctionGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView afterTv;

  @NonNull
  public final AppCompatTextView beforeTv;

  @NonNull
  public final ClipTopLinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton tryNowBtn;

  @NonNull
  public final ScalableVideoView videoView;

  public CutoutBottomSheetFunctionGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView afterTv, AppCompatTextView beforeTv,
      ClipTopLinearLayout bottomLayout, ConstraintLayout constraintLayout, MaterialButton tryNowBtn,
      ScalableVideoView videoView) {
    // The local field count tells the base class how many observable fields to track, and the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTv = afterTv;
    this.beforeTv = beforeTv;
    this.bottomLayout = bottomLayout;
    this.constraintLayout = constraintLayout;
    this.tryNowBtn = tryNowBtn;
    this.videoView = videoView;
  }

  public static CutoutBottomSheetFunctionGuideBinding bind(@NonNull View view) {
    // Uses the default component, so a view bound here behaves the same as one inflated through
    // the matching inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBottomSheetFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBottomSheetFunctionGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id, so the view should be the root of this layout, or the
    // cast will not match.
    return (CutoutBottomSheetFunctionGuideBinding)bind(component, view, R.layout.cutout_bottom_sheet_function_guide);
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root only supplies layout parameters.
    return ViewDataBinding.<CutoutBottomSheetFunctionGuideBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_function_guide, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutBottomSheetFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the XML root's layout parameters are not applied,
    // and the caller must attach the returned root view.
    return (CutoutBottomSheetFunctionGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cutout_bottom_sheet_function_guide, null, false, component);
  }
}
