/*
 * Binds the tips popup layout. The static methods either inflate
 * R.layout.cutout_touch_image_tips_pop or wrap an existing view of it. Each inflate overload ends
 * in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind. Both are
 * given the default component when the caller passes none.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Handles for R.layout.cutout_touch_image_tips_pop: a message text view and the FrameLayout root.
 */
public abstract class CutoutTouchImageTipsPopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final FrameLayout rootView;

  /**
   * The subclass passes the layout's root as rootView, so rootView is the same view as getRoot()
   * but typed as FrameLayout. Keep messageTv and rootView in this order.
   */
  public CutoutTouchImageTipsPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView messageTv, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
    this.rootView = rootView;
  }

  @NonNull
  public static CutoutTouchImageTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, leading to a detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutTouchImageTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until the caller places
    // the view.
    return ViewDataBinding.<CutoutTouchImageTipsPopBinding>inflateInternal(inflater, R.layout.cutout_touch_image_tips_pop, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CutoutTouchImageTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A given parent supplies layout params for the root, and the root is added to that parent
    // only when attachToParent is true.
    return ViewDataBinding.<CutoutTouchImageTipsPopBinding>inflateInternal(inflater, R.layout.cutout_touch_image_tips_pop, parent, attachToParent, component);
  }

  @NonNull
  public static CutoutTouchImageTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the undeprecated form, identical to the four-argument overload with the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutTouchImageTipsPopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a cutout_touch_image_tips_pop inflation, or the cast cannot
    // hold.
    return (CutoutTouchImageTipsPopBinding)bind(component, view, R.layout.cutout_touch_image_tips_pop);
  }

  public static CutoutTouchImageTipsPopBinding bind(@NonNull View view) {
    // This is the undeprecated bind, which uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
