/*
 * Declares the typed binding for the cutout_item_text_style layout, whose single TextStyleFontView
 * is exposed as textStyleView. Instances come from the inflate overloads, which create the view
 * tree, or from bind, which attaches to an inflated view. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass this
 * layout's id to ViewDataBinding.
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
import com.melvovan.drararix.module.cutout.view.TextStyleFontView;

public abstract class CutoutItemTextStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextStyleFontView textStyleView;

  /**
   * Stores the style view that the subclass mapped, after the base class has recorded the
   * component, root and observed field count.
   */
  public CutoutItemTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextStyleFontView textStyleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textStyleView = textStyleView;
  }

  @NonNull
  public static CutoutItemTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller provides none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutItemTextStyleBinding>inflateInternal(inflater, R.layout.cutout_item_text_style, root, attachToRoot, component);
  }

  @NonNull
  public static CutoutItemTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutItemTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutItemTextStyleBinding>inflateInternal(inflater, R.layout.cutout_item_text_style, null, false, component);
  }

  public static CutoutItemTextStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutItemTextStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class find or create the binding that matches the view before
    // the result is cast.
    return (CutoutItemTextStyleBinding)bind(component, view, R.layout.cutout_item_text_style);
  }
}
