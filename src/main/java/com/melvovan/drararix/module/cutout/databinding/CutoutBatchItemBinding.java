/*
 * Abstract typed binding for the cutout batch item layout. It exposes the add-photo view and the
 * cutout view as final fields, set once by the subclass constructor. Every static bind and inflate
 * overload passes through to ViewDataBinding.bind or inflateInternal with the layout id. When the
 * caller passes no component, the overloads use DataBindingUtil's default component.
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
import com.melvovan.drararix.module.cutout.view.CutoutAddView;
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView;

public abstract class CutoutBatchItemBinding extends ViewDataBinding {
  @NonNull
  public final CutoutAddView addPhotoView;

  @NonNull
  public final LorroVexView cutoutView;

  public CutoutBatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutoutAddView addPhotoView, LorroVexView cutoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoView = addPhotoView;
    this.cutoutView = cutoutView;
  }

  /**
   * Attaches to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static CutoutBatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutBatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for cutout_batch_item through the given component and wraps the
    // existing view tree.
    return (CutoutBatchItemBinding)bind(component, view, R.layout.cutout_batch_item);
  }

  @Deprecated
  @NonNull
  public static CutoutBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The returned binding still
    // refers to the layout's own root view, not to the parent.
    return ViewDataBinding.<CutoutBatchItemBinding>inflateInternal(inflater, R.layout.cutout_batch_item, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is inflated detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBatchItemBinding>inflateInternal(inflater, R.layout.cutout_batch_item, null, false, component);
  }
}
