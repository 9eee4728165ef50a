/*
 * Declares the typed binding for the cutout_item_text_background_color layout and exposes that
 * layout's one TextColorView as colorView. Callers get an instance in one of two ways: they
 * inflate the layout through an inflate overload, or they attach to a view that is already
 * inflated through bind. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding.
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
import com.melvovan.drararix.module.cutout.view.TextColorView;

public abstract class CutoutItemTextBackgroundColorBinding extends ViewDataBinding {
  @NonNull
  public final TextColorView colorView;

  /**
   * Keeps the view that a subclass hands in, after the base constructor has recorded the
   * component, the root and the count of observed fields.
   */
  public CutoutItemTextBackgroundColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextColorView colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
  }

  @NonNull
  public static CutoutItemTextBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass no component get the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemTextBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutItemTextBackgroundColorBinding>inflateInternal(inflater, R.layout.cutout_item_text_background_color, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutItemTextBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent, so it inflates with a null root and attachToRoot false, and the
    // result comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemTextBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutItemTextBackgroundColorBinding>inflateInternal(inflater, R.layout.cutout_item_text_background_color, null, false, component);
  }

  public static CutoutItemTextBackgroundColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemTextBackgroundColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to find or build for the view, and the
    // result is cast to this type.
    return (CutoutItemTextBackgroundColorBinding)bind(component, view, R.layout.cutout_item_text_background_color);
  }
}
