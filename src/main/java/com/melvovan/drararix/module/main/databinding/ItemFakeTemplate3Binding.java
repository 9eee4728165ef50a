/*
 * Abstract data-binding class for the item_fake_template3 layout, declaring no bindable variables.
 * Its static inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * that layout id, and they supply DataBindingUtil's default component when the caller passes none.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R$layout;

public abstract class ItemFakeTemplate3Binding extends ViewDataBinding {

  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding.
   */
  public ItemFakeTemplate3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, so every inflate-with-parent path shares one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFakeTemplate3Binding)inflateInternal(inflater, R$layout.item_fake_template3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFakeTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the view detached, so the caller must add the
    // binding's root to a container.
    return (ItemFakeTemplate3Binding)inflateInternal(inflater, R$layout.item_fake_template3, null, false, component);
  }

  public static ItemFakeTemplate3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFakeTemplate3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return (ItemFakeTemplate3Binding)bind(component, view, R$layout.item_fake_template3);
  }


}
