/*
 * Gives typed access to the MaterialButton and the CircularProgressIndicator of
 * layout_material_progress_button, and supplies static factories that inflate that layout or
 * attach to it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_material_progress_button, and both bind overloads reach ViewDataBinding.bind
 * with it. DataBindingUtil.getDefaultComponent() is used when the caller passes no component. The
 * concrete subclass for the layout passes both views to the constructor.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvovan.drararix.lib.base.R;

public abstract class LayoutMaterialProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CircularProgressIndicator indicator;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because this layout observes none.
   */
  public LayoutMaterialProgressButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, CircularProgressIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.indicator = indicator;
  }

  @NonNull
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMaterialProgressButtonBinding>inflateInternal(inflater, R.layout.layout_material_progress_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMaterialProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and attachToRoot false, so the caller gets
    // a detached root view.
    return ViewDataBinding.<LayoutMaterialProgressButtonBinding>inflateInternal(inflater, R.layout.layout_material_progress_button, null, false, component);
  }

  public static LayoutMaterialProgressButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMaterialProgressButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type; it
    // holds when the view's binding was made for this layout.
    return (LayoutMaterialProgressButtonBinding)bind(component, view, R.layout.layout_material_progress_button);
  }
}
