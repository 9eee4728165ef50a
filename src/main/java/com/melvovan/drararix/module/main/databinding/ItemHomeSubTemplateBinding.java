/*
 * Abstract binding for the item_home_sub_template layout that exposes a BlurView, two image views,
 * two title text views and a ConstraintLayout as non-null fields. Its constructor stores the views
 * it receives. Every static inflate or bind overload resolves to inflateInternal or to the base
 * bind with R.layout.item_home_sub_template, and it fills in DataBindingUtil's default component
 * when none is given.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

import eightbitlab.com.blurview.BlurView;

public abstract class ItemHomeSubTemplateBinding extends ViewDataBinding {
  /**
   * This class only holds the BlurView and configures nothing on it.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatTextView bottomTitleTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView topTitleTv;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * The views arrive in the order of the field declarations, while the concrete subclass picks
   * them from layout slots in a different order, so the two must be kept in step.
   */
  public ItemHomeSubTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, AppCompatTextView bottomTitleTv, ConstraintLayout contentLayout,
      AppCompatImageView image, AppCompatTextView topTitleTv, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.bottomTitleTv = bottomTitleTv;
    this.contentLayout = contentLayout;
    this.image = image;
    this.topTitleTv = topTitleTv;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static ItemHomeSubTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and with attachToRoot false the view
    // comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubTemplateBinding>inflateInternal(inflater, R.layout.item_home_sub_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeSubTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubTemplateBinding>inflateInternal(inflater, R.layout.item_home_sub_template, null, false, component);
  }

  public static ItemHomeSubTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSubTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the cast binding for an existing view; the cast assumes the view was inflated from
    // this layout.
    return (ItemHomeSubTemplateBinding)bind(component, view, R.layout.item_home_sub_template);
  }
}
