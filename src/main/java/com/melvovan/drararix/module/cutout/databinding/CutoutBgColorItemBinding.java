/*
 * Typed handle for the cutout_bg_color_item layout, whose only view, a ColorSelectionView, is also
 * its root. The inflate overloads and bind all pass this layout id to the library, with the
 * default binding component unless one is given. The concrete subclass sets the single final field
 * in its constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ColorSelectionView;

public abstract class CutoutBgColorItemBinding extends ViewDataBinding {
  /**
   * Also the layout's root; the subclass takes it from mapping slot 0.
   */
  @NonNull
  public final ColorSelectionView colorSelectionView;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are watched.
   */
  public CutoutBgColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSelectionView colorSelectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSelectionView = colorSelectionView;
  }

  /**
   * With a parent and attachToRoot false, the root gets the parent's layout params but is not
   * added to it.
   */
  @NonNull
  public static CutoutBgColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the root's layout_ attributes are ignored until the view is placed in a
   * container.
   */
  @NonNull
  public static CutoutBgColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutBgColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutBgColorItemBinding>inflateInternal(inflater, R.layout.cutout_bg_color_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutBgColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutBgColorItemBinding>inflateInternal(inflater, R.layout.cutout_bg_color_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating one.
   */
  public static CutoutBgColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument selects the binding component; the other overloads supply the default
   * one.
   */
  @Deprecated
  public static CutoutBgColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CutoutBgColorItemBinding)bind(component, view, R.layout.cutout_bg_color_item);
  }
}
