/*
 * Abstract binding for the ID-photo processing layout. It exposes thirteen non-null views: a blur
 * view, a guideline, a dot loading indicator, two ConstraintLayout containers, four image views,
 * two text views and two material buttons. It also holds one bindable click listener. Inflation
 * and binding go through ViewDataBinding with this layout id. The listener setter is left abstract
 * for the implementation, while the getter reads the field kept here.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

public abstract class CutoutIdPhotoProcessingViewBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatTextView failTv;

  @NonNull
  public final AppCompatImageView failedImage;

  @NonNull
  public final ConstraintLayout failedLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DotLoadingView indicator;

  @NonNull
  public final AppCompatImageView loadingBackIv;

  @NonNull
  public final AppCompatImageView loadingCloseIv;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatTextView progressTv;

  @NonNull
  public final MaterialButton reportBtn;

  @NonNull
  public final MaterialButton retryBtn;

  /**
   * Null until a value is written; getClickListener returns whatever the subclass's setter stores
   * in this field.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * View parameters are in alphabetical order of field name, so the implementation must pass its
   * casted views in exactly this sequence.
   */
  public CutoutIdPhotoProcessingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, AppCompatTextView failTv,
      AppCompatImageView failedImage, ConstraintLayout failedLayout, Guideline guideline,
      DotLoadingView indicator, AppCompatImageView loadingBackIv,
      AppCompatImageView loadingCloseIv, ConstraintLayout loadingLayout,
      AppCompatImageView previewImage, AppCompatTextView progressTv, MaterialButton reportBtn,
      MaterialButton retryBtn) {
    // _localFieldCount sizes the base class's observed-field table before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.failTv = failTv;
    this.failedImage = failedImage;
    this.failedLayout = failedLayout;
    this.guideline = guideline;
    this.indicator = indicator;
    this.loadingBackIv = loadingBackIv;
    this.loadingCloseIv = loadingCloseIv;
    this.loadingLayout = loadingLayout;
    this.previewImage = previewImage;
    this.progressTv = progressTv;
    this.reportBtn = reportBtn;
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static CutoutIdPhotoProcessingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutIdPhotoProcessingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutIdPhotoProcessingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<CutoutIdPhotoProcessingViewBinding>inflateInternal(inflater, R.layout.cutout_id_photo_processing_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutIdPhotoProcessingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false.
    return ViewDataBinding.<CutoutIdPhotoProcessingViewBinding>inflateInternal(inflater, R.layout.cutout_id_photo_processing_view, null, false, component);
  }

  public static CutoutIdPhotoProcessingViewBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutIdPhotoProcessingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root came from this layout.
    return (CutoutIdPhotoProcessingViewBinding)bind(component, view, R.layout.cutout_id_photo_processing_view);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Reads the field directly with no lock, returning null when no listener has been set.
    return mClickListener;
  }

  /**
   * Implementations decide how a new listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
