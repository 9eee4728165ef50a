/*
 * Wraps the item_camera layout, which exposes no views as fields. The binding serves only for its
 * root and for inflation through the data binding library with DataBindingUtil's default
 * component.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.photo.R;

public abstract class ItemCameraBinding extends ViewDataBinding {
  protected ItemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
