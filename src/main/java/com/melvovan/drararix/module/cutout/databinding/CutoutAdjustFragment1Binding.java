/*
 * Gives typed, final references to eight views of one layout, plus a bindable click listener, and
 * offers static factories that inflate that layout or bind a view that already exists. The views
 * are two BottomSheetLayouts, two CustomSliderViews, two AppCompatCheckedTextViews, a confirm icon
 * and a menu row. The short overloads pass DataBindingUtil's default component to the longer ones,
 * and every path ends at ViewDataBinding with the same layout resource. setClickListener is
 * abstract, so a concrete subclass must store and apply the listener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.BottomSheetLayout;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

public abstract class CutoutAdjustFragment1Binding extends ViewDataBinding {
  @NonNull
  public final BottomSheetLayout brightnessSheet;

  @NonNull
  public final CustomSliderView brightnessSliderView;

  @NonNull
  public final AppCompatCheckedTextView brightnessTv;

  @NonNull
  public final AppCompatImageView confirmIv;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final BottomSheetLayout saturationSheet;

  @NonNull
  public final CustomSliderView saturationSliderView;

  @NonNull
  public final AppCompatCheckedTextView saturationTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views are passed in already found in the inflated root. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  public CutoutAdjustFragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetLayout brightnessSheet, CustomSliderView brightnessSliderView,
      AppCompatCheckedTextView brightnessTv, AppCompatImageView confirmIv,
      LinearLayoutCompat menuLayout, BottomSheetLayout saturationSheet,
      CustomSliderView saturationSliderView, AppCompatCheckedTextView saturationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSheet = brightnessSheet;
    this.brightnessSliderView = brightnessSliderView;
    this.brightnessTv = brightnessTv;
    this.confirmIv = confirmIv;
    this.menuLayout = menuLayout;
    this.saturationSheet = saturationSheet;
    this.saturationSliderView = saturationSliderView;
    this.saturationTv = saturationTv;
  }

  /**
   * An implementation is expected to store the listener and schedule a rebind. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last listener stored, or null if none has been set.
    return mClickListener;
  }

  @NonNull
  public static CutoutAdjustFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutAdjustFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<CutoutAdjustFragment1Binding>inflateInternal(inflater, R$layout.cutout_adjust_fragment1, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutAdjustFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutAdjustFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<CutoutAdjustFragment1Binding>inflateInternal(inflater, R$layout.cutout_adjust_fragment1, null, false, component);
  }

  public static CutoutAdjustFragment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutAdjustFragment1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated instance of this same layout, because the result is
    // cast to this type.
    return (CutoutAdjustFragment1Binding)bind(component, view, R$layout.cutout_adjust_fragment1);
  }
}
