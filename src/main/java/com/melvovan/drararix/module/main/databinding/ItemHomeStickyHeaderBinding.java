/*
 * Abstract binding for the item_home_sticky_header layout that exposes twelve of its views as
 * non-null public fields: a ViewPager2 with a HorizontalPagerIndicator, several ConstraintLayout
 * and LinearLayoutCompat groups, and image and text views. Its constructor only stores the views
 * it is handed. Each static inflate and bind overload resolves to inflateInternal or to the base
 * bind call with R.layout.item_home_sticky_header. Overloads without a component argument fill in
 * DataBindingUtil's default component before they delegate.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.lib.base.view.HorizontalPagerIndicator;
import com.melvovan.drararix.module.main.R;

public abstract class ItemHomeStickyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout torteTroLayout;

  @NonNull
  public final AppCompatImageView cutoutIv;

  @NonNull
  public final AppCompatTextView cutoutText;

  @NonNull
  public final AppCompatImageView enhanceIv;

  @NonNull
  public final ConstraintLayout enhanceLayout;

  @NonNull
  public final AppCompatTextView enhanceText;

  /**
   * Nothing in this class links indicator to viewPager, so any link between them is made by the
   * code that uses the binding.
   */
  @NonNull
  public final HorizontalPagerIndicator indicator;

  @NonNull
  public final LinearLayoutCompat middleMenuLayout;

  @NonNull
  public final AppCompatImageView moreToolsIv;

  /**
   * In ItemHomeStickyHeaderBindingImpl this field receives the root view, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat scrollableMenuLayout;

  @NonNull
  public final ConstraintLayout topMenuLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters follow the field names in alphabetical order, not the layout's slot order.
   * Callers must pair each view with its parameter by name. For example, torteTroLayout comes first
   * although it sits in slot 2.
   */
  public ItemHomeStickyHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout torteTroLayout, AppCompatImageView cutoutIv,
      AppCompatTextView cutoutText, AppCompatImageView enhanceIv, ConstraintLayout enhanceLayout,
      AppCompatTextView enhanceText, HorizontalPagerIndicator indicator,
      LinearLayoutCompat middleMenuLayout, AppCompatImageView moreToolsIv,
      LinearLayoutCompat scrollableMenuLayout, ConstraintLayout topMenuLayout,
      ViewPager2 viewPager) {
    // The views are stored as given with no null check, so callers must pass every view to keep
    // the @NonNull contract on the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.torteTroLayout = torteTroLayout;
    this.cutoutIv = cutoutIv;
    this.cutoutText = cutoutText;
    this.enhanceIv = enhanceIv;
    this.enhanceLayout = enhanceLayout;
    this.enhanceText = enhanceText;
    this.indicator = indicator;
    this.middleMenuLayout = middleMenuLayout;
    this.moreToolsIv = moreToolsIv;
    this.scrollableMenuLayout = scrollableMenuLayout;
    this.topMenuLayout = topMenuLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemHomeStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater take layout params from root without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload reaches this method with DataBindingUtil's default component.
    return ViewDataBinding.<ItemHomeStickyHeaderBinding>inflateInternal(inflater, R.layout.item_home_sticky_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent no layout params are derived, and the returned binding's root is not
    // attached to anything.
    return ViewDataBinding.<ItemHomeStickyHeaderBinding>inflateInternal(inflater, R.layout.item_home_sticky_header, null, false, component);
  }

  public static ItemHomeStickyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeStickyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding obtained for view was made for this layout.
    return (ItemHomeStickyHeaderBinding)bind(component, view, R.layout.item_home_sticky_header);
  }
}
