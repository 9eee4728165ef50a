/*
 * Typed handle whose inflate and bind overloads all use R.layout.cutout_batch_resize_item,
 * exposing its BatchModifySizeView as pritaRenView. Unless a component is passed, the default
 * binding component is used. The concrete subclass fills the single view field in its constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView;

public abstract class CutoutPritaRenItemBinding extends ViewDataBinding {
  /**
   * Not the root; the subclass takes it from mapping slot 1, with the root in slot 0.
   */
  @NonNull
  public final BatchModifySizeView pritaRenView;

  /**
   * The subclass passes 0 for _localFieldCount, as no observable fields are watched.
   */
  public CutoutPritaRenItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatchModifySizeView pritaRenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pritaRenView = pritaRenView;
  }

  /**
   * With a parent and attachToRoot false, the root gets that parent's layout params but is not
   * added.
   */
  @NonNull
  public static CutoutPritaRenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutPritaRenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutPritaRenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutPritaRenItemBinding>inflateInternal(inflater, R.layout.cutout_batch_resize_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutPritaRenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutPritaRenItemBinding>inflateInternal(inflater, R.layout.cutout_batch_resize_item, null, false, component);
  }

  /**
   * Wraps a root already inflated from this layout instead of inflating a new one.
   */
  public static CutoutPritaRenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutPritaRenItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CutoutPritaRenItemBinding)bind(component, view, R.layout.cutout_batch_resize_item);
  }
}
