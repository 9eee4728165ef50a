/*
 * Declares the typed binding for the cutout_item_watermark_material_list layout and exposes two
 * child views: deleteIv, an AppCompatImageView, and watermarkMaterialView. Callers inflate the
 * layout through the inflate overloads or attach to an existing view with bind. The overloads that
 * take no component supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which pass this layout's id to ViewDataBinding.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView;

public abstract class CutoutItemWatermarkMaterialListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final WatermarkMaterialView watermarkMaterialView;

  /**
   * Stores both child views, which the subclass pulls from its mapped array, after the base class
   * has recorded the root, the component and the field count.
   */
  public CutoutItemWatermarkMaterialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView deleteIv, WatermarkMaterialView watermarkMaterialView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIv = deleteIv;
    this.watermarkMaterialView = watermarkMaterialView;
  }

  @NonNull
  public static CutoutItemWatermarkMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that skip the component get DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemWatermarkMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutItemWatermarkMaterialListBinding>inflateInternal(inflater, R.layout.cutout_item_watermark_material_list, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutItemWatermarkMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent (null root, attachToRoot false), so the caller attaches the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemWatermarkMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutItemWatermarkMaterialListBinding>inflateInternal(inflater, R.layout.cutout_item_watermark_material_list, null, false, component);
  }

  public static CutoutItemWatermarkMaterialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemWatermarkMaterialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the base class creates or returns for the view, and the
    // result is cast to this type.
    return (CutoutItemWatermarkMaterialListBinding)bind(component, view, R.layout.cutout_item_watermark_material_list);
  }
}
