/*
 * Abstract binding for the item_home_skeleton layout that holds its skeletonRecycler view and
 * offers static entry points. Every inflate overload ends in inflateInternal with
 * R.layout.item_home_skeleton, and the two-argument bind casts the binding obtained for an
 * existing view. The overloads that take no component fill one in from DataBindingUtil's default
 * component.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.main.R;

public abstract class ItemHomeSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView skeletonRecycler;

  /**
   * Subclasses pass views already found in the layout, and _localFieldCount sizes the parent's
   * tracking of observed fields.
   */
  public ItemHomeSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView skeletonRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonRecycler = skeletonRecycler;
  }

  @NonNull
  public static ItemHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSkeletonBinding>inflateInternal(inflater, R.layout.item_home_skeleton, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached, and it gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemHomeSkeletonBinding>inflateInternal(inflater, R.layout.item_home_skeleton, null, false, component);
  }

  public static ItemHomeSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was made for this layout.
    return (ItemHomeSkeletonBinding)bind(component, view, R.layout.item_home_skeleton);
  }
}
