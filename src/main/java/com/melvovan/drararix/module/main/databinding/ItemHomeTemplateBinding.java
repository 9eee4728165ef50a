/*
 * Abstract binding for the item_home_template layout that exposes a title text view, a
 * RecyclerView and an image view named moreErrorIv. The constructor stores those three views. Each
 * static inflate overload ends in inflateInternal with R.layout.item_home_template. Each bind
 * overload casts the binding obtained for an existing view. DataBindingUtil's default component is
 * used wherever no component is passed.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class ItemHomeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView moreErrorIv;

  /**
   * Nothing here sets an adapter or layout manager on this view; the code that uses the binding
   * has to do that.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTv;

  public ItemHomeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView moreErrorIv, RecyclerView recyclerView, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreErrorIv = moreErrorIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root only supplies layout
    // params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTemplateBinding>inflateInternal(inflater, R.layout.item_home_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTemplateBinding>inflateInternal(inflater, R.layout.item_home_template, null, false, component);
  }

  public static ItemHomeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_home_template.
    return (ItemHomeTemplateBinding)bind(component, view, R.layout.item_home_template);
  }
}
