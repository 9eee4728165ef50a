/*
 * Holds typed references to the six id-bearing views of the cutout_bottom_sheet_text_opacity
 * layout and offers static factories that inflate or bind that layout through the Android data
 * binding library. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. When no component is passed, DataBindingUtil's default component is filled
 * in. The concrete subclass receives the views through the constructor, and with no bindable
 * variables, callers wire behaviour through the public fields directly.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutBottomSheetTextOpacityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final ProgressSliderView opacityProgressView;

  @NonNull
  public final BottomSheetLayout opacitySheet;

  @NonNull
  public final AppCompatCheckedTextView opacityTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The view arguments come in alphabetical field order, not in layout order. A subclass must pass
   * them position by position in exactly this order. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public CutoutBottomSheetTextOpacityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView confirmIv, LinearLayoutCompat menuLayout,
      ProgressSliderView opacityProgressView, BottomSheetLayout opacitySheet,
      AppCompatCheckedTextView opacityTv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmIv = confirmIv;
    this.menuLayout = menuLayout;
    this.opacityProgressView = opacityProgressView;
    this.opacitySheet = opacitySheet;
    this.opacityTv = opacityTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CutoutBottomSheetTextOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBottomSheetTextOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetTextOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component are deprecated. The non-deprecated overloads reach them
    // by supplying DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<CutoutBottomSheetTextOpacityBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_opacity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutBottomSheetTextOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBottomSheetTextOpacityBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_opacity, null, false, component);
  }

  public static CutoutBottomSheetTextOpacityBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBottomSheetTextOpacityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this type, so the view is
    // expected to come from this layout.
    return (CutoutBottomSheetTextOpacityBinding)bind(component, view, R.layout.cutout_bottom_sheet_text_opacity);
  }
}
