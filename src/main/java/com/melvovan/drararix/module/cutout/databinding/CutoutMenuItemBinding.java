/*
 * Exposes the name text, the menu image and the vip icon of cutout_menu_item, which a subclass
 * fills through the constructor. The static inflate and bind overloads supply the default
 * component when none is given. All of them end in the library's inflateInternal or bind with this
 * layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.melvovan.drararix.module.cutout.R;

/**
 * Holds the views of cutout_menu_item; no variables are declared.
 */
public abstract class CutoutMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView menuNameTv;

  @NonNull
  public final AppCompatImageView menuView;

  @NonNull
  public final AppCompatImageView vipIcon;

  public CutoutMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView menuNameTv, AppCompatImageView menuView, AppCompatImageView vipIcon) {
    // _localFieldCount tells the base how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuNameTv = menuNameTv;
    this.menuView = menuView;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static CutoutMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only through the mapping from R.layout.cutout_menu_item to this binding type.
    return ViewDataBinding.<CutoutMenuItemBinding>inflateInternal(inflater, R.layout.cutout_menu_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CutoutMenuItemBinding>inflateInternal(inflater, R.layout.cutout_menu_item, null, false, component);
  }

  public static CutoutMenuItemBinding bind(@NonNull View view) {
    // view must be the root of an inflated cutout_menu_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind asks for the binding of this layout id. A view from another layout
    // fails the cast.
    return (CutoutMenuItemBinding)bind(component, view, R.layout.cutout_menu_item);
  }
}
