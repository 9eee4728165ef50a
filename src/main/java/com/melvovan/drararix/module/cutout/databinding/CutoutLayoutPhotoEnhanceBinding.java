/*
 * Holds references to the views of the photo enhance layout and one bindable click listener that a
 * concrete subclass applies. Compared with the colorized binding, its function container is a
 * ClipTopLinearLayout and it adds a text view. Callers get an instance from the static inflate and
 * bind methods. The short overloads pass DataBindingUtil's default component to the deprecated
 * ones, which inflate or bind R.layout.cutout_layout_photo_enhance through ViewDataBinding. After
 * that, callers set the listener with setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public abstract class CutoutLayoutPhotoEnhanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelTv;

  @NonNull
  public final AppCompatImageView confirmTv;

  @NonNull
  public final ImageEnhanceView enhanceView;

  @NonNull
  public final ClipTopLinearLayout functionContainerLayout;

  @NonNull
  public final FrameLayout functionLayout;

  @NonNull
  public final AppCompatTextView leftPointsTv;

  @NonNull
  public final RecyclerView modelRecycler;

  /**
   * Written by the subclass's setClickListener and read by getClickListener; it is null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameter order fixes which view lands in which final field. cancelTv and confirmTv share
   * a type, so the compiler would not catch a swap.
   */
  public CutoutLayoutPhotoEnhanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cancelTv, AppCompatImageView confirmTv,
      ImageEnhanceView enhanceView, ClipTopLinearLayout functionContainerLayout,
      FrameLayout functionLayout, AppCompatTextView leftPointsTv, RecyclerView modelRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.enhanceView = enhanceView;
    this.functionContainerLayout = functionContainerLayout;
    this.functionLayout = functionLayout;
    this.leftPointsTv = leftPointsTv;
    this.modelRecycler = modelRecycler;
  }

  /**
   * Subclasses keep the listener and mark the binding for a rebind, which applies the listener to
   * the views on the next pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static CutoutLayoutPhotoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no layout parameters are taken from a container.
   */
  @NonNull
  public static CutoutLayoutPhotoEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static CutoutLayoutPhotoEnhanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutPhotoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one path that inflates, with the layout resource fixed to this layout.
    return ViewDataBinding.<CutoutLayoutPhotoEnhanceBinding>inflateInternal(inflater, R.layout.cutout_layout_photo_enhance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutPhotoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutPhotoEnhanceBinding>inflateInternal(inflater, R.layout.cutout_layout_photo_enhance, null, false, component);
  }

  @Deprecated
  public static CutoutLayoutPhotoEnhanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind, which holds only for views inflated from this
    // layout.
    return (CutoutLayoutPhotoEnhanceBinding)bind(component, view, R.layout.cutout_layout_photo_enhance);
  }
}
