/*
 * Holds typed references to the ten views of the bottom_sheet_function_guide layout and provides
 * the static entry points that create them. The inflate overloads build a new view tree from that
 * layout, while the bind overloads attach to a view tree that already exists. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Either path ends in a concrete subclass whose constructor hands each found view to
 * this class's constructor, which stores it in a final field.
 */
package com.melvovan.drararix.lib.base.databinding;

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
import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView;

public abstract class BottomSheetFunctionGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView afterTv;

  @NonNull
  public final AppCompatTextView beforeTv;

  @NonNull
  public final ClipTopLinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final DotLoadingView loadingView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final MaterialButton tryNowBtn;

  @NonNull
  public final ScalableVideoView videoView;

  /**
   * Stores each view exactly as passed, and _localFieldCount goes unchanged to ViewDataBinding.
   * The subclass supplies the views in this parameter order, so adding or reordering a field means
   * changing both constructors together.
   */
  public BottomSheetFunctionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView afterTv, AppCompatTextView beforeTv, ClipTopLinearLayout bottomLayout,
      AppCompatImageView closeIv, ConstraintLayout constraintLayout, AppCompatTextView descTv,
      DotLoadingView loadingView, AppCompatTextView titleTv, MaterialButton tryNowBtn,
      ScalableVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTv = afterTv;
    this.beforeTv = beforeTv;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.descTv = descTv;
    this.loadingView = loadingView;
    this.titleTv = titleTv;
    this.tryNowBtn = tryNowBtn;
    this.videoView = videoView;
  }

  @NonNull
  public static BottomSheetFunctionGuideBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetFunctionGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFunctionGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With root null the view is created detached. Passing a root with attachToRoot false lets the
    // inflater read the parent's layout parameters without adding the view to it.
    return ViewDataBinding.<BottomSheetFunctionGuideBinding>inflateInternal(inflater, R.layout.bottom_sheet_function_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetFunctionGuideBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<BottomSheetFunctionGuideBinding>inflateInternal(inflater, R.layout.bottom_sheet_function_guide, null, false, component);
  }

  public static BottomSheetFunctionGuideBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFunctionGuideBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Looks up the binding for an existing view tree, which must come from
    // bottom_sheet_function_guide. The cast assumes the lookup returns this binding type for that
    // layout id.
    return (BottomSheetFunctionGuideBinding)bind(component, view, R.layout.bottom_sheet_function_guide);
  }
}
