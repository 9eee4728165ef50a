/*
 * Inflates layout item_home_tools_menu, and the private constructor finds its menu item view,
 * label and tag image by id from the given root. Only inflate creates instances, so every holder
 * wraps a freshly inflated tree.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.melvovan.drararix.module.main.R;
import com.melvovan.drararix.module.main.view.MenuItemView;

public final class ItemHomeToolsMenuBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final MenuItemView menuItemView;
  @NonNull public final AppCompatTextView menuTv;
  @NonNull public final AppCompatImageView tagImage;

  private ItemHomeToolsMenuBinding(View rootView) {
    this.rootView = rootView;
    this.menuItemView = rootView.findViewById(R.id.menuItemView);
    this.menuTv = rootView.findViewById(R.id.menuTv);
    this.tagImage = rootView.findViewById(R.id.tagImage);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToolsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item's own root; attachToParent true
    // then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tools_menu, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemHomeToolsMenuBinding(root);
  }
}
