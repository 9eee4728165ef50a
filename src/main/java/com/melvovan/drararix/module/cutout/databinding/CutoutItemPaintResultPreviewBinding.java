/*
 * Holds the painted result preview item's one image view and offers inflate and bind entry points.
 * The shorter inflate forms forward to the deprecated forms with the default component, and those
 * call the data binding library with this layout. bind wraps a view already inflated from this
 * layout, and its one-argument form also uses the default component.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for cutout_item_paint_result_preview: one painted result in the preview pager.
 */
public abstract class CutoutItemPaintResultPreviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  /**
   * Stores the image view as passed; the subclass gives 0 observable fields.
   */
  public CutoutItemPaintResultPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CutoutItemPaintResultPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutItemPaintResultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemPaintResultPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged, so a null root gives a detached view.
    return ViewDataBinding.<CutoutItemPaintResultPreviewBinding>inflateInternal(inflater, R.layout.cutout_item_paint_result_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutItemPaintResultPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false, so the view is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<CutoutItemPaintResultPreviewBinding>inflateInternal(inflater, R.layout.cutout_item_paint_result_preview, null, false, component);
  }

  public static CutoutItemPaintResultPreviewBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemPaintResultPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cutout_item_paint_result_preview.
    return (CutoutItemPaintResultPreviewBinding) bind(component, view, R.layout.cutout_item_paint_result_preview);
  }
}
