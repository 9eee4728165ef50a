/*
 * Abstract binding for the item_sub_home_skeleton layout, with static factories to inflate that
 * layout or bind an existing view to it. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * both keyed by the same layout id.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemSubHomeSkeletonBinding extends ViewDataBinding {
  public ItemSubHomeSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // A local field count is passed through, but no view fields are declared for this layout.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSubHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the overload it calls inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the layout unattached, so the caller must
    // add the root to a container.
    return androidx.databinding.ViewDataBinding.<ItemSubHomeSkeletonBinding>inflateInternal(inflater, R.layout.item_sub_home_skeleton, null, false, component);
  }

  @NonNull
  public static ItemSubHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent as part of inflation.
    return androidx.databinding.ViewDataBinding.<ItemSubHomeSkeletonBinding>inflateInternal(inflater, R.layout.item_sub_home_skeleton, parent, attachToParent, component);
  }

  public static ItemSubHomeSkeletonBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubHomeSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ItemSubHomeSkeletonBinding)bind(component, view, R.layout.item_sub_home_skeleton);
  }
}
