/*
 * Exposes an image view and two text views of layout_permission_description as typed fields and
 * supplies static factories for that layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.layout_permission_description, and the bind
 * overloads reach ViewDataBinding.bind with the same id. Calls without a component pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, instances come from these
 * factories through a concrete subclass that hands the views to the constructor.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

public abstract class LayoutPermissionDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView descriptionIv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatTextView permissionDescTv;

  /**
   * The constructor only stores references. Arguments follow field order (descriptionIv,
   * descriptionTv, permissionDescTv), and the two text views share a type, so a swapped pair would
   * still compile.
   */
  public LayoutPermissionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView descriptionIv, AppCompatTextView descriptionTv,
      AppCompatTextView permissionDescTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionIv = descriptionIv;
    this.descriptionTv = descriptionTv;
    this.permissionDescTv = permissionDescTv;
  }

  @NonNull
  public static LayoutPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and no layout params from a parent are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionDescriptionBinding>inflateInternal(inflater, R.layout.layout_permission_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionDescriptionBinding>inflateInternal(inflater, R.layout.layout_permission_description, null, false, component);
  }

  public static LayoutPermissionDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPermissionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPermissionDescriptionBinding)bind(component, view, R.layout.layout_permission_description);
  }
}
