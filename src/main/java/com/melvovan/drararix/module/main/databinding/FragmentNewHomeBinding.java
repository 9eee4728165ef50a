/*
 * Declares the view handles of the fragment_new_home layout and the static ways to obtain them.
 * Each bind and inflate overload funnels into ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_new_home and casts the result to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator;
import com.melvovan.drararix.module.main.R;
import com.melvovan.drararix.module.main.view.BannerPassThroughRecyclerView;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalPagerIndicator bannerIndicator;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * This is the binding of the included sticky-header layout rather than a plain view. Its own
   * views are reached through it.
   */
  @NonNull
  public final ItemHomeStickyHeaderBinding realStickyHeader;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BannerPassThroughRecyclerView unifiedRecyclerView;

  /**
   * _localFieldCount is the number of observable fields this binding tracks and is passed straight
   * to ViewDataBinding. The five views are stored as given.
   */
  public FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalPagerIndicator bannerIndicator, ViewPager2 bannerPager,
      ItemHomeStickyHeaderBinding realStickyHeader, CoordinatorLayout rootView,
      BannerPassThroughRecyclerView unifiedRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.realStickyHeader = realStickyHeader;
    this.rootView = rootView;
    this.unifiedRecyclerView = unifiedRecyclerView;
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.fragment_new_home.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewHomeBinding)inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The view comes back unattached, and no parent's
    // layout params are applied.
    return (FragmentNewHomeBinding)inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }
}
