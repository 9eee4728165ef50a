/*
 * Gives typed access to the views of the item_tools_menu layout: a MenuItemView tile and a text
 * view. inflate creates the layout through the data binding library, which returns
 * ItemToolsMenuBindingImpl with both fields set from the inflated tree.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;
import com.melvovan.drararix.module.main.view.MenuItemView;

public abstract class ItemToolsMenuBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemView menuItemView;

  @NonNull
  public final AppCompatTextView menuTv;

  /**
   * The root view goes only to the superclass, so callers reach it through getRoot rather than a
   * field.
   */
  protected ItemToolsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuItemView menuItemView, AppCompatTextView menuTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemView = menuItemView;
    this.menuTv = menuTv;
  }

  @NonNull
  public static ItemToolsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tools_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
