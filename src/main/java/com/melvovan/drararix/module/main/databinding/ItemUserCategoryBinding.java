/*
 * Abstract data-binding class for item_user_category that exposes one bindable CategoryData
 * variable, plus inflate and bind factories that resolve to this layout id. Data goes in through
 * the abstract setCategoryData, which ItemUserCategoryBindingImpl implements by storing the value,
 * marking the binding dirty and requesting a rebind. getCategoryData only reads the stored field
 * back.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

import onboarding.CategoryData;

public abstract class ItemUserCategoryBinding extends ViewDataBinding {
  // variables
  @Bindable
  public CategoryData mCategoryData;

  public ItemUserCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then shares the four-argument inflateInternal
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemUserCategoryBinding)inflateInternal(inflater, R.layout.item_user_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the root view must be placed into a container by
    // the caller.
    return (ItemUserCategoryBinding)inflateInternal(inflater, R.layout.item_user_category, null, false, component);
  }

  public static ItemUserCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_user_category.
    return (ItemUserCategoryBinding)bind(component, view, R.layout.item_user_category);
  }

  /**
   * Implementations must store the value in mCategoryData and schedule a rebind so the views pick
   * it up.
   */
  public abstract void setCategoryData(@Nullable CategoryData categoryData);

  @Nullable
  public CategoryData getCategoryData() {
    return mCategoryData;
  }
}
