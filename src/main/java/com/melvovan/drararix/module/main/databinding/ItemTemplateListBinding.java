/*
 * Abstract binding for the item_template_list layout that exposes four id-mapped views: a
 * MaterialCardView, two image views and a text view. The constructor takes these views from the
 * subclass and stores them in public final fields for callers to fill. Static inflate and bind
 * factories build the binding from the layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent before forwarding.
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

import com.google.android.material.card.MaterialCardView;
import com.melvovan.drararix.module.main.R;

public abstract class ItemTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * The view parameters come in the order cardView, image, titleTv, vipIcon, which is not id slot
   * order, so the subclass must match this order.
   */
  public ItemTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageView image, AppCompatTextView titleTv,
      AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.titleTv = titleTv;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root unattached, so the caller must place
    // it.
    return androidx.databinding.ViewDataBinding.<ItemTemplateListBinding>inflateInternal(inflater, R.layout.item_template_list, null, false, component);
  }

  @NonNull
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent may supply layout params even when attachToParent is false.
    return androidx.databinding.ViewDataBinding.<ItemTemplateListBinding>inflateInternal(inflater, R.layout.item_template_list, parent, attachToParent, component);
  }

  public static ItemTemplateListBinding bind(@NonNull View view) {
    // Binds an existing item_template_list view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds, and the result is cast to this type.
    return (ItemTemplateListBinding)bind(component, view, R.layout.item_template_list);
  }
}
