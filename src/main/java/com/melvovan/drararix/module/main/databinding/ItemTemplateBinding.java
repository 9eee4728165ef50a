/*
 * Abstract binding for the item_template layout that exposes its three id-mapped views: a
 * RoundCornerImageView, a text view and an image view. The constructor receives these views
 * already found by the subclass and stores them as public final fields for callers to fill. Static
 * inflate and bind factories build the binding from the layout id, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.RoundCornerImageView;
import com.melvovan.drararix.module.main.R;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView topImage;

  @NonNull
  public final AppCompatTextView usageTv;

  @NonNull
  public final AppCompatImageView vipLogo;

  /**
   * The view arguments follow this parameter order, so a subclass must pass its array slots in the
   * same order rather than in id order.
   */
  public ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView topImage, AppCompatTextView usageTv, AppCompatImageView vipLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.usageTv = usageTv;
    this.vipLogo = vipLogo;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root unattached, so the caller adds it to
    // a container.
    return androidx.databinding.ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent may supply layout params even when attachToParent is false.
    return androidx.databinding.ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, parent, attachToParent, component);
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    // Binds an existing item_template view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is cast to
    // this type.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
