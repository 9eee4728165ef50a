/*
 * Exposes the two MaterialButtons of R$layout.cutout_test_activity as fields and provides static
 * ways to inflate that layout or bind an existing view of it. All inflate overloads narrow down to
 * ViewDataBinding.inflateInternal with the layout id, and both bind overloads narrow down to
 * ViewDataBinding.bind. The default binding component is substituted whenever the caller gives
 * none.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.cutout.R$layout;

public abstract class CutoutTestActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton lorroVexBtn;

  @NonNull
  public final MaterialButton cutoutImageBtn;

  /**
   * Argument order is lorroVexBtn, then cutoutImageBtn. Both are MaterialButton, so a swapped call
   * compiles yet gives each field the other button.
   */
  public CutoutTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton lorroVexBtn, MaterialButton cutoutImageBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lorroVexBtn = lorroVexBtn;
    this.cutoutImageBtn = cutoutImageBtn;
  }

  @NonNull
  public static CutoutTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to a detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached and has no container to
    // resolve its layout params.
    return ViewDataBinding.<CutoutTestActivityBinding>inflateInternal(inflater, R$layout.cutout_test_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CutoutTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When a parent is given, it provides layout params for the root, and the root is added to it
    // only if attachToParent is true.
    return ViewDataBinding.<CutoutTestActivityBinding>inflateInternal(inflater, R$layout.cutout_test_activity, parent, attachToParent, component);
  }

  @NonNull
  public static CutoutTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the undeprecated three-argument form, filled in with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutTestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cutout_test_activity inflation for the cast to hold.
    return (CutoutTestActivityBinding)bind(component, view, R$layout.cutout_test_activity);
  }

  public static CutoutTestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
