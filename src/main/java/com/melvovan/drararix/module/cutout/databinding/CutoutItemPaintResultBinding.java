/*
 * Holds the painted result item's one style view and offers inflate and bind entry points. The
 * two-argument and one-argument inflate forms forward to the deprecated forms with the default
 * component, which call the data binding library with this layout. bind wraps a view already
 * inflated from this layout, and its one-argument form also uses the default component.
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
 * Binding for cutout_item_paint_result: one painted result in the list.
 */
public abstract class CutoutItemPaintResultBinding extends ViewDataBinding {
  @NonNull
  public final com.melvovan.drararix.module.cutout.view.AiPaintingStyleView paintingStyleView;

  /**
   * Stores the view as passed; the subclass gives 0 observable fields.
   */
  public CutoutItemPaintResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melvovan.drararix.module.cutout.view.AiPaintingStyleView paintingStyleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paintingStyleView = paintingStyleView;
  }

  @NonNull
  public static CutoutItemPaintResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutItemPaintResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemPaintResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so a null root returns a detached view.
    return ViewDataBinding.<CutoutItemPaintResultBinding>inflateInternal(inflater, R.layout.cutout_item_paint_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutItemPaintResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<CutoutItemPaintResultBinding>inflateInternal(inflater, R.layout.cutout_item_paint_result, null, false, component);
  }

  public static CutoutItemPaintResultBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemPaintResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from cutout_item_paint_result.
    return (CutoutItemPaintResultBinding) bind(component, view, R.layout.cutout_item_paint_result);
  }
}
