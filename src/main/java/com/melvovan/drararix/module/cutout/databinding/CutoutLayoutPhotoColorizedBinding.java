/*
 * Holds references to the views of the photo colorized layout and one bindable click listener that
 * a concrete subclass applies. Instances come from the static inflate and bind methods. These pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * R.layout.cutout_layout_photo_colorized through ViewDataBinding.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public abstract class CutoutLayoutPhotoColorizedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cancelTv;

  @NonNull
  public final AppCompatImageView confirmTv;

  @NonNull
  public final ImageEnhanceView enhanceView;

  @NonNull
  public final ConstraintLayout functionContainerLayout;

  @NonNull
  public final FrameLayout functionLayout;

  @NonNull
  public final RecyclerView modelRecycler;

  /**
   * Set by the subclass's setClickListener and returned by getClickListener; it is null until a
   * listener is assigned.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive in the order the subclass casts them. cancelTv and confirmTv share a type, so
   * swapping them would compile yet bind the wrong buttons.
   */
  public CutoutLayoutPhotoColorizedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cancelTv, AppCompatImageView confirmTv,
      ImageEnhanceView enhanceView, ConstraintLayout functionContainerLayout,
      FrameLayout functionLayout, RecyclerView modelRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.enhanceView = enhanceView;
    this.functionContainerLayout = functionContainerLayout;
    this.functionLayout = functionLayout;
    this.modelRecycler = modelRecycler;
  }

  /**
   * Implementations store the listener and flag the binding for a rebind rather than touching the
   * views directly.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component. root provides layout parameters, and attachToRoot decides whether
   * the new view is also added to it.
   */
  @NonNull
  public static CutoutLayoutPhotoColorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutLayoutPhotoColorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static CutoutLayoutPhotoColorizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single inflation path behind the other overloads, with the layout resource fixed.
   */
  @Deprecated
  @NonNull
  public static CutoutLayoutPhotoColorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutPhotoColorizedBinding>inflateInternal(inflater, R.layout.cutout_layout_photo_colorized, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutLayoutPhotoColorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutLayoutPhotoColorizedBinding>inflateInternal(inflater, R.layout.cutout_layout_photo_colorized, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding's bind, so the view has to come from this layout.
   */
  @Deprecated
  public static CutoutLayoutPhotoColorizedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutLayoutPhotoColorizedBinding)bind(component, view, R.layout.cutout_layout_photo_colorized);
  }
}
