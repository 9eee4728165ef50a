/*
 * Base binding for the enhance error layout: it exposes five views of that layout as final fields
 * and offers static factories that inflate the layout or bind an already inflated view. The
 * shorter inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which call the library with the layout resource id. The concrete subclass finds the
 * views and passes them to the constructor. No variables are declared, so the binding only gives
 * typed access to views.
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
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutPhotoEnhanceErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blurBgIv;

  @NonNull
  public final AppCompatTextView failTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton reportBtn;

  @NonNull
  public final MaterialButton retryBtn;

  /**
   * The local field count is passed on to ViewDataBinding unchanged (the subclass passes 0), and
   * each view is stored as given.
   */
  public CutoutPhotoEnhanceErrorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView blurBgIv, AppCompatTextView failTv,
      AppCompatImageView image, MaterialButton reportBtn, MaterialButton retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBgIv = blurBgIv;
    this.failTv = failTv;
    this.image = image;
    this.reportBtn = reportBtn;
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static CutoutPhotoEnhanceErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated root is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutPhotoEnhanceErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutPhotoEnhanceErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutPhotoEnhanceErrorLayoutBinding>inflateInternal(inflater, R.layout.cutout_photo_enhance_error_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutPhotoEnhanceErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's layout_ attributes have no parent to be resolved
    // against and are dropped.
    return ViewDataBinding.<CutoutPhotoEnhanceErrorLayoutBinding>inflateInternal(inflater, R.layout.cutout_photo_enhance_error_layout, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout.
   */
  public static CutoutPhotoEnhanceErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutPhotoEnhanceErrorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding for R.layout.cutout_photo_enhance_error_layout, and the cast
    // assumes it is this type.
    return (CutoutPhotoEnhanceErrorLayoutBinding)bind(component, view, R.layout.cutout_photo_enhance_error_layout);
  }
}
