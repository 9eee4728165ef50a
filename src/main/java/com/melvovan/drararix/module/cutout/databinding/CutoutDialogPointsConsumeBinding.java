/*
 * Abstract binding for the points-consume dialog layout: it holds final references to ten views
 * and one bindable click listener, and offers static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cutout_dialog_points_consume. Every bind overload
 * ends in ViewDataBinding.bind with the same layout. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent(). Storing the listener and pushing it to views is left to a
 * subclass through the abstract setter; the getter only reads the stored field.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutDialogPointsConsumeBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatCheckBox tipsCb;

  @NonNull
  public final LinearLayoutCompat tipsLayout;

  @NonNull
  public final AppCompatTextView tipsTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy and are kept as they
   * are; _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public CutoutDialogPointsConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, MaterialButton cancelBtn, MaterialButton confirmBtn,
      ConstraintLayout contentLayout, AppCompatTextView contentTv, Guideline guideline,
      AppCompatCheckBox tipsCb, LinearLayoutCompat tipsLayout, AppCompatTextView tipsTv,
      AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.guideline = guideline;
    this.tipsCb = tipsCb;
    this.tipsLayout = tipsLayout;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the listener in mClickListener, which getClickListener returns, and
   * decide which views receive it on the next rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutDialogPointsConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutDialogPointsConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutDialogPointsConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutDialogPointsConsumeBinding>inflateInternal(inflater, R.layout.cutout_dialog_points_consume, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutDialogPointsConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutDialogPointsConsumeBinding>inflateInternal(inflater, R.layout.cutout_dialog_points_consume, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from cutout_dialog_points_consume; the default
   * component is supplied here.
   */
  public static CutoutDialogPointsConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutDialogPointsConsumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this type.
    return (CutoutDialogPointsConsumeBinding)bind(component, view, R.layout.cutout_dialog_points_consume);
  }
}
