/*
 * Holds the three views of the add-image item (a DashBorderLinearLayout, an AppCompatImageView and
 * a ShapeableImageView) and the ways to create that binding. Every bind and inflate overload
 * passes R.layout.item_ai_designer_add_image to ViewDataBinding.bind or inflateInternal and casts
 * the result to this type, so the class is tied to that layout id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvovan.drararix.lib.base.view.DashBorderLinearLayout;
import com.melvovan.drararix.module.main.R;

public abstract class ItemBrabeToAddImageBinding extends ViewDataBinding {
  @NonNull
  public final DashBorderLinearLayout addImageLayout;

  @NonNull
  public final AppCompatImageView clearImageIv;

  @NonNull
  public final ShapeableImageView displayImage;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and the three views are stored as passed.
   */
  public ItemBrabeToAddImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DashBorderLinearLayout addImageLayout, AppCompatImageView clearImageIv,
      ShapeableImageView displayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageLayout = addImageLayout;
    this.clearImageIv = clearImageIv;
    this.displayImage = displayImage;
  }

  public static ItemBrabeToAddImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrabeToAddImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of item_ai_designer_add_image; the cast relies on that layout
    // id.
    return (ItemBrabeToAddImageBinding)bind(component, view, R.layout.item_ai_designer_add_image);
  }

  @NonNull
  public static ItemBrabeToAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the item view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrabeToAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrabeToAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBrabeToAddImageBinding)inflateInternal(inflater, R.layout.item_ai_designer_add_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBrabeToAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the item view is returned unattached, with no parent layout
    // params applied.
    return (ItemBrabeToAddImageBinding)inflateInternal(inflater, R.layout.item_ai_designer_add_image, null, false, component);
  }
}
