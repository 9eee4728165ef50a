/*
 * Wraps the cutout_batch_enhance_item layout, whose one exposed view is a BatchEnhanceView, with
 * the same set of factories as the other bindings here. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass the layout
 * id to ViewDataBinding.inflateInternal or bind and cast the result. Callers use the enhanceView
 * field directly.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.view.BatchEnhanceView;
import com.melvovan.drararix.module.cutout.R;

/**
 * Holds the views of cutout_batch_enhance_item; no variables are declared.
 */
public abstract class CutoutBatchEnhanceItemBinding extends ViewDataBinding {
  @NonNull
  public final BatchEnhanceView enhanceView;

  /**
   * Stores the view found by the caller; the other three arguments are forwarded unchanged to
   * ViewDataBinding.
   */
  public CutoutBatchEnhanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BatchEnhanceView enhanceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enhanceView = enhanceView;
  }

  @NonNull
  public static CutoutBatchEnhanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes its params from that parent without
    // being added to it, which is the usual form when a container adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBatchEnhanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutBatchEnhanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutBatchEnhanceItemBinding>inflateInternal(inflater, R.layout.cutout_batch_enhance_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutBatchEnhanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CutoutBatchEnhanceItemBinding>inflateInternal(inflater, R.layout.cutout_batch_enhance_item, null, false, component);
  }

  public static CutoutBatchEnhanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBatchEnhanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of cutout_batch_enhance_item; the cast assumes bind
    // returns this layout's binding.
    return (CutoutBatchEnhanceItemBinding)bind(component, view, R.layout.cutout_batch_enhance_item);
  }
}
