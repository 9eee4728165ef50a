/*
 * Gives typed access to the single checkable filter label of the cutout_item_common_filter layout,
 * along with static factories that either inflate that layout or bind an existing root. Every
 * overload picks a data binding component and delegates to the library with this layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutItemCommonFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView filterTv;

  /**
   * Stores the filter view that the concrete subclass has found under the root; the field is
   * final.
   */
  public CutoutItemCommonFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckedTextView filterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTv = filterTv;
  }

  @NonNull
  public static CutoutItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view whose root layout params are
    // not resolved.
    return ViewDataBinding.<CutoutItemCommonFilterBinding>inflateInternal(inflater, R.layout.cutout_item_common_filter, null, false, component);
  }

  @NonNull
  public static CutoutItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list parent with attachToRoot false so layout params resolve but the view is not
    // added yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutItemCommonFilterBinding>inflateInternal(inflater, R.layout.cutout_item_common_filter, root, attachToRoot, component);
  }

  public static CutoutItemCommonFilterBinding bind(@NonNull View view) {
    // The view must be the root of cutout_item_common_filter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemCommonFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the cast narrows it to this type.
    return (CutoutItemCommonFilterBinding)bind(component, view, R.layout.cutout_item_common_filter);
  }
}
