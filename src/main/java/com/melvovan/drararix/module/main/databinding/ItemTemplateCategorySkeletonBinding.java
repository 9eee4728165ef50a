/*
 * Abstract binding for the item_template_category_skeleton layout, with static factories that
 * inflate that layout or bind an existing view to it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind,
 * and both use the same layout id. No view fields are exposed.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemTemplateCategorySkeletonBinding extends ViewDataBinding {
  public ItemTemplateCategorySkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTemplateCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so the caller must add it
    // to a container.
    return androidx.databinding.ViewDataBinding.<ItemTemplateCategorySkeletonBinding>inflateInternal(inflater, R.layout.item_template_category_skeleton, null, false, component);
  }

  @NonNull
  public static ItemTemplateCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateCategorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return androidx.databinding.ViewDataBinding.<ItemTemplateCategorySkeletonBinding>inflateInternal(inflater, R.layout.item_template_category_skeleton, parent, attachToParent, component);
  }

  public static ItemTemplateCategorySkeletonBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateCategorySkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (ItemTemplateCategorySkeletonBinding)bind(component, view, R.layout.item_template_category_skeleton);
  }
}
