/*
 * Base binding for the enhance loading layout: it exposes seven of its views as final fields,
 * among them the progress text, a DotLoadingView and a ShapeableImageView. The static inflate and
 * bind overloads without a component pass DataBindingUtil's default component to deprecated
 * overloads, which call the library with R.layout.cutout_photo_enhance_loading_layout. The
 * concrete subclass locates the views and hands them to the constructor. No variables are
 * declared, so the class serves only as typed access to the views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutPhotoEnhanceLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blurBgIv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final DotLoadingView indicator;

  @NonNull
  public final LinearLayoutCompat progressLayout;

  @NonNull
  public final AppCompatTextView progressTv;

  /**
   * Views are stored in parameter order, which the subclass matches when it casts its slot array.
   * The local field count goes to ViewDataBinding unchanged.
   */
  public CutoutPhotoEnhanceLoadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView blurBgIv, AppCompatImageView closeIv,
      ShapeableImageView image, FrameLayout imageLayout, DotLoadingView indicator,
      LinearLayoutCompat progressLayout, AppCompatTextView progressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBgIv = blurBgIv;
    this.closeIv = closeIv;
    this.image = image;
    this.imageLayout = imageLayout;
    this.indicator = indicator;
    this.progressLayout = progressLayout;
    this.progressTv = progressTv;
  }

  @NonNull
  public static CutoutPhotoEnhanceLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutPhotoEnhanceLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutPhotoEnhanceLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<CutoutPhotoEnhanceLoadingLayoutBinding>inflateInternal(inflater, R.layout.cutout_photo_enhance_loading_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutPhotoEnhanceLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against.
    return ViewDataBinding.<CutoutPhotoEnhanceLoadingLayoutBinding>inflateInternal(inflater, R.layout.cutout_photo_enhance_loading_layout, null, false, component);
  }

  public static CutoutPhotoEnhanceLoadingLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated loading layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutPhotoEnhanceLoadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library creates for this layout id is this type.
    return (CutoutPhotoEnhanceLoadingLayoutBinding)bind(component, view, R.layout.cutout_photo_enhance_loading_layout);
  }
}
