/*
 * Holds the BlurView and the DoneAnimateView of layout_done_view as typed fields and offers static
 * factories that produce a binding for that layout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.layout_done_view, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is passed instead. The concrete subclass for the layout
 * supplies the view references through the constructor.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;
import com.melvovan.drararix.lib.base.view.DoneAnimateView;

import eightbitlab.com.blurview.BlurView;

public abstract class LayoutDoneViewBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final DoneAnimateView doneView;

  public LayoutDoneViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, DoneAnimateView doneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.doneView = doneView;
  }

  @NonNull
  public static LayoutDoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params, and the inflated view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDoneViewBinding>inflateInternal(inflater, R.layout.layout_done_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDoneViewBinding>inflateInternal(inflater, R.layout.layout_done_view, null, false, component);
  }

  public static LayoutDoneViewBinding bind(@NonNull View view) {
    // Pass a view that was inflated from layout_done_view, because the binding is looked up by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoneViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDoneViewBinding)bind(component, view, R.layout.layout_done_view);
  }
}
