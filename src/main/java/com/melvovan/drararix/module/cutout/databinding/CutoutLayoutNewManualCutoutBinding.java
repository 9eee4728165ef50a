/*
 * Holds typed references to the views of the manual cutout layout and one bindable value, a click
 * listener, that a concrete subclass pushes onto the layout's clickable views. Callers get an
 * instance from the static inflate and bind methods. The short overloads fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which inflate or bind
 * R.layout.cutout_layout_new_manual_cutout through ViewDataBinding. After that, callers call
 * setClickListener. The view fields are final and assigned once in the constructor, so they always
 * point at the views of the hierarchy this binding was made from.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;
import com.melvovan.drararix.module.cutout.view.ProgressSliderView;

public abstract class CutoutLayoutNewManualCutoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final AppCompatRadioButton brushRb;

  @NonNull
  public final AppCompatImageView cancelTv;

  @NonNull
  public final AppCompatImageView compareTv;

  @NonNull
  public final AppCompatImageView confirmTv;

  @NonNull
  public final FrameLayout functionLayout;

  @NonNull
  public final AppCompatRadioButton lassoRb;

  @NonNull
  public final NewManualCutoutView manualCutoutView;

  @NonNull
  public final ClipTopLinearLayout menuContainer;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final MaterialButton polygonApplyBtn;

  @NonNull
  public final LinearLayoutCompat polygonApplyLayout;

  @NonNull
  public final AppCompatRadioButton polygonRb;

  @NonNull
  public final MaterialButton polygonRevokeBtn;

  @NonNull
  public final AppCompatRadioButton rectangleRb;

  @NonNull
  public final AppCompatImageView restoreIv;

  @NonNull
  public final AppCompatImageView revokeIv;

  @NonNull
  public final ProgressSliderView sizeSlideBar;

  @NonNull
  public final AppCompatTextView sizeTv;

  @NonNull
  public final RadioGroup smearingMethodRg;

  @NonNull
  public final Guideline titleGuideline;

  /**
   * Written by the subclass's setClickListener and read back by getClickListener; it is null until
   * a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives the already located views from the subclass in a fixed parameter order. Several
   * parameters share a type, such as the AppCompatImageView ones, so swapping two of them would
   * still compile but would wire the wrong view to a field.
   */
  public CutoutLayoutNewManualCutoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat actionLayout, AppCompatRadioButton brushRb,
      AppCompatImageView cancelTv, AppCompatImageView compareTv, AppCompatImageView confirmTv,
      FrameLayout functionLayout, AppCompatRadioButton lassoRb, NewManualCutoutView manualCutoutView,
      ClipTopLinearLayout menuContainer, RecyclerView menuRecycler, MaterialButton polygonApplyBtn,
      LinearLayoutCompat polygonApplyLayout, AppCompatRadioButton polygonRb,
      MaterialButton polygonRevokeBtn, AppCompatRadioButton rectangleRb,
      AppCompatImageView restoreIv, AppCompatImageView revokeIv, ProgressSliderView sizeSlideBar,
      AppCompatTextView sizeTv, RadioGroup smearingMethodRg, Guideline titleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.brushRb = brushRb;
    this.cancelTv = cancelTv;
    this.compareTv = compareTv;
    this.confirmTv = confirmTv;
    this.functionLayout = functionLayout;
    this.lassoRb = lassoRb;
    this.manualCutoutView = manualCutoutView;
    this.menuContainer = menuContainer;
    this.menuRecycler = menuRecycler;
    this.polygonApplyBtn = polygonApplyBtn;
    this.polygonApplyLayout = polygonApplyLayout;
    this.polygonRb = polygonRb;
    this.polygonRevokeBtn = polygonRevokeBtn;
    this.rectangleRb = rectangleRb;
    this.restoreIv = restoreIv;
    this.revokeIv = revokeIv;
    this.sizeSlideBar = sizeSlideBar;
    this.sizeTv = sizeTv;
    this.smearingMethodRg = smearingMethodRg;
    this.titleGuideline = titleGuideline;
  }

  /**
   * Abstract so the subclass can both store the listener and mark the binding dirty, which
   * schedules the listener to be attached to the clickable views on the next rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component. root supplies layout parameters, and with attachToRoot true the
   * inflated view is also added to root.
   */
  @NonNull
  public static CutoutLayoutNewManualCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view takes no layout parameters from a container until
   * it is added somewhere.
   */
  @NonNull
  public static CutoutLayoutNewManualCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CutoutLayoutNewManualCutoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation for the overloads above, with the layout resource id fixed to this
   * layout's.
   */
  @Deprecated
  @NonNull
  public static CutoutLayoutNewManualCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutNewManualCutoutBinding>inflateInternal(inflater, R.layout.cutout_layout_new_manual_cutout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutNewManualCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutNewManualCutoutBinding>inflateInternal(inflater, R.layout.cutout_layout_new_manual_cutout, null, false, component);
  }

  /**
   * Binds through ViewDataBinding's bind with this layout id and casts the result, so the view
   * must come from this layout for the cast to hold.
   */
  @Deprecated
  public static CutoutLayoutNewManualCutoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CutoutLayoutNewManualCutoutBinding)bind(component, view, R.layout.cutout_layout_new_manual_cutout);
  }
}
