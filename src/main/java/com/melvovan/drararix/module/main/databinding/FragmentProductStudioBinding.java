/*
 * Holds the three views of the fragment_product_studio layout (root ConstraintLayout, TabLayout
 * and ViewPager2) and offers bind and inflate entry points for it. Every overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_product_studio and casts the
 * result to this type. The short forms supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.drararix.module.main.R;

public abstract class FragmentProductStudioBinding extends ViewDataBinding {
  /**
   * The layout's root view, slot 0 in the implementing class.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views exactly as given. The implementing class maps them from the inflated tree.
   */
  public FragmentProductStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static FragmentProductStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductStudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductStudioBinding)bind(component, view, R.layout.fragment_product_studio);
  }

  @NonNull
  public static FragmentProductStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding registered for
    // R.layout.fragment_product_studio.
    return (FragmentProductStudioBinding)inflateInternal(inflater, R.layout.fragment_product_studio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and takes no parent layout params.
    return (FragmentProductStudioBinding)inflateInternal(inflater, R.layout.fragment_product_studio, null, false, component);
  }
}
