/*
 * Holds typed references to the five views of R.layout.cutout_size_item and offers static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every inflate
 * path ends in ViewDataBinding.inflateInternal, and every bind path ends in ViewDataBinding.bind,
 * both with this layout id. When the caller passes no binding component, the default one from
 * DataBindingUtil is used.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Typed view handles for R.layout.cutout_size_item. Each field is assigned once in the constructor
 * and is never reassigned.
 */
public abstract class CalneMexItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout sizeBgFrame;

  @NonNull
  public final AppCompatTextView sizeDescTv;

  @NonNull
  public final AppCompatImageView sizeIv;

  @NonNull
  public final AppCompatTextView sizeTv;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Subclasses must pass the located views in exactly this parameter order. sizeDescTv and sizeTv
   * share a type, as do sizeIv and vipIcon, so swapping either pair compiles but points the fields
   * at the wrong views.
   */
  public CalneMexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sizeBgFrame, AppCompatTextView sizeDescTv, AppCompatImageView sizeIv,
      AppCompatTextView sizeTv, AppCompatImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeBgFrame = sizeBgFrame;
    this.sizeDescTv = sizeDescTv;
    this.sizeIv = sizeIv;
    this.sizeTv = sizeTv;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static CalneMexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToParent
    // false. The returned root is therefore detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalneMexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalneMexItemBinding>inflateInternal(inflater, R.layout.cutout_size_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CalneMexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params for the inflated root even when attachToParent is
    // false. When it is true, the root is also added to parent.
    return ViewDataBinding.<CalneMexItemBinding>inflateInternal(inflater, R.layout.cutout_size_item, parent, attachToParent, component);
  }

  @NonNull
  public static CalneMexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the undeprecated form. It behaves like the four-argument overload with the default
    // component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalneMexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cutout_size_item inflation, and the cast assumes that the
    // binding found for this layout id is of this type.
    return (CalneMexItemBinding)bind(component, view, R.layout.cutout_size_item);
  }

  public static CalneMexItemBinding bind(@NonNull View view) {
    // This is the undeprecated bind. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
