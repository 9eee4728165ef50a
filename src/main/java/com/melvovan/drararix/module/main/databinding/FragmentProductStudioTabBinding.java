/*
 * Exposes the single RecyclerView of fragment_product_studio_tab and the bind and inflate entry
 * points for that layout. Each overload routes to ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_product_studio_tab and casts the returned binding. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentProductStudioTabBinding extends ViewDataBinding {
  /**
   * Only the list is public; the layout's root is held by the implementing class.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the implementing class passes 0.
   */
  public FragmentProductStudioTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public static FragmentProductStudioTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductStudioTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductStudioTabBinding)bind(component, view, R.layout.fragment_product_studio_tab);
  }

  @NonNull
  public static FragmentProductStudioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductStudioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductStudioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot true, the view is added to root before the binding is
    // returned.
    return (FragmentProductStudioTabBinding)inflateInternal(inflater, R.layout.fragment_product_studio_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductStudioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the view comes back unattached.
    return (FragmentProductStudioTabBinding)inflateInternal(inflater, R.layout.fragment_product_studio_tab, null, false, component);
  }
}
